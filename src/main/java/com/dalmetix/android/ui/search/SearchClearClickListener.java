/*
 * Close-button handler that clears the search field, resets the SearchView query without
 * submitting it, and empties the result list, which puts the screen back in its blank state.
 */
package com.dalmetix.android.ui.search;

import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

public final class SearchClearClickListener implements View.OnClickListener {
    public final SearchFragment fragment;
    public final EditText queryText;

    public SearchClearClickListener(SearchFragment searchFragment, EditText editText) {
        this.fragment = searchFragment;
        this.queryText = editText;
    }

    @Override
    public final void onClick(View view) {
        SearchFragment searchFragment = this.fragment;
        this.queryText.getText().clear();
        searchFragment.searchView.setQuery("", false);
        searchFragment.adapter.setItems(new ArrayList());
    }
}
