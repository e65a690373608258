/*
 * Sets up an EditText for multi-line free text whose sentences start with a capital letter. The
 * two shorter constructors chain to the three-argument one, so every way the view is made gets the
 * same input settings.
 */
package com.dalmetix.android.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The notes field of the add/edit screens: free text over several lines.
 */
public class AppSecurityItemNotesView extends AppCompatEditText {

    public AppSecurityItemNotesView(Context context) {
        this(context, null);
    }

    public AppSecurityItemNotesView(Context context, AttributeSet attrs) {
        // Passing editTextStyle as the default style attribute keeps the standard EditText look
        // when no style is given.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public AppSecurityItemNotesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        setSingleLine(false);
    }
}
