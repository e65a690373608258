package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

/**
 * Focus listener shared by several views. kind picks the behaviour and also fixes what type target
 * must be; the app builds kind 1 only.
 */
public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final Object target;

    public final int kind;
    public FocusChangeHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override   public final void onFocusChange(View v, boolean hasFocus) {
        // The one kind the app builds, 1 (PathBuilderHelper.attachFocusListeners): target is the
        // set of fields that share the keyboard. The library's own kinds (the text field end-icon
        // delegates) are left to the library.
        EditText[] editTexts = (EditText[]) this.target;
        int count = editTexts.length;

        // If focus only moved to another field in the same set, the method returns here
        // and the keyboard stays up.
        for (int i = 0; i < count; i++) {
            EditText container = editTexts[i];
            if (container.hasFocus()) {
                return;
            }
        }

        // none of the fields keeps focus, so the keyboard is hidden
        Context context = v.getContext();
        InputMethodManager inputMethodManager = ContextCompat.getSystemService(context, InputMethodManager.class);
        // The service can be null, and then nothing is hidden.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
