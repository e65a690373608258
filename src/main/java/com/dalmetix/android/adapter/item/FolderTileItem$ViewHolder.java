package com.dalmetix.android.adapter.item;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dalmetix.android.widget.itemiconview.ItemTypeIconView;

/**
 * Holder of a FolderTileItem row: contentView, iconView, titleView, filled by its ViewBinding.
 */
public final class FolderTileItem$ViewHolder extends RecyclerView.ViewHolder {
    public View contentView;
    public ItemTypeIconView iconView;
    public TextView titleView;

    public FolderTileItem$ViewHolder(View view) {
        super(view);
    }
}
