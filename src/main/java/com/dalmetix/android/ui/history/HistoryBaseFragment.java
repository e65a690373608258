/*
 * Base for one history tab. It loads the active history entries of the category a subclass names,
 * shows them in a filterable recycler list, and wires the toolbar's delete and search actions.
 * onViewCreated binds the views, builds the adapter chain with its click and menu hooks and the
 * text filter, then calls loadHistory. loadHistory reads the database on the io scheduler and
 * delivers the rows to a HistoryLoadSubscriber on the main thread. Subclasses supply getCategory
 * and showHistoryDialog, the dialog for a single entry.
 */
package com.dalmetix.android.ui.history;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.collect.Ordering;
import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.History;
import com.dalmetix.android.toolbar.AppToolbar;
import com.dalmetix.android.widget.RecyclerExtView;

import io.reactivex.Flowable;

import unnamed.AdapterComposer;
import unnamed.DateParser;
import unnamed.ElementFilterAdapter;
import unnamed.FabHelper;
import unnamed.Functions;
import unnamed.IndexedFunction;
import unnamed.NullChecks;
import unnamed.Result2;
import unnamed.SecureDatabaseHelper;
import unnamed.SwipeFastAdapter;
import unnamed.ToolbarFragment;
import unnamed.UiSchedulers;

abstract class HistoryBaseFragment extends ToolbarFragment {

    /**
     * Sorts in descending order of the key taken by IndexedFunction(8). Because the reversal comes
     * after nullsLast, entries with a null key come first.
     */
    public static final Ordering dateOrdering = Ordering.natural().nullsLast().onResultOf(new IndexedFunction(8)).reverse();
    /**
     * Holds the rows and owns the item filter. wrapperAdapter wraps it for display and for the
     * event hooks.
     */
    public final ElementFilterAdapter adapter = new ElementFilterAdapter();
    public SwipeFastAdapter wrapperAdapter;
    @BindView(R.id.fr_rc_empty)
    FrameLayout emptyView;
    @BindView(R.id.fr_rc_progress)
    ProgressBar progressView;
    @BindView(R.id.fr_rc_recycler)
    RecyclerExtView recyclerView;

    public HistoryBaseFragment() {
    }

    public abstract String getCategory();

    @Override
    public final void setupToolbar(AppToolbar toolbar) {
        toolbar.reset();
        if (!isModal()) {
            toolbar.showBackIcon();
        } else {
            toolbar.showCloseIcon();
        }
        setTitleRes(R.string.History);
        toolbar.inflateMenu(R.menu.fragment_history);
        // Type 1 leaves apply unused here. Only onMenuItemClick is used, which opens the
        // delete-all question.
        toolbar.setOnMenuItemClickListener(new HistoryActionHandler(this, 1));
        SearchView searchView = (SearchView) toolbar.getMenu().findItem(R.id.menu_search).getActionView();
        searchView.setOnQueryTextListener(new HistoryQueryTextListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recycler, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // The NoData text is built in code and added to emptyView, which fills the frame.
        TextView emptyTextView = new TextView(getContext());
        emptyTextView.setText(R.string.NoData);
        emptyTextView.setGravity(Gravity.CENTER);
        emptyTextView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        emptyView.addView(emptyTextView);

        ElementFilterAdapter listAdapter = adapter;
        NullChecks.checkNotNull(listAdapter, "adapter");
        wrapperAdapter = AdapterComposer.compose(DateParser.listOf(listAdapter));
        wrapperAdapter.addEventHook(new HistoryItemClickListener(this));
        wrapperAdapter.addEventHook(new HistoryItemMenuListener(this));
        HistoryFilter filter = new HistoryFilter();
        // An item passes when the query is null, or when its searchText contains the lowercased
        // query.
        listAdapter.getItemFilter().setFilterPredicate((item, constraint) -> (Boolean) filter.invoke(item, constraint));

        FabHelper.setup(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setEmptyView(progressView);

        // Loading starts only after the adapters are attached, so the list is in place when the
        // rows arrive.
        loadHistory();
    }

    public final void loadHistory() {
        // flatMapPublisher passes the database helper to HistoryActionHandler type 0, which
        // returns the sorted rows or an error result.
        Flowable result = SecureDatabaseHelper.observeInstance().flatMapPublisher(new HistoryActionHandler(this, 0)).subscribeOn(Functions.ioScheduler).observeOn(UiSchedulers.mainThread());
        HistoryLoadSubscriber subscriber = new HistoryLoadSubscriber(this, getContext());
        result.subscribe(subscriber);
        // The subscriber is handed to addDisposable after subscribing, as the delete and save jobs
        // do.
        addDisposable(subscriber);
    }

    public abstract void showHistoryDialog(History history);
}
