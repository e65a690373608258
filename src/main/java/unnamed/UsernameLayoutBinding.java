package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/** View binding of a list screen: its root, the list (primaryView) and the view shown when the list is empty (secondaryView). */
public final class UsernameLayoutBinding implements ViewBinding {
    public final ViewGroup root;
    public final View primaryView;
    public final View secondaryView;
    public final int variant;

    public UsernameLayoutBinding(ViewGroup root, View primaryView, View secondaryView, int variant) {
        this.root = root;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.variant = variant;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
