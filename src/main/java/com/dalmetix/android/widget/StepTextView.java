/*
 * Text view that prefixes its text with a step number read from its own styleable attribute, once,
 * at construction.
 */
package com.dalmetix.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.PathBuilderHelper;
import com.dalmetix.android.R;

/**
 * Text view that prefixes its text with a step number
 */
public class StepTextView extends AppCompatTextView {

    public StepTextView(Context context) {
        this(context, null);
    }

    public StepTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.StepTextView);
            // -1 is the default when the attribute is absent, and then the text is left as it is.
            int step = ta.getInt(0, -1);
            if (step != -1) {
                // A step of 3 with text "Open settings" gives "3. Open settings". The text was
                // already applied from XML by the super constructor, and a later setText replaces
                // the prefix too.
                String stepStr = step + ". ";
                CharSequence text = PathBuilderHelper.newStringBuilder(stepStr).append((Object) getText()).toString();
                setText(text);
            }
            // Releases the typed array on every path that obtained it.
            ta.recycle();
        }
    }
}
