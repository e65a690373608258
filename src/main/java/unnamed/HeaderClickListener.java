/*
 * Sends a debounced click in the drawer's profile header to one of the view's two handlers, chosen
 * by the action fixed at construction.
 */
package unnamed;

import android.view.View;

import com.dalmetix.android.ui.profile.ProfileHeaderDrawerView;

/**
 * Clicks in the drawer's profile header: 0 the current profile's image, 1 the account status.
 */
public final class HeaderClickListener extends DebouncedClickListener {
    public final ProfileHeaderDrawerView view;
    public final int action;

    public HeaderClickListener(ProfileHeaderDrawerView view, int action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public final void onDebouncedClick(View clicked) {
        // Any action other than 0 goes to the account status handler, not only 1.
        if (this.action == 0) {
            this.view.onClickImage(clicked);
        } else {
            this.view.onAccountStatusClick(clicked);
        }
    }
}
