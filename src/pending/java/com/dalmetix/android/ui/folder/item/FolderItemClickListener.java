package com.dalmetix.android.ui.folder.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.TreeItemBase;

/**
 * Click hook on the open/close arrow of a folder tree row; subclasses handle the click.
 */
public abstract class FolderItemClickListener extends TreeItemBase {

    @Override
    public View getClickView(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof FolderItem$ViewHolder) {
            return ((FolderItem$ViewHolder) viewHolder).chevronView;
        }
        return null;
    }
}
