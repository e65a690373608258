/*
 * Looks up, once, every view the PIN pad screen needs from an inflated root and keeps them in
 * public final fields. bind is the only way in. The private constructor resolves each id through
 * find, so a layout lacking any of these views fails at bind time rather than on first use.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.AppPinKeyboardView;

/**
 * View binding of the PIN pad screen (fragment_unlock_pin) as the PIN change uses it.
 */
public final class ChangePinBinding implements ViewBinding {
    public final View root;
    public final TextView hintLabel;
    public final TextView errorLabel;
    public final CheckedTextView[] symbols;
    public final AppPinKeyboardView keyboard;
    public final Button deleteButton;
    public final View useMasterPasswordButton;
    public final View lockedLabel;
    public final View progress;

    private ChangePinBinding(View root) {
        this.root = root;
        this.hintLabel = find(root, R.id.fr_unpn_label_enter_pin);
        this.errorLabel = find(root, R.id.fr_unpn_label_error);
        // Array order is digit order: ChangePinFragments checks symbol i while i is below the
        // length of the entered PIN, so with two digits entered, symbols 0 and 1 are checked.
        this.symbols = new CheckedTextView[]{find(root, R.id.fr_unpn_symbol_01), find(root, R.id.fr_unpn_symbol_02),
                find(root, R.id.fr_unpn_symbol_03), find(root, R.id.fr_unpn_symbol_04)};
        this.keyboard = find(root, R.id.fr_unpn_keyboard);
        this.deleteButton = find(root, R.id.fr_unpn_button_delete);
        this.useMasterPasswordButton = find(root, R.id.fr_unpn_button_use_master_password);
        this.lockedLabel = find(root, R.id.fr_unpn_tv_locked);
        this.progress = find(root, R.id.fr_unpn_progress);
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            // The message carries the resource name of the missing id, not just its number.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    public static ChangePinBinding bind(View root) {
        return new ChangePinBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
