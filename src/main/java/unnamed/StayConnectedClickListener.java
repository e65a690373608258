/*
 * Passes a click on the stay-connected screen to the activity's yes or no handler, according to
 * the action fixed when the listener is built.
 */
package unnamed;

import android.view.View;

import com.dalmetix.android.ui.auth.activity.SignUpStayConnectedActivity;

/**
 * The "stay connected" answer buttons: 0 yes, 1 no.
 */
public final class StayConnectedClickListener extends DebouncedClickListener {
    public final SignUpStayConnectedActivity activity;
    public final int action;

    public StayConnectedClickListener(SignUpStayConnectedActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onDebouncedClick(View view) {
        // Any action other than 0 counts as no.
        if (this.action == 0) {
            this.activity.onClickButtonYes();
        } else {
            this.activity.onClickButtonNo();
        }
    }
}
