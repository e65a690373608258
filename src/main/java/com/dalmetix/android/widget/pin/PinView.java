/*
 * Limits an EditText to numeric keyboard input and caps its text at CODE_LENGTH characters. Each
 * of the three constructors calls init() after super, so the settings apply however the view is
 * made.
 */
package com.dalmetix.android.widget.pin;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Entry of a numeric verification code (email verification): digits only, at most six.
 */
public class PinView extends AppCompatEditText {
    public static final int CODE_LENGTH = 6;

    public PinView(Context context) {
        super(context);
        init();
    }

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // setFilters replaces any filters set before, such as one from a maxLength attribute;
        // longer typed or pasted text is cut to six characters.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
    }
}
