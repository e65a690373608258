package com.dalmetix.android.ui.share.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.TreeItemBase;

public abstract class AbstractFolderTreeItem extends TreeItemBase {

    /**
     * Only TreeItemFolder.ViewHolder rows have a chevron. Any other holder type gets null.
     */
    @Override
    public final View getChevronView(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof TreeItemFolder.ViewHolder) {
            return ((TreeItemFolder.ViewHolder) viewHolder).chevronView;
        }
        return null;
    }
}
