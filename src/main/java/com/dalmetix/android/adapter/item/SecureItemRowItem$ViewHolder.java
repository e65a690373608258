package com.dalmetix.android.adapter.item;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.daimajia.swipe.SwipeLayout;
import com.dalmetix.android.widget.itemiconview.SecureItemIconView;

/**
 * Holder of a SecureItemRowItem row: contentView, iconView, titleView, subTitleView, swipeLayout, filled by its ViewBinding.
 */
public final class SecureItemRowItem$ViewHolder extends RecyclerView.ViewHolder {
    public View contentView;
    public SecureItemIconView iconView;
    public TextView titleView;
    public TextView subTitleView;
    public SwipeLayout swipeLayout;

    public SecureItemRowItem$ViewHolder(View view) {
        super(view);
    }
}
