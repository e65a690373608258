package com.dalmetix.android.ui.history;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dalmetix.android.widget.itemiconview.SecureItemIconView;

/**
 * Holder of a history row (HistoryListItem): the swipeable content, the delete view under it,
 * icon, title, subtitle and date, filled by its ViewBinding.
 */
public final class HistoryItem$ViewHolder extends RecyclerView.ViewHolder {
    public View contentView;
    public View deleteView;
    public SecureItemIconView iconView;
    public TextView titleView;
    public TextView subTitleView;
    public TextView dateView;

    public HistoryItem$ViewHolder(View view) {
        super(view);
    }
}
