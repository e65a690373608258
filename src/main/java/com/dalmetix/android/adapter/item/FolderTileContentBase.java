/*
 * Returns, as the foreground view, the content view of a folder tile holder; any other holder type
 * gets null.
 */
package com.dalmetix.android.adapter.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.RecyclerViewHelper;

public abstract class FolderTileContentBase extends RecyclerViewHelper {
    @Override
    public final View getForegroundView(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof FolderTileItem$ViewHolder) {
            return ((FolderTileItem$ViewHolder) viewHolder).contentView;
        }
        return null;
    }
}
