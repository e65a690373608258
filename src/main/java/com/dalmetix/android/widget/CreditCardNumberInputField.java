/*
 * An edit text with a visible cursor. Each constructor attaches a MultiViewTextWatcher built with
 * this field and the value 4. The watcher is kept in a final field, so the same instance stays
 * reachable after construction. setCreditCardNumberWatcher stores a Consumer in the public watcher
 * field.
 */
package com.dalmetix.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import androidx.core.util.Consumer;

import unnamed.MultiViewTextWatcher;

public class CreditCardNumberInputField extends AppCompatEditText {
    /** Told the name of the card type the typed number belongs to. */
    public Consumer<String> watcher;
    public final MultiViewTextWatcher textWatcher;

    public CreditCardNumberInputField(Context context) {
        super(context);
        setCursorVisible(true);
        // Created after super returns, because it is given the constructed field itself.
        textWatcher = new MultiViewTextWatcher(this, 4);
        addTextChangedListener(textWatcher);
    }

    public CreditCardNumberInputField(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCursorVisible(true);
        textWatcher = new MultiViewTextWatcher(this, 4);
        addTextChangedListener(textWatcher);
    }

    public CreditCardNumberInputField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCursorVisible(true);
        textWatcher = new MultiViewTextWatcher(this, 4);
        addTextChangedListener(textWatcher);
    }

    public void setCreditCardNumberWatcher(Consumer<String> watcher) {
        this.watcher = watcher;
    }
}
