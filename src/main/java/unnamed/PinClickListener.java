/*
 * Routes the PIN screen's button clicks, already debounced by the parent class, to the activity
 * method chosen by action.
 */
package unnamed;

import android.view.View;

import com.dalmetix.android.ui.auth.activity.SignUpPinActivity;

/**
 * Click handler of the PIN setup screen: 0 delete a digit, 1 skip, 2 set the PIN.
 */
public final class PinClickListener extends DebouncedClickListener {
    public final int action;
    public final SignUpPinActivity activity;

    public PinClickListener(SignUpPinActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Called by DebouncedClickListener instead of onClick, so clicks in quick succession do not
     * reach the activity.
     */
    @Override
    public final void onDebouncedClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.onClickButtonDelete();
                return;
            case 1:
                this.activity.onClickButtonSkip();
                return;
            // Catches every action other than 0 and 1, so 2 and any other value set the PIN.
            default:
                this.activity.onClickButtonSetPin();
                return;
        }
    }
}
