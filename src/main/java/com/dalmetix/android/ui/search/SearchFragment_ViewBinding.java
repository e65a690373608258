/*
 * Binding for SearchFragment: the constructor looks up the search view and the recycler view
 * inside the given root view by id and assigns them to the fragment's package-private fields,
 * passing a field description to each lookup.
 */
package com.dalmetix.android.ui.search;

import android.view.View;
import android.widget.SearchView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class SearchFragment_ViewBinding implements Unbinder {
    @UiThread
    public SearchFragment_ViewBinding(SearchFragment searchFragment, View view) {
        searchFragment.searchView = (SearchView) ViewFinder.findRequiredViewAsType(view, R.id.fr_sh_search_view, "field 'searchView'", SearchView.class);
        // The recycler view is found and then cast in two separate steps, rather than with the
        // required-view helper used above.
        searchFragment.recyclerView = (RecyclerView) ViewFinder.castView(ViewFinder.findView(R.id.fr_sh_recycler_view, view, "field 'recyclerView'"), R.id.fr_sh_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
