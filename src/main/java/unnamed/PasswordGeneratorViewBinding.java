/*
 * Holds the views of view_password_generator, handed in already found, so callers reach them as
 * fields instead of looking them up by id.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.dalmetix.android.ui.securebrowser.view.AppPasswordGeneratorEditText;
import com.dalmetix.android.widget.AppLabelInputLayout;
import com.dalmetix.android.widget.AppPasswordStrengthView;
import com.google.android.material.button.MaterialButton;

/** The views of layout view_password_generator, as PasswordGeneratorView looks them up. */
public final class PasswordGeneratorViewBinding implements ViewBinding {
    /**
     * The outer layout of the whole generator, which getRoot returns.
     */
    public final LinearLayout rootView;
    public final MaterialButton button;
    public final AppLabelInputLayout hint;
    public final AppPasswordGeneratorEditText password;
    public final AppPasswordStrengthView passwordStrength;
    /**
     * An inner layout, distinct from rootView.
     */
    public final LinearLayout passwordGenerator;
    /**
     * The length bar whose progress sets the generated password's length.
     */
    public final AppCompatSeekBar passwordLength;
    /**
     * The label that shows the chosen length next to the bar's thumb.
     */
    public final TextView passwordLengthText;

    /**
     * Only stores the views it is given; it finds nothing and checks nothing, so each argument
     * must already be the right view.
     */
    public PasswordGeneratorViewBinding(LinearLayout rootView, MaterialButton button, AppLabelInputLayout hint,
                                        AppPasswordGeneratorEditText password, AppPasswordStrengthView passwordStrength,
                                        LinearLayout passwordGenerator, AppCompatSeekBar passwordLength, TextView passwordLengthText) {
        this.rootView = rootView;
        this.button = button;
        this.hint = hint;
        this.password = password;
        this.passwordStrength = passwordStrength;
        this.passwordGenerator = passwordGenerator;
        this.passwordLength = passwordLength;
        this.passwordLengthText = passwordLengthText;
    }

    /**
     * Returns the outer LinearLayout, not passwordGenerator.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
