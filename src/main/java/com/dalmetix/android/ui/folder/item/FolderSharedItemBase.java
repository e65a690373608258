package com.dalmetix.android.ui.folder.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.TreeItemBase;

/**
 * Gives the tree base class the chevron of a shared-folders row as its hook view, and returns null
 * for a holder of any other type.
 */
public abstract class FolderSharedItemBase extends TreeItemBase {

    @Override
    public final View getHookView(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof FolderSharedItem$ViewHolder) {
            return ((FolderSharedItem$ViewHolder) viewHolder).chevronView;
        }
        return null;
    }
}
