/*
 * Handles taps on a history row's content view by passing that row's History to the fragment's
 * showHistoryDialog.
 */
package com.dalmetix.android.ui.history;

import android.view.View;

import unnamed.RecyclerAdapter;
import unnamed.ViewHolderBase2;

public final class HistoryItemClickListener extends HistoryContentViewProvider {
    public final HistoryBaseFragment fragment;

    public HistoryItemClickListener(HistoryBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(View view, int position, RecyclerAdapter adapter, ViewHolderBase2 holder) {
        // The holder must be a HistoryListItem; any other type throws ClassCastException.
        fragment.showHistoryDialog(((HistoryListItem) holder).history);
    }
}
