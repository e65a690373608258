package com.dalmetix.android.ui.folder.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dalmetix.android.ui.profile.ProfileIconView;

/**
 * Holder of a FolderProfileItem row: profileIconView, titleView, chevronView, filled by its ViewBinding.
 */
public final class FolderProfileItem$ViewHolder extends RecyclerView.ViewHolder {
    public ProfileIconView profileIconView;
    public TextView titleView;
    public ImageView chevronView;

    public FolderProfileItem$ViewHolder(View view) {
        super(view);
    }
}
