/*
 * Turns a Folder into one row of an indented, expandable tree list. createViewHolder builds the
 * holder and lets ButterKnife fill its view fields. bindViewHolder then reads the tree state kept
 * by the superclass (selectable, checked, selected, level, expanded and the children list) and
 * writes it into those views on each bind. getItemKey and getTitle read the folder's id and name.
 */
package com.dalmetix.android.ui.share.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Space;
import android.widget.CheckBox;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.Base;
import com.dalmetix.android.database.beans.Folder;

import java.util.List;

import unnamed.AbstractBindableItem;

/**
 * Tree row for a Folder. base must be a Folder, or binding and getItemKey throw
 * ClassCastException.
 */
public final class TreeItemFolder extends AbstractBindableItem {
    /** How many items the folder holds, and whether it is shared (the share folder picker sets them). */
    public int itemCount;
    public boolean shared;

    public TreeItemFolder(Base base) {
        super(base);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_tree_folder;
    }

    @Override
    public int getType() {
        return R.id.it_trfl_content;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        ViewHolder holder = new ViewHolder(view);
        // Fills the holder's view fields from the inflated row; bindViewHolder dereferences them
        // on every bind, so a holder made without this call fails on its first bind.
        ButterKnife.bind(holder, view);
        return holder;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, List payloads) {
        ViewHolder viewHolder = (ViewHolder) holder;
        super.bindViewHolder(viewHolder, payloads);
        if (selectable) {
            viewHolder.checkBoxView.setVisibility(View.VISIBLE);
            viewHolder.checkBoxView.setChecked(checked);
            // The visible checkbox already separates the title from the indent, so the title's
            // left padding is reset; the else branch restores it because a reused holder may come
            // from a row of the other kind.
            viewHolder.titleView.setPadding(0, 0, 0, 0);
        } else {
            viewHolder.checkBoxView.setVisibility(View.GONE);
            int padding = viewHolder.itemView.getResources().getDimensionPixelOffset(R.dimen.padding_half);
            viewHolder.titleView.setPadding(padding, 0, 0, 0);
        }
        Context context = viewHolder.checkBoxView.getContext();
        // Tint follows selected, not checked: accent for a selected row, light grey otherwise,
        // whether or not the box is shown.
        CompoundButtonCompat.setButtonTintList(viewHolder.checkBoxView, ContextCompat.getColorStateList(context,
                selected ? R.color.accent : R.color.semi_transparent_light_grey));
        ViewGroup.LayoutParams layoutParams = viewHolder.levelSpaceView.getLayoutParams();
        // Indent grows linearly with depth: at level 2 with a levelPadding of 16 px the spacer is
        // 32 px wide, and a row at level 0 gets no indent.
        layoutParams.width = level * viewHolder.levelPadding;
        viewHolder.levelSpaceView.setLayoutParams(layoutParams);
        Folder folder = (Folder) base;
        viewHolder.titleView.setText(folder.getName());
        ImageView chevronView = viewHolder.chevronView;
        chevronView.setImageResource(expanded ? R.drawable.ic_chevron_bottom_accent : R.drawable.ic_chevron_right_accent);
        // A folder with no children keeps its chevron INVISIBLE rather than GONE, so the chevron
        // still takes its space in the row.
        if (!getChildren().isEmpty()) {
            chevronView.setVisibility(View.VISIBLE);
        } else {
            chevronView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public String getItemKey() {
        return ((Folder) base).getId();
    }

    @Override
    public String getTitle() {
        return ((Folder) base).getName();
    }

    /** The row's views, bound by TreeItemFolder$ViewHolder_ViewBinding. */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public Space levelSpaceView;
        public CheckBox checkBoxView;
        public View contentView;
        public TextView titleView;
        public ImageView chevronView;
        public int levelPadding;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
