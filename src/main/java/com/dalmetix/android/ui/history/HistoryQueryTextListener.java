package com.dalmetix.android.ui.history;

import androidx.appcompat.widget.SearchView;

/**
 * The history search field narrows the list as the user types (HistoryFilter matches the text).
 */
public final class HistoryQueryTextListener implements SearchView.OnQueryTextListener {
    public final HistoryBaseFragment fragment;

    public HistoryQueryTextListener(HistoryBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        fragment.adapter.filter(query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        fragment.adapter.filter(newText);
        return true;
    }
}
