/*
 * View-binding holder reused for three row layouts, which the variant field tells apart. The
 * six-argument constructor always sets variant 2, with a RelativeLayout root, an edit text and
 * icon views. The seven-argument constructor takes its variant from the caller, with a FrameLayout
 * root, a button, a progress bar and a recycler. The shared fields hold whichever views the chosen
 * constructor received, so their meaning depends on the variant.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dalmetix.android.ui.base.icon.EyeIconView;
import com.dalmetix.android.ui.base.icon.HistoryIconView;
import com.dalmetix.android.ui.base.icon.UpdateIconView;
import com.dalmetix.android.widget.RecyclerExtView;

public final class RowBinding implements ViewBinding {
    public final int variant;
    public final ViewGroup root;
    public final TextView textView;
    public final FrameLayout frame;
    public final LinearLayout linearLayout;
    public final View indicator;
    public final ViewGroup container;

    @Override
    public final View getRoot() {
        // Casts root back by variant: 0 and 1 expect a FrameLayout, every other value a
        // RelativeLayout. The seven-argument constructor therefore needs variant 0 or 1, or this
        // cast fails.
        switch (this.variant) {
            case 0:
                return (FrameLayout) this.root;
            case 1:
                return (FrameLayout) this.root;
            default:
                return (RelativeLayout) this.root;
        }
    }

    /**
     * In this layout frame holds the history icon, indicator the update icon and container the eye
     * icon.
     */
    public RowBinding(RelativeLayout relativeLayout, EditText editText, HistoryIconView historyIconView, UpdateIconView updateIconView, EyeIconView eyeIconView, LinearLayout linearLayout) {
        this.variant = 2;
        this.root = relativeLayout;
        this.textView = editText;
        this.frame = historyIconView;
        this.indicator = updateIconView;
        this.container = eyeIconView;
        this.linearLayout = linearLayout;
    }

    /**
     * In this layout frame is a second FrameLayout, indicator the progress bar and container the
     * recycler.
     */
    public RowBinding(FrameLayout frameLayout, Button button, FrameLayout frameLayout2, LinearLayout linearLayout, ProgressBar progressBar, RecyclerExtView recyclerExtView, int i) {
        this.variant = i;
        this.root = frameLayout;
        this.textView = button;
        this.frame = frameLayout2;
        this.linearLayout = linearLayout;
        this.indicator = progressBar;
        this.container = recyclerExtView;
    }
}
