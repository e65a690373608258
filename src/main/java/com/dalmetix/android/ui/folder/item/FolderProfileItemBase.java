/*
 * Gives the tree base class the chevron of a profile row as its hook view, and returns null for a
 * holder of any other type.
 */
package com.dalmetix.android.ui.folder.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.TreeItemBase;

public abstract class FolderProfileItemBase extends TreeItemBase {

    @Override
    public final View getHookView(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof FolderProfileItem$ViewHolder) {
            return ((FolderProfileItem$ViewHolder) viewHolder).chevronView;
        }
        return null;
    }
}
