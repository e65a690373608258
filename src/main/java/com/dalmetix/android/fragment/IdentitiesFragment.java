/*
 * Queries the active identities off the main thread, ordered by name, and hands the list to a
 * MultiTypeSubscriber on the main thread. The query runs again on each resume and on every
 * IdentityChangedEvent received. setHasItems switches between the list and the empty view. When
 * the host provides a floating button, that button is set up to add an identity.
 */
package com.dalmetix.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmetix.android.R;
import com.dalmetix.android.activity.IdentityActivity;
import com.dalmetix.android.database.beans.UserIdentity;
import com.dalmetix.android.event.IdentityChangedEvent;
import com.dalmetix.android.toolbar.AppToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import unnamed.ClickDispatcher;
import unnamed.FabHolder;
import unnamed.IdentitiesAdapter;
import unnamed.UiSchedulers;
import unnamed.MultiTypeSubscriber;
import unnamed.SecureDatabaseHelper;
import unnamed.ToolbarFragment;

/**
 * The identities list: the user's active identities as cards (swipe a card to delete it) and the
 * add button; an empty list shows the identities splash instead.
 */
public class IdentitiesFragment extends ToolbarFragment {
    public IdentitiesAdapter adapter;
    public RecyclerView recyclerView;
    public View emptyView;

    /**
     * Does nothing until onViewCreated has found the views. After that, exactly one of the two
     * views shows: for example, false hides the list and shows the empty view.
     */
    public static void setHasItems(IdentitiesFragment fragment, boolean hasItems) {
        if (fragment.recyclerView == null) {
            return;
        }
        fragment.recyclerView.setVisibility(hasItems ? View.VISIBLE : View.GONE);
        fragment.emptyView.setVisibility(hasItems ? View.GONE : View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_identities, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.fr_ids_recycler);
        emptyView = view.findViewById(R.id.fr_ids_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new IdentitiesAdapter(this);
        recyclerView.setAdapter(adapter);
        // Only hosts that implement FabHolder give this screen an add button; elsewhere this code
        // sets up no button.
        if (getActivity() instanceof FabHolder) {
            FloatingActionButton addButton = ((FabHolder) getActivity()).getFloatingActionButton();
            addButton.setOnClickListener(new ClickDispatcher(this, 12));
            addButton.show();
        }
    }

    /** Loaded on each return too: the editor saves or deletes while this list is paused and not listening. */
    @Override
    public void onResume() {
        super.onResume();
        loadIdentities();
    }

    @Override
    public void setupToolbar(AppToolbar toolbar) {
        super.setupToolbar(toolbar);
        setTitleRes(R.string.Identities);
    }

    public final void loadIdentities() {
        // Keeps only rows whose active column is true and sorts them by identity_name ascending;
        // the query runs on the io scheduler and its result is delivered on the main thread.
        Flowable<List> identities = Flowable.fromCallable(() -> (List) SecureDatabaseHelper.getInstance().getDao(UserIdentity.class)
                .queryBuilder().orderBy("identity_name", true).where().eq("active", Boolean.TRUE).query());
        // Tracked with addDisposable alongside the fragment's other subscriptions. Each call
        // starts a separate query, so two quick reloads deliver twice.
        addDisposable(identities.subscribeOn(Schedulers.io())
                .observeOn(UiSchedulers.mainThread())
                .subscribeWith(new MultiTypeSubscriber(this, getContext())));
    }

    public final void onClickButtonAdd() {
        // Opens the identity editor with no extras.
        startActivity(new Intent(getActivity(), IdentityActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IdentityChangedEvent event) {
        loadIdentities();
    }
}
