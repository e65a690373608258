/*
 * Draws one text chip that serves both as a tag and as the add button. init styles it from bound
 * resources, and TagLayout swaps in the tag background and attaches a Tag. setOnDeleteTagListener
 * builds a focusable popup: PopupPositioner places it, and separate listeners handle clicks on the
 * chip, clicks on the popup content and the popup's dismissal.
 */
package com.dalmetix.android.ui.tag.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindDrawable;
import butterknife.ButterKnife;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.Tag;

import unnamed.DeletePopupClickListener;
import unnamed.OnDeleteTagListener;
import unnamed.TagViewClickListener;
import unnamed.TagViewDismissListener;

public class TagView extends AppCompatTextView {

    public static final int DEFAULT_FLAG = 0;
    @BindColor(R.color.white_themeless)
    int textColor;
    @BindDimen(R.dimen.padding_eight)
    int verticalPadding;
    @BindDimen(R.dimen.padding_half)
    int horizontalPadding;
    @BindDimen(R.dimen.margin_eight)
    int verticalMargin;
    @BindDimen(R.dimen.margin_half)
    int deletePopupMargin;
    @BindDrawable(R.drawable.tag_bg)
    Drawable tagBg;
    @BindDrawable(R.drawable.tag_reversed_bg)
    Drawable addTagButtonBg;

    public Tag tag;

    public TagView(Context context) {
        super(context);
        init();
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        // The resource fields are empty until binding, so this call must come before every use of
        // them below.
        ButterKnife.bind(this, this);

        setGravity(17);
        setTextSize(2, 14F);
        setTextColor(textColor);
        // The default background is the add-button look; TagLayout replaces it with tagBg for real
        // tags.
        setBackgroundDrawable(addTagButtonBg);
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        setClickable(true);
        setIncludeFontPadding(false);
    }

    @Override
    public final Object getTag() {
        return tag;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        ViewGroup.LayoutParams layoutParams = getLayoutParams();

        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            // The horizontal margins are 1.5 times the vertical margin, truncated: 8 px gives 12
            // px left and right and 8 px top and bottom. This applies only when the parent
            // supplies margin-aware params.
            marginLayoutParams.setMargins((int) (verticalMargin * 1.5), verticalMargin, (int) (verticalMargin * 1.5), verticalMargin);
        }
    }

    public void setOnDeleteTagListener(final OnDeleteTagListener listener) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // The parent only supplies layout params for inflation, and the popup content is not
        // attached to it. A null parent inflates without params.
        final View deleteTagLayout = layoutInflater.inflate(R.layout.popup_delete_tag, (ViewGroup) getParent(), false);

        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        boolean focusable = true;
        final PopupWindow deleteTagPopupWindow = new PopupWindow(deleteTagLayout, width, height, focusable);

        // The positioner fires when the popup content lays out, which is when its size first
        // becomes known.
        deleteTagLayout.addOnLayoutChangeListener(new PopupPositioner(this, deleteTagPopupWindow));

        setOnClickListener(new TagViewClickListener(5, this, deleteTagPopupWindow));

        deleteTagLayout.setOnClickListener(new DeletePopupClickListener(this, 2, listener, deleteTagPopupWindow));

        deleteTagPopupWindow.setOnDismissListener(new TagViewDismissListener(this));
    }
}
