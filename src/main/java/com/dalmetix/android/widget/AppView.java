/*
 * An input field whose end icon depends on its text and enabled state: a chevron when the text is
 * empty, a close icon otherwise, and no icon while disabled. updateClearIcon picks the drawable
 * and keeps that choice in iconRes. onTouchEvent reads iconRes to decide whether a tap on the end
 * icon clears the text and tells the listener's fragment. setEnabled re-runs updateClearIcon, so
 * toggling the field updates the icon at once.
 */
package com.dalmetix.android.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dalmetix.android.R;

import unnamed.ActivityResultHandler;
import unnamed.MultiViewTextWatcher;
import unnamed.OnRemoveAppListener;

public class AppView extends AppInputField {

    public static final int DEFAULT_STATE = 0;

    /**
     * Starts as the chevron. A first updateClearIcon call with empty text on an enabled field
     * therefore matches it and sets no drawable.
     */
    public int iconRes = R.drawable.ic_chevron_right_accent;

    public OnRemoveAppListener onRemoveAppListener;

    public AppView(Context context) {
        super(context);
        addTextChangedListener(new MultiViewTextWatcher(this, 1));
    }

    public AppView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new MultiViewTextWatcher(this, 1));
    }

    public AppView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new MultiViewTextWatcher(this, 1));
    }

    public final void updateClearIcon(String text) {
        // Zero means no end drawable. It stays zero while the field is disabled, whatever the text
        // is.
        int _iconRes = 0;
        if (isEnabled()) {
            _iconRes = text.isEmpty() ? R.drawable.ic_chevron_right_accent
                                      : R.drawable.ic_close_accent;
        }
        // Skips the drawable call when nothing changed. Typing a second character keeps
        // ic_close_accent and does not reset the compound drawables.
        if (_iconRes != iconRes) {
            iconRes = _iconRes;
            setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes, 0);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (isEnabled()) {
            // Only the close icon reacts to taps. With the chevron or no icon, the event goes to
            // the superclass handling.
            if (iconRes != R.drawable.ic_close_accent) return super.onTouchEvent(event);

            // Index 2 of getCompoundDrawables is the right slot, the one
            // setCompoundDrawablesWithIntrinsicBounds fills in updateClearIcon.
            Drawable x = getCompoundDrawables()[2];
            if (x == null) return super.onTouchEvent(event);

            // Acting only on ACTION_UP means one clear per tap. The down and move events still
            // reach the superclass.
            if (event.getAction() != MotionEvent.ACTION_UP) return super.onTouchEvent(event);

            // Touch landed on the clear icon at the end of the field
            if (event.getX() > getWidth() - getPaddingRight() - x.getIntrinsicWidth()) {

                if (getText() != null) getText().clear();

                // When a listener is set, it is cast to ActivityResultHandler and its fragment
                // gets populateAndroidApp with null and false.
                if (onRemoveAppListener != null) ((ActivityResultHandler) onRemoveAppListener).fragment.populateAndroidApp(null, false);

                // Consuming the up event keeps the superclass from also handling it.
                return true;
            }
            return super.onTouchEvent(event);
        }
        // A disabled field consumes no touch events.
        return false;
    }

    public void setOnRemoveAppListener(OnRemoveAppListener onRemoveAppListener) {
        this.onRemoveAppListener = onRemoveAppListener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateClearIcon(getText() != null ? getText().toString() : null);
    }
}
