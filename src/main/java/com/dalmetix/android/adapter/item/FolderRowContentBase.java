/*
 * Returns, as the foreground view, the content view of a folder row holder; any other holder type
 * gets null.
 */
package com.dalmetix.android.adapter.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.RecyclerViewHelper;

public abstract class FolderRowContentBase extends RecyclerViewHelper {
    @Override
    public final View getForegroundView(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof FolderRowItem$ViewHolder) {
            return ((FolderRowItem$ViewHolder) viewHolder).contentView;
        }
        return null;
    }
}
