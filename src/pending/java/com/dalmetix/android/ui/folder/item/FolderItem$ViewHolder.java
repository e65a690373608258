package com.dalmetix.android.ui.folder.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a FolderItem row: levelSpaceView, titleView, chevronView, levelPadding, filled by its ViewBinding.
 */
public final class FolderItem$ViewHolder extends RecyclerView.ViewHolder {
    public Space levelSpaceView;
    public TextView titleView;
    public ImageView chevronView;
    public int levelPadding;

    public FolderItem$ViewHolder(View view) {
        super(view);
    }
}
