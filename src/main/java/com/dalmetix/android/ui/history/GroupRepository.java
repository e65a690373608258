package com.dalmetix.android.ui.history;

import android.content.Context;
import android.widget.Toast;

import io.reactivex.subscribers.DisposableSubscriber;

import unnamed.ErrorLogger;

/**
 * Ends a change to the history list (0: one entry deactivated, 1: the whole category deleted):
 * the list is loaded again once the change completes; an error is logged and shown.
 */
public final class GroupRepository extends DisposableSubscriber<Object> {
    public final HistoryBaseFragment fragment;
    public final Context context;
    public final int kind;

    public GroupRepository(HistoryBaseFragment fragment, Context context, int kind) {
        this.fragment = fragment;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onNext(Object ignored) {
    }

    @Override
    public void onError(Throwable throwable) {
        ErrorLogger.log(throwable);
        if (context != null && throwable.getMessage() != null) {
            Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onComplete() {
        if (fragment.isAdded()) {
            fragment.loadHistory();
        }
    }
}
