package unnamed;

import com.dalmetix.android.fragment.SecureItemBaseFragment;

/** The item editor's icon colour chooser, shown or hidden as the item's icon view allows. */
public final class ChooseIconColorListener implements OnAppItemIconViewStateChangedListener {
    public final SecureItemBaseFragment fragment;

    public ChooseIconColorListener(SecureItemBaseFragment fragment) {
        this.fragment = fragment;
    }
}
