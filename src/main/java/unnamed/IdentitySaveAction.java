/*
 * Runs identity persistence as one step of an RxJava pipeline. apply receives the database helper,
 * saves or deactivates the fragment's identity, pushes it to V6 sync and returns an empty
 * Flowable. onConfirm builds the deactivation pipeline: the helper is fetched on the io scheduler,
 * the action is flat-mapped over it, and results go on the main thread to an EventDispatchTask
 * that the fragment keeps as a disposable.
 */
package unnamed;

import android.database.sqlite.SQLiteException;

import com.j256.ormlite.dao.Dao;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.Base;
import com.dalmetix.android.database.beans.UserIdentity;
import com.dalmetix.android.database.bll.KeyValueStore;
import com.dalmetix.android.fragment.IdentityFragment;
import com.dalmetix.android.ui.setupprogress.model.SetupProgress;
import com.dalmetix.android.v6.mapper.V6SyncMapper;

import java.sql.SQLException;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Mode 0 saves the fragment's identity. Any other mode deactivates it; onConfirm uses 3.
 */
public final class IdentitySaveAction implements ItemClickListener, Function<Object, Object>, ConfirmListener {
    public final int mode;
    public final IdentityFragment fragment;

    public IdentitySaveAction(IdentityFragment identityFragment, int i) {
        this.mode = i;
        this.fragment = identityFragment;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        try {
            IdentityFragment identityFragment = this.fragment;
            int i = mode;
            // obj must be a SecureDatabaseHelper, as the fromCallable source in onConfirm
            // supplies; anything else fails with ClassCastException, which is rethrown unchanged.
            SecureDatabaseHelper secureDatabaseHelper = (SecureDatabaseHelper) obj;
            switch (i) {
                case 0: {
                    Exception error;
                    try {
                        // isNew is read before save so that the check describes the identity as it
                        // was before this call.
                        boolean isNew = identityFragment.identity.isNew();
                        new IdentityRepository(secureDatabaseHelper).save(identityFragment.identity);
                        if (isNew) {
                            // a newly added identity completes this step of the setup progress
                            KeyValueStore store = new KeyValueStore(secureDatabaseHelper);
                            SetupProgress progress = store.getSetupProgress();
                            // The flag is written only when it is not already set, so later saves
                            // of new identities skip the extra store write.
                            if (!progress.getCreateYourIdentity()) {
                                progress.setCreateYourIdentity();
                                store.saveValue(progress, "setup_progress");
                            }
                        }
                        V6SyncMapper.syncUserIdentity(identityFragment.identity);
                        int bufferSize = Flowable.bufferSize();
                        return Flowable.empty();
                    } catch (SQLException e) {
                        error = e;
                    } catch (DataException e) {
                        error = e;
                    }
                    // A failure in save, the setup progress update or sync becomes an error signal
                    // instead of a thrown exception, and sync is skipped once an earlier step
                    // fails.
                    return Flowable.error(error);
                }
                default:
                    try {
                        Dao dao = secureDatabaseHelper.getDao(UserIdentity.class);
                        Base identity = identityFragment.identity;
                        // This is a soft delete: the row stays, with its active flag cleared and
                        // its modification time updated.
                        identity.setActive(false);
                        identity.setLastModifiedDateNow();
                        try {
                            OrmRepository.redactPassword(identity);
                            dao.update(identity);
                        } catch (SQLException | SQLiteException e) {
                            // Database failures are logged and wrapped in DataException, which
                            // reaches the outer catch and is rethrown, so flatMap reports it as an
                            // error.
                            Exception cause = e;
                            ErrorLogger.log(cause);
                            throw new DataException(cause);
                        }
                        V6SyncMapper.syncUserIdentity(identityFragment.identity);
                        int bufferSize = Flowable.bufferSize();
                    } catch (SQLException e) {
                        // A failure from getDao, or a SQLException from the sync call, surfaces as
                        // IllegalStateException.
                        throw new IllegalStateException(e);
                    }
                    return Flowable.empty();
            }
        } catch (Throwable th) {
            // Every throwable, checked or not, leaves apply unchanged through rethrow, because
            // this override declares no checked exceptions.
            throw rethrow(th);
        }
    }

    @Override // unnamed.ConfirmListener
    public void onConfirm() {
        IdentityFragment identityFragment = this.fragment;
        // getInstance runs inside the callable, so it executes on the io thread after
        // subscription, not on the caller's thread.
        Flowable source = Flowable.fromCallable(SecureDatabaseHelper::getInstance);
        // A new action in mode 3 does the deactivation; this listener's own mode plays no part in
        // onConfirm.
        IdentitySaveAction deactivateAction = new IdentitySaveAction(identityFragment, 3);
        Flowable result = source.flatMap(deactivateAction)
                .subscribeOn(Schedulers.io())
                .observeOn(UiSchedulers.mainThread());
        EventDispatchTask observer = new EventDispatchTask(identityFragment.getContext(), 2);
        result.subscribe(observer);
        // The observer is handed to the fragment's disposables so the fragment can dispose of the
        // subscription.
        identityFragment.addDisposable(observer);
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is needed, and
        // the erased cast throws the original throwable as it is; the method never returns
        // normally, and its return type only lets callers write throw.
        throw (T) thrown;
    }
}
