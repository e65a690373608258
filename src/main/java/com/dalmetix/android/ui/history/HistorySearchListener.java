/*
 * Filters the fragment's history adapter on each query text change and returns true to mark the
 * change handled. Submit returns false, leaving SearchView's default submit handling.
 */
package com.dalmetix.android.ui.history;

import androidx.appcompat.widget.SearchView;

public final class HistorySearchListener implements SearchView.OnQueryTextListener {

    public final HistoryBaseFragment fragment;

    public HistorySearchListener(HistoryBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String text) {
        fragment.adapter.filter(text);
        return true;
    }
}
