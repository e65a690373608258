/*
 * Search screen in which each query change calls search. For blank text search clears the results;
 * otherwise it starts a background query, and a SearchResultSubscriber delivers the results on the
 * main thread. The searching flag allows one query in flight, and calls made meanwhile only record
 * the latest text in query. SearchFragment_ViewBinding binds the views, and onViewCreated wires
 * the SearchView's inner text field and close button to the listener classes.
 */
package com.dalmetix.android.ui.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalmetix.android.R;
import com.dalmetix.android.toolbar.AppToolbar;

import java.util.ArrayList;

import unnamed.AndroidSchedulers;
import unnamed.DeferredPublisher;
import unnamed.FabHelper;
import unnamed.QueryMapper;
import io.reactivex.Flowable;
import unnamed.SearchResultSubscriber;
import unnamed.SearchResultsAdapter;
import unnamed.StringUtils;
import unnamed.TaskSource;
import unnamed.ToolbarFragment;
import unnamed.WorkerSchedulers;

public class SearchFragment extends ToolbarFragment {
    /**
     * Package-private so that SearchFragment_ViewBinding can assign it.
     */
    @BindView(R.id.fr_sh_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.fr_sh_search_view)
    SearchView searchView;
    public SearchResultsAdapter adapter;
    public InputMethodManager inputMethodManager;
    public String query;
    /**
     * Guards search: while it is true, new text is stored in query but no second stream starts.
     */
    public boolean searching;

    @Override
    public final void setupToolbar(AppToolbar appToolbar) {
        appToolbar.reset();
        setTitleRes(R.string.Search);
        appToolbar.showBackIcon();
    }

    public final void search(String text) {
        this.query = text;
        if (!this.searching) {
            this.searching = true;
            // Blank input needs no background work, so the results are emptied at once and the
            // flag is released.
            if (StringUtils.isBlank(text)) {
                this.adapter.setItems(new ArrayList());
                this.searching = false;
                if (!text.equals(this.query)) {
                    search(this.query);
                    return;
                }
                return;
            }
            TaskSource taskSource = new TaskSource(6);
            // The query text is mapped onto the TaskSource result on the IO scheduler. searching
            // stays true after this branch, because this method does not reset it here.
            Flowable stream = new DeferredPublisher(taskSource, 0).map(new QueryMapper(text, 2))
                    .subscribeOn(WorkerSchedulers.IO).observeOn(AndroidSchedulers.mainThread());
            SearchResultSubscriber subscriber = new SearchResultSubscriber(this, getContext(), text, 1);
            stream.subscribe(subscriber);
            addDisposable(subscriber);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // "input_method" is the input method service name; the manager is used later to hide the
        // keyboard on submit.
        this.inputMethodManager = (InputMethodManager) requireContext().getSystemService("input_method");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_search, null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        String text = this.searchView.getQuery().toString();
        // Re-runs a non-blank query on return, so the results reflect data that changed while the
        // screen was away.
        if (!StringUtils.isBlank(text)) {
            search(text);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The SearchView's inner EditText and its close button are found through framework ids
        // that are looked up by name at runtime.
        EditText editText = (EditText) this.searchView.findViewById(this.searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null));
        this.searchView.setOnQueryTextListener(new SearchQueryTextListener(this, editText));
        ((ImageView) this.searchView.findViewById(this.searchView.getContext().getResources().getIdentifier("android:id/search_close_btn", null, null))).setOnClickListener(new SearchClearClickListener(this, editText));
        // The adapter is created here, before any search can reach it through onResume or the
        // listeners.
        this.adapter = new SearchResultsAdapter(getContext(), this);
        FabHelper.attachToRecyclerView(this.recyclerView);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.recyclerView.setAdapter(this.adapter);
        this.searchView.requestFocus();
    }
}
