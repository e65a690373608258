/*
 * Handles taps on a history row's delete view by calling DialogHelper2.showDeleteDialog with a
 * SaveHistoryAction bound to the fragment and that row's History, and null as the second argument.
 */
package com.dalmetix.android.ui.history;

import android.view.View;

import unnamed.DialogHelper2;
import unnamed.RecyclerAdapter;
import unnamed.ViewHolderBase2;

public final class HistoryItemMenuListener extends HistoryDeleteViewProvider {
    public final HistoryBaseFragment fragment;

    public HistoryItemMenuListener(HistoryBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(View view, int position, RecyclerAdapter adapter, ViewHolderBase2 holder) {
        final HistoryListItem item = (HistoryListItem) holder;
        new DialogHelper2(fragment.getContext(), 0).showDeleteDialog(new SaveHistoryAction(fragment, item.history), null);
    }
}
