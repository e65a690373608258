/*
 * Shows the FPB_COPY glyph and links itself to the TextView whose id came from the textResId
 * attribute. On attach it registers a text watcher on that view and sets a click listener. On
 * detach it removes the watcher and drops the reference.
 */
package com.dalmetix.android.ui.base.icon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalmetix.android.ui.base.IconFont;

import unnamed.MultiViewTextWatcher;
import unnamed.ClickDispatcher;

public class CopyActionIcon extends IconView {

    public final MultiViewTextWatcher textWatcher = new MultiViewTextWatcher(this, 3);
    public volatile TextView targetView;

    public CopyActionIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CopyActionIcon(Context context) {
        super(context);
    }

    public CopyActionIcon(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
    }

    @Override
    public final IconFont.Icon getIcon() {
        return IconFont.Icon.FPB_COPY;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A textResId of 0 means no target was configured, so no watcher or click listener is set.
        if (textResId == 0) {
            return;
        }
        // The search starts at the root view, so the target can be anywhere in the window's
        // hierarchy, not only among this view's children.
        targetView = (TextView) getRootView().findViewById(textResId);
        if (targetView == null) {
            return;
        }
        targetView.addTextChangedListener(textWatcher);
        setOnClickListener(new ClickDispatcher(this, 5));
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (targetView == null) {
            return;
        }
        // Removing the watcher stops the target from calling into this icon once it leaves the
        // window; attaching again re-registers it.
        targetView.removeTextChangedListener(textWatcher);
        targetView = null;
    }
}
