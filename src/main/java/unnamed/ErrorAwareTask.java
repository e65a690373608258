/*
 * Completion callbacks for a background task whose behaviour is chosen by the mode fixed at
 * construction. On success, mode 0 reloads the current URL of the JS bridge carried in the
 * payload. Every other mode finishes the activity held in target and posts a sticky saved event
 * built from the payload's secure item. On failure, modes other than 0 defer to the superclass,
 * while mode 0 first logs all stored configuration rows as JSON and then logs the error.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteException;

import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.dalmetix.android.activity.SecureItemActivity;
import com.dalmetix.android.database.DatabaseHelperNonSecure;
import com.dalmetix.android.database.beans.Configuration;
import com.dalmetix.android.event.SecureItemDeleteEvent;
import com.dalmetix.android.event.SecureItemSavedEvent;
import com.dalmetix.android.ui.secure_item.ViewSecureItemActivity;

import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

public final class ErrorAwareTask extends BaseTask {

    /**
     * 0 selects the bridge branch; 1 and any other value select the activity branches, which
     * differ only in the activity type cast.
     */
    public final int mode;
    /**
     * Its type depends on mode: a SecureItemActivity, a ViewSecureItemActivity, or in mode 0 a
     * Callback whose context feeds onError.
     */
    public final Object target;
    public final Object payload;

    @Override
    public final void onSuccess() {
        switch (mode) {
            case 1:
                ((SecureItemActivity) target).finish();
                EventBus.getDefault().postSticky(new SecureItemSavedEvent(((SecureItemDeleteEvent) payload).secureItem));
                break;
            default:
                ((ViewSecureItemActivity) target).finish();
                EventBus.getDefault().postSticky(new SecureItemSavedEvent(((SecureItemDeleteEvent) payload).secureItem));
                break;
            case 0:
                JsBridgeEvent event = (JsBridgeEvent) payload;
                SecureBrowserJsBridge bridge = event.bridge;
                // Without a URL there is nothing to reload, so the bridge is left untouched.
                if (!StringChecks.isEmpty(bridge.url)) {
                    bridge.onUrlLoaded(bridge.url);
                }
                break;
        }
    }

    @Override
    public void onError(Throwable th) {
        if (mode != 0) {
            super.onError(th);
            return;
        }
        // Dumps the stored configuration before reporting the failure
        try {
            Dao<Configuration, ?> dao;
            dao = DatabaseHelperNonSecure.getInstance((Context) ((Callback) target).context).getDao(Configuration.class);
            Gson serializer = new Gson();
            List<Configuration> emptyList;
            try {
                emptyList = dao.queryForAll();
            } catch (SQLException | SQLiteException e) {
                Logger2.logWarning(e);
                emptyList = Collections.emptyList();
            }
            Logger2.logMessage(serializer.toJson(emptyList));
        } catch (Exception e2) {
            Logger2.logException(e2);
        }
        Logger2.logError(th, "error during getting data by email: defaults@local.install");
    }

    /**
     * The first argument is stored as target and the third as payload.
     */
    public ErrorAwareTask(Object event, Context context, Object callback, int mode) {
        super(context);
        this.mode = mode;
        this.target = event;
        this.payload = callback;
    }
}
