/*
 * Holds the message list screen's views, looked up once by id. inflate can also attach the new
 * view to parent, and bind fails at once if a required view is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.RecyclerExtView;

/**
 * Binding of fragment_messages: the message list, its progress bar and the empty text.
 */
public final class FragmentMessagesBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView emptyView;
    public final ProgressBar progress;
    public final RecyclerExtView messagesList;

    public FragmentMessagesBinding(FrameLayout root, TextView emptyView, ProgressBar progress, RecyclerExtView messagesList) {
        this.root = root;
        this.emptyView = emptyView;
        this.progress = progress;
        this.messagesList = messagesList;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflating with true would return parent rather than the layout root, so the view is inflated
     * unattached and added by hand; parent must be non-null when attachToParent is true.
     */
    public static FragmentMessagesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_messages, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentMessagesBinding bind(View view) {
        TextView emptyView = view.findViewById(R.id.fr_ms_empty);
        ProgressBar progress = view.findViewById(R.id.fr_ms_progress);
        RecyclerExtView messagesList = view.findViewById(R.id.fr_ms_recycler);
        // A missing id throws a NullPointerException naming the layout, so all fields of a
        // finished binding are non-null.
        if (emptyView == null || progress == null || messagesList == null) {
            throw new NullPointerException("Missing required view in " + view.getResources().getResourceName(R.layout.fragment_messages));
        }
        // view must be the layout's root FrameLayout, or the cast fails.
        return new FragmentMessagesBinding((FrameLayout) view, emptyView, progress, messagesList);
    }
}
