package unnamed;

import android.content.Context;

import com.dalmetix.android.sync.model.SyncFlow;

/** The site step of the sync: items whose site link broke are linked to a site again. */
public final class SiteSync {

    public PrefsRepository userPrefsDataStore;
    public SiteRepository siteRepository;
    public Context context;
    public SecureDatabaseHelper databaseHelper;

    public void sync(SyncFlow syncFlow) {
        siteRepository.repairBrokenSites();
    }
}
