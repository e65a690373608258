/*
 * View binding for the fragment_share_items layout. inflate inflates the layout without attaching
 * it and looks up five required children by id. The first child that is missing stops the lookup
 * and throws a NullPointerException naming that id. A binding built there always carries variant
 * 1, and getRoot returns the same root for any variant.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.profile.ProfileSelectorView;
import com.dalmetix.android.widget.RecyclerExtView;

public final class ShareItemsFragmentBinding implements ViewBinding {
    /**
     * Stored but not used to choose a view, since both getRoot branches return root.
     */
    public final int variant;

    public final LinearLayout root;

    public final Button shareButton;

    public final TextView emptyText;

    public final ProfileSelectorView profileSelector;

    public final ProgressBar progressBar;

    public final RecyclerExtView itemsRecycler;

    public ShareItemsFragmentBinding(LinearLayout linearLayout, Button button, TextView textView, ProfileSelectorView profileSelectorView, ProgressBar progressBar, RecyclerExtView recyclerExtView, int i) {
        this.variant = i;
        this.root = linearLayout;
        this.shareButton = button;
        this.emptyText = textView;
        this.profileSelector = profileSelectorView;
        this.progressBar = progressBar;
        this.itemsRecycler = recyclerExtView;
    }

    public static ShareItemsFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the caller must add the root to viewGroup itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_share_items, viewGroup, false);
        // i tracks the id currently being looked up, so the error message names the child that was
        // missing.
        int i = R.id.fr_shit_button_action;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.fr_shit_button_action);
        if (button != null) {
            i = R.id.fr_shit_empty;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.fr_shit_empty);
            if (textView != null) {
                i = R.id.fr_shit_profile;
                ProfileSelectorView profileSelectorView = (ProfileSelectorView) ViewBindings.findChildViewById(inflate, R.id.fr_shit_profile);
                if (profileSelectorView != null) {
                    i = R.id.fr_shit_progress;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.fr_shit_progress);
                    if (progressBar != null) {
                        i = R.id.fr_shit_recycler;
                        RecyclerExtView recyclerExtView = (RecyclerExtView) ViewBindings.findChildViewById(inflate, R.id.fr_shit_recycler);
                        if (recyclerExtView != null) {
                            // The layout's root must be a LinearLayout, or this cast throws
                            // ClassCastException.
                            return new ShareItemsFragmentBinding((LinearLayout) inflate, button, textView, profileSelectorView, progressBar, recyclerExtView, 1);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName converts the id to its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override    // androidx.viewbinding.ViewBinding
    public final View getRoot() {

        switch (this.variant) {
            case 0:
                return root;
            default:
                return root;
        }
    }
}
