/*
 * Single-line password field with an eye icon at its right edge that toggles between masked and
 * plain text. initialize runs from every constructor. It sets the input type, builds both icons,
 * starts masked with the eye icon, and posts an action to run after construction. onTouchEvent
 * handles a finger lifted over the icon: it swaps the transformation method and the icon, and
 * keeps the cursor at the end. When a PasswordViewListener has been set, each reveal also sends a
 * "Password viewed" analytics event for the listener's item.
 */
package com.dalmetix.android.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.mikepenz.iconics.IconicsDrawable;
import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.History;
import com.dalmetix.android.ui.base.IconFont;
import com.dalmetix.android.ui.history.HistoryPasswordsFragment;

import unnamed.ActionRunnable;
import unnamed.ActivityCallback;
import unnamed.AnalyticsTracker;
import unnamed.AutofillHelper;
import unnamed.PasswordViewListener;

public class PasswordEditText extends AppCompatEditText {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Only read when the password is revealed. It must be an ActivityCallback whose item is a
     * History, or the casts in onTouchEvent throw.
     */
    public PasswordViewListener viewListener;
    /**
     * Shown while the text is masked; hiddenIcon is shown while it is plain.
     */
    public IconicsDrawable visibleIcon;
    public IconicsDrawable hiddenIcon;

    public PasswordEditText(Context context) {
        super(context);
        initialize();
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public final void initialize() {
        setSingleLine(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AutofillHelper.configureEditText(this);
        }
        setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        visibleIcon = IconFont.Icon.FPB_EYE.create(getContext(), R.color.accent, R.dimen.dp_20);
        hiddenIcon = IconFont.Icon.FPB_EYE_OFF.create(getContext(), R.color.accent, R.dimen.dp_20);
        setCompoundDrawablesWithIntrinsicBounds(null, null, visibleIcon, null);
        setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.padding_quarter));
        setTransformationMethod(new PasswordTransformationMethod());
        post(new ActionRunnable(this, 28));
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Index 2 of the compound drawables is the right-hand one, in the order left, top, right,
        // bottom.
        Drawable rightDrawable = getCompoundDrawables()[2];
        if (rightDrawable == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        // A hit is any x right of the icon's left edge. For example, with a width of 400, right
        // padding 16 and an icon 40 wide, an x above 344 counts.
        if (event.getX() > getWidth() - getPaddingRight() - rightDrawable.getIntrinsicWidth()) {
            IconicsDrawable next;
            // A null transformation means the text is currently shown in plain form, so this
            // branch masks it again.
            if (getTransformationMethod() == null) {
                next = visibleIcon;
                setTransformationMethod(new PasswordTransformationMethod());
            } else {
                if (viewListener != null) {
                    final ActivityCallback callback = (ActivityCallback) viewListener;
                    int i = HistoryPasswordsFragment.pageIndex;
                    new AnalyticsTracker().track(((History) callback.item).getSecureItem(), "Password viewed");
                }
                next = hiddenIcon;
                setTransformationMethod(null);
            }
            setCompoundDrawablesWithIntrinsicBounds(null, null, next, null);
            // Keeps the cursor after the last character once the display mode changes.
            setSelection(length());
            // The up event is consumed, so the base text handling does not also act on a tap over
            // the icon.
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Adds an overload rather than replacing View's click listener. It only stores the listener
     * that the reveal branch of onTouchEvent reads.
     */
    public void setOnClickListener(PasswordViewListener listener) {
        this.viewListener = listener;
    }
}
