package com.dalmetix.android.ui.folder.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalmetix.android.R;

import java.util.List;

import unnamed.ExpandableItem;

/**
 * An expandable header for shared folders; its only state is the expanded flag and its sub-items.
 */
public final class FolderSharedItem extends ExpandableItem {

    @Override
    public final int getLayoutRes() {
        return R.layout.item_folder_shared;
    }

    @Override
    public final int getType() {
        return R.id.it_flsh_content;
    }

    @Override
    public final void bindView(RecyclerView.ViewHolder viewHolder, List payloads) {
        FolderSharedItem$ViewHolder holder = (FolderSharedItem$ViewHolder) viewHolder;
        super.bindView(holder, payloads);
        holder.chevronView.setImageResource(expanded ? R.drawable.ic_chevron_bottom_accent : R.drawable.ic_chevron_right_accent);
        if (!getSubItems().isEmpty()) {
            holder.chevronView.setVisibility(View.VISIBLE);
        } else {
            holder.chevronView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder getViewHolder(View view) {
        FolderSharedItem$ViewHolder holder = new FolderSharedItem$ViewHolder(view);
        ButterKnife.bind(holder, view);
        return holder;
    }

    @Override
    public final String getKey() {
        return String.valueOf(R.id.it_flsh_content);
    }
}
