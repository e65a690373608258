/*
 * Passes the terms checkbox's new checked state to the confirm activity.
 */
package unnamed;

import android.widget.CompoundButton;

import com.dalmetix.android.ui.auth.activity.SignUpPasswordConfirmActivity;

/**
 * Checked-change handler of the confirm screen; its one case (2) is the terms checkbox.
 */
public final class SignUpPasswordConfirmCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    public final SignUpPasswordConfirmActivity activity;

    public SignUpPasswordConfirmCheckedListener(SignUpPasswordConfirmActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // The action is never read: whatever number was passed, every change reaches
        // onReadCheckedChanged, and the button argument is ignored.
        this.activity.onReadCheckedChanged(checked);
    }
}
