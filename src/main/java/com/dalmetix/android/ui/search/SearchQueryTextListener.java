/*
 * Forwards SearchView text events to SearchFragment.search. Every edit triggers a search, and a
 * submit also drops focus and hides the soft keyboard using the inner EditText's window token.
 */
package com.dalmetix.android.ui.search;

import android.widget.EditText;
import android.widget.SearchView;

public final class SearchQueryTextListener implements SearchView.OnQueryTextListener {
    public final SearchFragment fragment;
    public final EditText queryText;

    public SearchQueryTextListener(SearchFragment searchFragment, EditText editText) {
        this.fragment = searchFragment;
        this.queryText = editText;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        this.fragment.search(newText);
        // Returning true marks the event as handled, so SearchView skips its default action.
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String text) {
        SearchFragment searchFragment = this.fragment;
        searchFragment.searchView.clearFocus();
        searchFragment.search(text);
        searchFragment.inputMethodManager.hideSoftInputFromWindow(this.queryText.getApplicationWindowToken(), 0);
        return true;
    }
}
