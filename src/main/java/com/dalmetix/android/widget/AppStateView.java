package com.dalmetix.android.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;

import com.dalmetix.android.R;

import unnamed.State;

/**
 * Read-only field that keeps a State and shows its text.
 */
public class AppStateView extends AppInputField {
    public State state;
    /** True while the state is picked from the list (US); false while it is typed. */
    public boolean usesStatePicker = true;

    public AppStateView(final Context context) {
        super(context);
    }

    public AppStateView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public AppStateView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called from AppInputField.initView during construction, before this class's own fields are
     * set, so it must not rely on them; it gives every instance the chevron.
     */
    @Override
    public final void enableReadOnly() {
        super.enableReadOnly();
        final Drawable drawable = AppCompatResources.getDrawable(getContext(), R.drawable.ic_chevron);
        setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    /** Picker mode: the state is chosen from the list, so no cursor and the chevron shows. */
    public void showStates() {
        usesStatePicker = true;
        setCursorVisible(false);
        setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(getContext(), R.drawable.ic_chevron), null);
    }

    public void setState(State state) {
        this.state = state;
        // Null clears both the stored state and the text.
        if (state == null) {
            setText(null);
        } else {
            setText(state.text);
        }
    }

}
