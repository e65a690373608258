/*
 * Passes a click on the fingerprint setup screen to one of three handlers of the activity; the
 * action number fixed when the listener is built picks the handler.
 */
package unnamed;

import android.view.View;

import com.dalmetix.android.ui.auth.activity.SignUpFingerprintActivity;

/**
 * Click handler of the fingerprint setup screen: 0 OK, 1 not now, 2 use fingerprint.
 */
public final class SignUpFingerprintClickListener extends DebouncedClickListener {
    public final int action;
    public final SignUpFingerprintActivity activity;

    public SignUpFingerprintClickListener(SignUpFingerprintActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onDebouncedClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.onClickButtonOk();
                return;
            case 1:
                this.activity.onClickButtonSkip();
                return;
            // Every action other than 0 and 1 lands here, so an unexpected number opens
            // fingerprint use rather than failing.
            default:
                this.activity.onClickButtonUseFingerprint();
                return;
        }
    }
}
