/*
 * EditText that by default acts as a tap target rather than a text box. There is no cursor, only
 * the Enter key is passed on, and a tap on an unfocused enabled field clears any error and fires
 * the click listener instead of editing. enableReadOnly is called from every constructor and can
 * be overridden by subclasses.
 */
package com.dalmetix.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class AppInputField extends AppCompatEditText {
    public boolean clickToEdit;

    public AppInputField(final Context context) {
        super(context);
        initView();
    }

    public AppInputField(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AppInputField(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Long-click is turned off and touch focus allowed; the field stays single-line.
     */
    public final void initView() {
        setClickable(true);
        setLongClickable(false);
        setSingleLine();
        setFocusableInTouchMode(true);
        enableReadOnly();
    }

    public void enableReadOnly() {
        clickToEdit = true;
        setCursorVisible(false);
    }

    @Override
    public final boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // In click-to-edit mode, keys other than Enter return false and never reach the text;
        // Enter is passed on to super.
        if (clickToEdit) {
            return KeyEvent.KEYCODE_ENTER == keyCode && super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release of a tap on an enabled, unfocused field is turned into a click, and
        // false is returned. A focused field, or any other action, gets normal EditText handling.
        if (clickToEdit && isEnabled() && event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (!isFocused()) {
                setError(null);
                callOnClick();
                return false;
            }
        }
        return super.onTouchEvent(event);
    }

}
