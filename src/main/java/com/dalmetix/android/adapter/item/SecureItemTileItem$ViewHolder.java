package com.dalmetix.android.adapter.item;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dalmetix.android.widget.itemiconview.SecureItemIconView;

/**
 * Holder of a SecureItemTileItem row: contentView, iconView, titleView, filled by its ViewBinding.
 */
public final class SecureItemTileItem$ViewHolder extends RecyclerView.ViewHolder {
    public View contentView;
    public SecureItemIconView iconView;
    public TextView titleView;

    public SecureItemTileItem$ViewHolder(View view) {
        super(view);
    }
}
