package unnamed;

import android.widget.CompoundButton;

import com.dalmetix.android.fragment.PasswordGeneratorFragment;

/**
 * Listener of the password generator's four character-class switches (kind is the switch, 0 to
 * 3): a change makes a new password with the classes now chosen.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final PasswordGeneratorFragment fragment;
    public final int kind;

    public CheckedChangeListener(PasswordGeneratorFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.generatePassword();
    }
}
