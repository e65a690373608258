/*
 * For folder tile holders the foreground view is their content view; every other holder type
 * yields null.
 */
package com.dalmetix.android.adapter.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.TreeItemBase;

public abstract class FolderTileContentProvider extends TreeItemBase {
    @Override
    public final View getForegroundView(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof FolderTileItem$ViewHolder) {
            return ((FolderTileItem$ViewHolder) viewHolder).contentView;
        }
        return null;
    }
}
