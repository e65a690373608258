/*
 * Builds a small clickable frame that shows an icon-font icon, draws the theme's selectable
 * background as its foreground and pads all four sides by half padding. Each of the three
 * constructors calls initView, so setup is the same however the view is created.
 */
package com.dalmetix.android.ui.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.iconics.IconicsDrawable;
import com.dalmetix.android.R;
import com.dalmetix.android.ui.base.IconFont;

public class ItemMenuView extends FrameLayout {
    @BindView(R.id.vw_itmn_image)
    ImageView imageView;

    @BindDimen(R.dimen.padding_half)
    int paddingHalf;

    public ItemMenuView(Context context) {
        super(context);
        initView();
    }

    public final void initView() {
        Context context = getContext();
        inflate(context, R.layout.view_item_menu, this);
        // In the layout editor, setup stops after inflating, so binding, the foreground, the icon
        // and the padding are skipped there.
        if (isInEditMode()) {
            return;
        }
        // Binding must come before the steps below, because they read imageView and paddingHalf,
        // which it fills.
        ButterKnife.bind(this, this);

        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        Drawable drawable = a.getDrawable(0);
        // The TypedArray is recycled right after its single read, before the drawable it gave is
        // set.
        a.recycle();
        setForeground(drawable);
        setClickable(true);

        IconicsDrawable icon = IconFont.Icon.FPB_DOTS_VERTICAL.create(context, R.color.dark_grey, R.dimen.dp_14);
        imageView.setImageDrawable(icon);
        setPadding(paddingHalf, paddingHalf, paddingHalf, paddingHalf);
    }

    public ItemMenuView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ItemMenuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
