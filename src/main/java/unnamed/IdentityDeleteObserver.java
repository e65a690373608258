/*
 * Receives the identity DAO from a Maybe. On success it marks the identity inactive, stamps its
 * modified date, updates the row and passes it to V6SyncMapper, then posts IdentityRemovedEvent
 * and reloads the fragment's list. The subscription's Disposable goes to the fragment, and any
 * failure is logged and shown as a long toast.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.dalmetix.android.database.beans.UserIdentity;
import com.dalmetix.android.event.IdentityRemovedEvent;
import com.dalmetix.android.fragment.IdentitiesFragment;
import com.dalmetix.android.v6.mapper.V6SyncMapper;
import com.j256.ormlite.dao.Dao;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;

/**
 * Deletes an identity from the identities list once the identity DAO is at hand: the row is kept,
 * marked inactive and stamped, as IdentitySaveAction does from the identity screen; the list then
 * reloads.
 */
public final class IdentityDeleteObserver implements MaybeObserver<Object> {
    public final IdentitiesFragment fragment;
    public final Context context;
    public final UserIdentity identity;

    public IdentityDeleteObserver(IdentitiesFragment fragment, Context context, UserIdentity identity) {
        this.fragment = fragment;
        this.context = context;
        this.identity = identity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        fragment.addDisposable(d);
    }

    @Override
    public void onSuccess(Object dao) {
        try {
            identity.setActive(false);
            identity.setLastModifiedDateNow();
            ((Dao) dao).update(identity);
            V6SyncMapper.syncUserIdentity(identity);
        } catch (Exception e) {
            // A failure in any step goes to onError, and the return skips both the event and the
            // reload. Steps that already ran, such as setActive, have still changed the identity
            // object.
            onError(e);
            return;
        }
        EventBus.getDefault().post(new IdentityRemovedEvent());
        fragment.loadIdentities();
    }

    @Override
    public void onError(Throwable e) {
        ErrorLogger.log(e);
        // With a null context the error is only logged.
        if (context != null) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * An empty Maybe, with no DAO, does nothing.
     */
    @Override
    public void onComplete() {
    }
}
