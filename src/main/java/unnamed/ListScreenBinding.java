package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.dalmetix.android.widget.RecyclerExtView;

/**
 * Binding of a list screen (emergency access, share center): the list, its progress bar, the
 * empty view with its content, and the action button under it.
 */
public final class ListScreenBinding implements ViewBinding {
    /** 0: emergency access screen, 1: share center. */
    public final int variant;
    public final FrameLayout root;
    public final Button textView;
    public final FrameLayout emptyView;
    public final LinearLayout linearLayout;
    public final ProgressBar progressBar;
    public final RecyclerExtView recyclerView;

    public ListScreenBinding(FrameLayout root, Button button, FrameLayout emptyView, LinearLayout emptyContent, ProgressBar progressBar, RecyclerExtView recyclerView, int variant) {
        this.variant = variant;
        this.root = root;
        this.textView = button;
        this.emptyView = emptyView;
        this.linearLayout = emptyContent;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
