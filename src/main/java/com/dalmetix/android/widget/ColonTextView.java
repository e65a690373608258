/*
 * A text view that appends a colon to its initial text once, when constructed. Both shorter
 * constructors chain into the three-argument one, so every path adds it exactly once. Later
 * setText calls get no colon.
 */
package com.dalmetix.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ColonTextView extends AppCompatTextView {

    public ColonTextView(Context context) {
        this(context, null);
    }

    public ColonTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColonTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setText(getText() + ":");
    }
}
