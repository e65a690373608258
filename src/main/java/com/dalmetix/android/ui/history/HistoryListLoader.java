/*
 * Loader callback for the history list. When loading finishes, it hands the list to the fragment's
 * adapter, refreshes the wrapper adapter, hides the progress view and attaches the empty view.
 */
package com.dalmetix.android.ui.history;

import android.content.Context;
import android.view.View;

import java.util.List;

import unnamed.AsyncLoader;

public final class HistoryListLoader extends AsyncLoader {

    public final HistoryBaseFragment fragment;

    public HistoryListLoader(HistoryBaseFragment fragment, Context context) {
        super(context, 0);
        this.fragment = fragment;
    }

    @Override
    public final void onLoaded(Object list) {
        // The loaded object must be a List, or the cast throws ClassCastException.
        fragment.adapter.setItems((List) list, true);
        fragment.wrapperAdapter.notifyAdapterDataSetChanged();
        fragment.progressView.setVisibility(View.INVISIBLE);
        fragment.recyclerView.setEmptyView(fragment.emptyView);
    }
}
