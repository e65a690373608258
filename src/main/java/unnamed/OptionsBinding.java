package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.dalmetix.android.R;

/**
 * View binding of the two-step wizard's choice screens: a primary and a secondary view above a
 * next button (the method choice: SMS and authenticator app; the backup codes: the codes and
 * their copy button).
 */
public final class OptionsBinding implements ViewBinding {
    public final View root;
    public final View primaryView;
    public final View secondaryView;
    public final View nextButton;

    public OptionsBinding(View root, View primaryView, View secondaryView, View nextButton) {
        this.root = root;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.nextButton = nextButton;
    }

    public static OptionsBinding bind(View root, int primaryId, int secondaryId, int nextId) {
        int[] ids = {primaryId, secondaryId, nextId};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = root.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new OptionsBinding(root, views[0], views[1], views[2]);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
