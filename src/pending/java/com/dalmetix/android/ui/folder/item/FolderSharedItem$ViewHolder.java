package com.dalmetix.android.ui.folder.item;

import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a FolderSharedItem row: chevronView, filled by its ViewBinding.
 */
public final class FolderSharedItem$ViewHolder extends RecyclerView.ViewHolder {
    public ImageView chevronView;

    public FolderSharedItem$ViewHolder(View view) {
        super(view);
    }
}
