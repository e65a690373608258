/*
 * Deactivates one history entry. Confirming the dialog, or running this as an Action, starts a job
 * that passes a HistoryDao to HistoryActionHandler type 3 on the io scheduler. The outcome goes to
 * a GroupRepository observer in mode 0 on the main thread.
 */
package com.dalmetix.android.ui.history;

import com.google.common.collect.Ordering;
import com.dalmetix.android.database.beans.History;

import io.reactivex.functions.Action;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import unnamed.DialogCallback;
import unnamed.Functions;
import unnamed.IndexedOnSubscribe;
import unnamed.Result2;
import unnamed.UiSchedulers;

public final class SaveHistoryAction implements Action, DialogCallback {
    public final HistoryBaseFragment fragment;
    public final History history;

    public SaveHistoryAction(HistoryBaseFragment fragment, History history) {
        this.fragment = fragment;
        this.history = history;
    }

    /** The delete question's confirm button. */
    @Override
    public final void onConfirm() {
        run();
    }

    @Override
    public final void run() {
        Ordering dateOrdering = HistoryBaseFragment.dateOrdering;
        HistoryBaseFragment that = this.fragment;
        IndexedOnSubscribe source = new IndexedOnSubscribe(4);
        int bufferSize = Result2.bufferSize;
        // Type 3 falls into the handler's default branch. That branch treats the target as a
        // History and writes it only while the entry is still active.
        Flowable observable = Flowable.create(source, BackpressureStrategy.BUFFER).flatMap(new HistoryActionHandler(this.history, 3)).subscribeOn(Functions.ioScheduler).observeOn(UiSchedulers.mainThread());
        // Unlike delete-all, this stream has no loading dialog, and the observer uses mode 0
        // instead of 1.
        GroupRepository observer = new GroupRepository(that, that.getContext(), 0);
        observable.subscribe(observer);
        that.addDisposable(observer);
    }
}
