/*
 * Read-only password text with an eye icon at its right edge that toggles between masked and plain
 * display. initialize runs from every constructor. It sets the password input type, builds both
 * icons, starts masked with the eye icon, and posts an action to run after construction.
 * onTouchEvent swaps the transformation and icon when a finger lifts over the icon.
 */
package com.dalmetix.android.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.mikepenz.iconics.IconicsDrawable;
import com.dalmetix.android.R;
import com.dalmetix.android.ui.base.IconFont;

import unnamed.ActionRunnable;
import unnamed.AutofillHelper;

public class PasswordTextView extends AppCompatTextView {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Shown while masked; hiddenIcon is shown while the text is plain.
     */
    public IconicsDrawable visibleIcon;
    public IconicsDrawable hiddenIcon;

    public PasswordTextView(Context context) {
        super(context);
        initialize();
    }

    public PasswordTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public PasswordTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public final void initialize() {
        setSingleLine(true);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            AutofillHelper.configureTextView(this);
        }
        setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        visibleIcon = IconFont.Icon.FPB_EYE.create(getContext(), R.color.accent, R.dimen.dp_20);
        hiddenIcon = IconFont.Icon.FPB_EYE_OFF.create(getContext(), R.color.accent, R.dimen.dp_20);
        setCompoundDrawablesWithIntrinsicBounds(null, null, visibleIcon, null);
        setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.padding_quarter));
        setTransformationMethod(new PasswordTransformationMethod());
        post(new ActionRunnable(this, 29));
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right-hand compound drawable.
        Drawable rightDrawable = getCompoundDrawables()[2];
        if (rightDrawable == null) {
            // Every touch event is consumed and super is never called, so the default text view
            // touch handling and click listeners never run.
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        // The icon's band is the last getIntrinsicWidth pixels before the right padding. With a
        // width of 300, padding 12 and an icon 40 wide, an x above 248 toggles.
        if (event.getX() > getWidth() - getPaddingRight() - rightDrawable.getIntrinsicWidth()) {
            IconicsDrawable next;
            // A null transformation means the text is plain now, so it is masked again and the eye
            // icon returns.
            if (getTransformationMethod() == null) {
                next = visibleIcon;
                setTransformationMethod(new PasswordTransformationMethod());
            } else {
                next = hiddenIcon;
                setTransformationMethod(null);
            }
            setCompoundDrawablesWithIntrinsicBounds(null, null, next, null);
        }
        return true;
    }
}
