/*
 * Turns a SecureItem into a leaf row of the same indented tree as folder rows, with an icon, title
 * and optional subtitle in place of a chevron. ButterKnife fills the holder in createViewHolder.
 * bindViewHolder then copies the superclass tree state (selectable, checked, selected, level) and
 * the item's fields into the views. Rows compare equal by item id.
 */
package com.dalmetix.android.ui.share.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Space;
import android.widget.CheckBox;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.Base;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.widget.itemiconview.SecureItemIconView;

import java.util.List;

import unnamed.AbstractBindableItem;
import unnamed.StringUtils;

/**
 * Tree row for a SecureItem. base must be a SecureItem, or binding and getItemKey throw
 * ClassCastException.
 */
public final class TreeItemSecureItem extends AbstractBindableItem {

    public TreeItemSecureItem(Base base) {
        super(base);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_tree_secure_item;
    }

    /**
     * Two rows are equal when both are TreeItemSecureItem and their items have the same id,
     * whatever their level, selection or checked state; a TreeItemFolder with the same id is never
     * equal.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || TreeItemSecureItem.class != object.getClass()) {
            return false;
        }
        TreeItemSecureItem item = (TreeItemSecureItem) object;
        return item.getItemKey().equals(getItemKey());
    }

    @Override
    public int getType() {
        return R.id.it_trsi_content;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        ViewHolder holder = new ViewHolder(view);
        ButterKnife.bind(holder, view);
        return holder;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, List payloads) {
        ViewHolder viewHolder = (ViewHolder) holder;
        super.bindViewHolder(viewHolder, payloads);
        // Unlike folder rows, the title padding is left alone whether the checkbox shows or not.
        if (selectable) {
            viewHolder.checkBoxView.setVisibility(View.VISIBLE);
            viewHolder.checkBoxView.setChecked(checked);
        } else {
            viewHolder.checkBoxView.setVisibility(View.GONE);
        }
        Context context = viewHolder.checkBoxView.getContext();
        // Tint tracks selected rather than checked: accent when selected, light grey otherwise.
        CompoundButtonCompat.setButtonTintList(viewHolder.checkBoxView, ContextCompat.getColorStateList(context,
                selected ? R.color.accent : R.color.semi_transparent_light_grey));
        ViewGroup.LayoutParams layoutParams = viewHolder.levelSpaceView.getLayoutParams();
        // Spacer width is level times levelPadding, so a row at level 3 with 16 px per level is
        // pushed in 48 px.
        layoutParams.width = level * viewHolder.levelPadding;
        viewHolder.levelSpaceView.setLayoutParams(layoutParams);
        SecureItem secureItem = (SecureItem) base;
        viewHolder.iconView.setSecureItem(secureItem);
        viewHolder.titleView.setText(secureItem.getName());
        String subTitle = secureItem.getSubTitle();
        // Both branches set visibility because a reused holder may still show the subtitle of an
        // earlier item; an empty subtitle hides the view.
        if (StringUtils.isEmpty(subTitle)) {
            viewHolder.subTitleView.setVisibility(View.GONE);
        } else {
            viewHolder.subTitleView.setText(subTitle);
            viewHolder.subTitleView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getItemKey() {
        return ((SecureItem) base).getId();
    }

    @Override
    public String getTitle() {
        return ((SecureItem) base).getName();
    }

    /** The row's views, bound by TreeItemSecureItem$ViewHolder_ViewBinding. */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public Space levelSpaceView;
        public CheckBox checkBoxView;
        public SecureItemIconView iconView;
        public TextView titleView;
        public TextView subTitleView;
        public int levelPadding;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
