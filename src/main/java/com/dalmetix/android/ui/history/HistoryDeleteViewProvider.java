/*
 * Base for history-row handlers that act on the row's delete view: getTargetView returns
 * HistoryItem$ViewHolder.deleteView, or null for any other holder type.
 */
package com.dalmetix.android.ui.history;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.TreeItemBase;

public abstract class HistoryDeleteViewProvider extends TreeItemBase {
    @Override
    public final View getTargetView(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof HistoryItem$ViewHolder) {
            return ((HistoryItem$ViewHolder) viewHolder).deleteView;
        }
        return null;
    }
}
