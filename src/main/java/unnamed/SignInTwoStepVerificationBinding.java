/*
 * Holds the views of the two-step verification screen as final fields, each set once by the
 * constructor. getRoot returns the outer LinearLayout as the screen's top view, so the screen's
 * code reaches the code field, buttons, progress bar and trusted-device controls through one
 * object.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_sign_in_two_step_verification (SignInTwoStepVerificationActivity builds
 * it in onCreate).
 */
public final class SignInTwoStepVerificationBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button recoveryCodeButton;
    public final Button verifyButton;
    public final EditText codeEditText;
    public final ProgressBar progressBar;
    public final TextView titleText;
    public final CheckBox trustedDeviceCheckBox;
    public final ImageView trustedDeviceInfoIcon;

    /**
     * Stores each view as given, with no null checks. Because the fields are final, a binding
     * stays tied to the views it was built with for its whole life.
     */
    public SignInTwoStepVerificationBinding(LinearLayout root, Button recoveryCodeButton, Button verifyButton, EditText codeEditText,
                                            ProgressBar progressBar, TextView titleText, CheckBox trustedDeviceCheckBox,
                                            ImageView trustedDeviceInfoIcon, int variant) {
        this.root = root;
        this.recoveryCodeButton = recoveryCodeButton;
        this.verifyButton = verifyButton;
        this.codeEditText = codeEditText;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.trustedDeviceCheckBox = trustedDeviceCheckBox;
        this.trustedDeviceInfoIcon = trustedDeviceInfoIcon;
    }

    /**
     * Returns the root stored at construction, the same object on every call.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
