package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands each new text of a field to the listener: kind 2 the password field, kinds 0 and 1 a
 * custom field's name and value (as TextChangedWatcher).
 */
public class OnPasswordChangedWatcher implements TextWatcher {
    private final SingleArgFunction listener;
    private final int kind;

    public OnPasswordChangedWatcher(SingleArgFunction listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        listener.invoke(text.toString());
    }
}
