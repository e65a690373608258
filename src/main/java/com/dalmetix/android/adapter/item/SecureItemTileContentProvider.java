/*
 * For secure item tile holders the foreground view is their content view; every other holder type
 * yields null, so they get no foreground.
 */
package com.dalmetix.android.adapter.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.TreeItemBase;

public abstract class SecureItemTileContentProvider extends TreeItemBase {
    @Override
    public final View getForegroundView(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof SecureItemTileItem$ViewHolder) {
            return ((SecureItemTileItem$ViewHolder) viewHolder).contentView;
        }
        return null;
    }
}
