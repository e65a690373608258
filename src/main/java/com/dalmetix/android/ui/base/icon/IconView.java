/*
 * Shows one icon-font glyph as the text of an inflated TextView. Every constructor inflates the
 * view and draws getIcon's glyph. The constructors that receive attributes also apply text size,
 * color and a target resource id from the IconView styleable. Subclasses pick the glyph by
 * overriding getIcon; here it returns null, which leaves the text empty.
 */
package com.dalmetix.android.ui.base.icon;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dalmetix.android.R;
import com.dalmetix.android.ui.base.IconFont;

import unnamed.IconFontRegistry;

public class IconView extends FrameLayout {

    public TextView textView;
    public int textResId;

    /**
     * With no attributes, applyAttributes is skipped, so textResId stays 0 and the text keeps the
     * layout's size and color.
     */
    public IconView(Context context) {
        super(context);
        initView();
    }

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        applyAttributes(attrs);
    }

    public IconView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
        applyAttributes(attrs);
    }

    public IconFont.Icon getIcon() {
        return null;
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_action_icon, this, true);
        this.textView = findViewById(R.id.vw_acic_text);
        textView.setTypeface(IconFontRegistry.typeface);
        // Runs from the constructors, so the subclass's getIcon runs before the subclass's own
        // fields are initialized.
        setIcon(getIcon());
    }

    public final void applyAttributes(AttributeSet attributeSet) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.IconView);
        // Index 0 is a pixel size applied with unit 0 (pixels); a missing or zero size keeps the
        // layout default.
        float textSize = typedArray.getDimensionPixelSize(0, 0);
        if (textSize > 0.0f) {
            textView.setTextSize(0, textSize);
        }

        ColorStateList textColor = typedArray.getColorStateList(1);
        if (textColor != null) {
            textView.setTextColor(textColor);
        } else {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.accent));
        }
        // Index 2 is a view id; 0 means none, and in that case CopyActionIcon attaches to nothing.
        this.textResId = typedArray.getResourceId(2, 0);
        typedArray.recycle();
    }

    public void setColorRes(@ColorRes int colorResId) {
        textView.setTextColor(ContextCompat.getColor(getContext(), colorResId));
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Passing the state down lets a color state list on the text show its disabled color.
        this.textView.setEnabled(enabled);
    }

    public void setIcon(@Nullable IconFont.Icon icon) {
        if (icon == null) {
            textView.setText(null);
        } else {
            textView.setText(String.valueOf(icon.getCharacter()));
        }
    }
}
