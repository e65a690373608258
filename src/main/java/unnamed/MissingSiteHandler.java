package unnamed;

import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.Site;

/**
 * Links a saved item that has a login URL but no site to the URL's site, made when none is known
 * yet. Runs off the main thread; a failure is only logged and the item stays without a site.
 */
public final class MissingSiteHandler implements Runnable {

    public final String loginUrl;
    public final SecureItem secureItem;
    public final SecureDatabaseHelper databaseHelper;

    public MissingSiteHandler(String loginUrl, SecureItem secureItem, SecureDatabaseHelper databaseHelper) {
        this.loginUrl = loginUrl;
        this.secureItem = secureItem;
        this.databaseHelper = databaseHelper;
    }

    @Override
    public void run() {
        try {
            SiteRepository sites = new SiteRepository(databaseHelper);
            Site site = sites.findSite(loginUrl);
            if (site == null) {
                site = sites.createSite(loginUrl);
            }
            secureItem.setSite(site);
            databaseHelper.getDao(SecureItem.class).update(secureItem);
        } catch (Exception e) {
            Logger2.error(e);
        }
    }
}
