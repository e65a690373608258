package unnamed;

import com.dalmetix.android.ui.share.ShareItemsFragment;

/**
 * The name the share items screen sets its profile listener under (SharePreSelectListener).
 */
public final class ProfileSelectionListener extends SharePreSelectListener {
    public ProfileSelectionListener(ShareItemsFragment fragment) {
        super(fragment);
    }
}
