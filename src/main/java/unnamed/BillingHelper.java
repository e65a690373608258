package unnamed;

import android.content.Context;

/**
 * What the daily billing refresh of SyncJob runs with: the context the billing manager connects
 * from (ActionRunnable case 9) and the user preferences that keep the refresh stamp.
 */
public final class BillingHelper {
    public final Context context;
    public final int kind;
    public final PrefsRepository userPrefsDataStore;

    public BillingHelper(Context context, int kind) {
        this.context = context;
        this.kind = kind;
        this.userPrefsDataStore = AppGraph.component().userPrefsDataStoreProvider.get();
    }
}
