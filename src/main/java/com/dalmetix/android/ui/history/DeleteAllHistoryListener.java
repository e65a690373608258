/*
 * Positive-button handler of the delete-all history question. A click builds a job that
 * deactivates every history entry in the fragment's category on the io scheduler, shows a loading
 * dialog with the SavingData text while it runs, and delivers the outcome to a GroupRepository
 * observer on the main thread.
 */
package com.dalmetix.android.ui.history;

import android.content.DialogInterface;

import com.google.common.collect.Ordering;
import com.dalmetix.android.R;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import unnamed.DialogRequest;
import unnamed.Functions;
import unnamed.IndexedOnSubscribe;
import unnamed.LoadingDialog;
import unnamed.Result2;
import unnamed.UiSchedulers;

public final class DeleteAllHistoryListener implements DialogInterface.OnClickListener {

    public final HistoryBaseFragment fragment;

    public DeleteAllHistoryListener(HistoryBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Ordering dateOrdering = HistoryBaseFragment.dateOrdering;
        HistoryBaseFragment that = this.fragment;
        LoadingDialog progressDialog = new LoadingDialog(that);
        IndexedOnSubscribe source = new IndexedOnSubscribe(4);
        int bufferSize = Result2.bufferSize;
        // HistoryActionHandler type 2 casts each emitted item to a HistoryDao, so the
        // IndexedOnSubscribe(4) source must emit one.
        Flowable observable = Flowable.create(source, BackpressureStrategy.BUFFER).flatMap(new HistoryActionHandler(that, 2)).subscribeOn(Functions.ioScheduler).observeOn(UiSchedulers.mainThread());
        // The loading dialog is attached by transforming the stream before anything subscribes to
        // it.
        Result2 observable1 = (Result2) new DialogRequest(7, progressDialog, that.getText(R.string.SavingData)).transform(observable);
        GroupRepository observer = new GroupRepository(that, that.getContext(), 1);
        observable1.subscribe(observer);
        // The observer is subscribed first and then handed to the fragment's addDisposable.
        that.addDisposable(observer);
    }
}
