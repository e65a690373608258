package com.dalmetix.android.adapter.item;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a HeaderItem row: titleView, topPadding, filled by its ViewBinding.
 */
public final class HeaderItem$ViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public int topPadding;

    public HeaderItem$ViewHolder(View view) {
        super(view);
    }
}
