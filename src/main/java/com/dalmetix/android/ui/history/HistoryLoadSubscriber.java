package com.dalmetix.android.ui.history;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.util.List;

import io.reactivex.subscribers.DisposableSubscriber;

import unnamed.ErrorLogger;

/**
 * Puts the loaded history rows in the list; from then on an empty list shows the "no data" view.
 */
public final class HistoryLoadSubscriber extends DisposableSubscriber<Object> {
    public final HistoryBaseFragment fragment;
    public final Context context;

    public HistoryLoadSubscriber(HistoryBaseFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onNext(Object rows) {
        fragment.adapter.setNewList((List) rows, false);
        fragment.progressView.setVisibility(View.GONE);
        fragment.recyclerView.setEmptyView(fragment.emptyView);
    }

    @Override
    public void onError(Throwable throwable) {
        ErrorLogger.log(throwable);
        fragment.progressView.setVisibility(View.GONE);
        fragment.recyclerView.setEmptyView(fragment.emptyView);
        if (context != null && throwable.getMessage() != null) {
            Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onComplete() {
    }
}
