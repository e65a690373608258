package unnamed;

import com.dalmetix.android.ui.profile.core.Profile;
import com.dalmetix.android.ui.share.ShareItemsFragment;

/**
 * The share items screen's profile listener: before a pick it lets the picker check the share
 * type (emergency access may be limited to the personal profile); after a pick it lists the new
 * profile's items.
 */
public class SharePreSelectListener implements PreSelectListener, ProfileListener {
    public final ShareItemsFragment fragment;

    public SharePreSelectListener(ShareItemsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProfile(Profile profile) {
        fragment.loadItems(null);
    }
}
