/*
 * PIN keypad: it inflates the keyboard layout into itself and walks the whole view tree, giving
 * every visible TextView the one shared click handler, which is built with a reference to this
 * view. The listener for keys is stored through setOnClickKeypadListener.
 */
package com.dalmetix.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalmetix.android.R;

import unnamed.CharSink;
import unnamed.ClickHandler;

public class AppPinKeyboardView extends FrameLayout {
    public CharSink keypadListener;

    /**
     * Field initializers run before the constructor body, so the handler already exists when
     * bindKeyListeners runs.
     */
    public final ClickHandler keyClickListener = new ClickHandler(this, 0);

    public AppPinKeyboardView(final Context context) {
        super(context);
        bindKeyListeners(inflate(getContext(), R.layout.view_pin_keyboard, this));
    }

    public AppPinKeyboardView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        bindKeyListeners(inflate(getContext(), R.layout.view_pin_keyboard, this));
    }

    public AppPinKeyboardView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindKeyListeners(inflate(getContext(), R.layout.view_pin_keyboard, this));
    }

    public final void bindKeyListeners(View view) {
        // Groups are searched recursively. Visibility is checked only at bind time, so a key made
        // visible later gets no listener.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                bindKeyListeners(group.getChildAt(i));
            }
        } else if (view instanceof TextView && view.getVisibility() == VISIBLE) {
            view.setClickable(true);
            view.setOnClickListener(keyClickListener);
        }
    }

    public void setOnClickKeypadListener(CharSink listener) {
        keypadListener = listener;
    }

}
