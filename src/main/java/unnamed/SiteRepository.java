/*
 * Keeps locally stored sites in step with a remote site lookup and links stored secure items to
 * them. Lookups fetch site records by URL from the ApiClient and pass them to
 * SecureItemShareDao.importSiteImages. The local copy is then read back through SiteDao.findByUrl.
 * When no local match exists, createSite writes a new Site plus one SiteUri. All methods share the
 * database helper and API client fixed at construction.
 */
package unnamed;

import com.google.common.base.Joiner;
import com.dalmetix.android.app.App;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.bll.SecureItemBll;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.Site;
import com.dalmetix.android.database.beans.SiteUri;
import com.dalmetix.android.http.exception.ServerException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public final class SiteRepository {
    public final SecureDatabaseHelper database;
    public final ApiClient siteLookup;

    public SiteRepository(SecureDatabaseHelper secureDatabaseHelper) {
        this.database = secureDatabaseHelper;
        App app = App.instance;
        AppServiceLocator serviceLocator = AppComponentProvider.serviceLocator();
        // The API client is taken once from the app-wide service locator and kept for every later
        // lookup.
        this.siteLookup = (ApiClient) serviceLocator.organizationDaoLazy.get();
        JsonSerializer jsonSerializer = (JsonSerializer) serviceLocator.cryptoLazy.get();
        PrefStore prefStore = (PrefStore) serviceLocator.sharedPrefsLazy.get();
    }

    public final Site createSite(String name) {
        try {
            Site site = new Site();
            // The uuid is cleared and a fresh random UUID string becomes the id. Name and friendly
            // name both take the given text, which repairBrokenSites passes as a login URL.
            site.setUuid(null);
            site.setActive(true);
            site.setCreatedDateNow();
            site.setLastModifiedDateNow();
            site.setId(UUID.randomUUID().toString());
            site.setName(name);
            site.setFriendlyName(name);
            // The site row is written first. The SiteUri built below points back to it and copies
            // its timestamps, so both records carry identical creation and modification times.
            new SecureItemShareDao(this.database, 1).insert(site);
            SiteUri siteUri = new SiteUri();
            siteUri.setActive(true);
            siteUri.setCreatedDateUtc(site.getCreatedDateUtc());
            siteUri.setLastModifiedDateUtc(site.getLastModifiedDateUtc());
            siteUri.setUrl(name);
            siteUri.setName(name);
            siteUri.setId(UUID.randomUUID().toString());
            siteUri.setSite(site);
            siteUri.setSource("detection");
            new SiteDao(this.database).insert(siteUri);
            return site;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Refreshes the local records matching str from the service and then returns the local match.
     * It returns null when the service answers with a ServerException, and wraps any other failure
     * in DataException.
     */
    public final Site findSite(String str) throws DataException {
        SecureDatabaseHelper secureDatabaseHelper;
        ApiClient dalmeTixApi;
        try {
            dalmeTixApi = this.siteLookup;
            secureDatabaseHelper = this.database;
            // The import runs before findByUrl so the query can see records fetched just now.
            new SecureItemShareDao(secureDatabaseHelper, 1).importSiteImages(dalmeTixApi.getSitesByUrl(str), false);
            return new SiteDao(secureDatabaseHelper).findByUrl(str);
        } catch (ServerException unused) {
            return null;
        } catch (Exception e) {
            throw new DataException(e);
        }
    }

    /**
     * Relinks each item from getItemsWithSite to a site found or created by its login URL, then
     * saves the items in one database task. It returns false only when the list is empty. It
     * returns true both on success and when an exception was caught and logged.
     */
    public final boolean repairBrokenSites() {
        ApiClient dalmeTixApi = this.siteLookup;
        SecureDatabaseHelper secureDatabaseHelper = this.database;
        try {
            SecureItemBll secureItemBll = new SecureItemBll(secureDatabaseHelper);
            List<SecureItem> itemsWithSite = secureItemBll.getItemsWithSite();
            if (itemsWithSite.isEmpty()) {
                return false;
            }
            Logger2.info("%d websites have broken sites relation", Integer.valueOf(itemsWithSite.size()));
            SecureItemShareDao secureItemShareDao = new SecureItemShareDao(secureDatabaseHelper, 1);
            SiteDao siteDao = new SiteDao(secureDatabaseHelper);
            ArrayList arrayList = new ArrayList();
            // Login URLs are sent in batches of 50. With 120 items, the loop issues two requests
            // of 50 and the check after the loop sends the remaining 20.
            for (SecureItem secureItem : itemsWithSite) {
                arrayList.add(secureItem.getLoginUrl());
                if (arrayList.size() >= 50) {
                    Logger2.info("getSitesByUrl: %s", Joiner.on(", ").skipNulls().join(arrayList));
                    secureItemShareDao.importSiteImages(dalmeTixApi.getSitesByUrls2(arrayList), false);
                    arrayList.clear();
                }
            }
            if (!arrayList.isEmpty()) {
                Logger2.info("getSitesByUrl: %s", Joiner.on(", ").skipNulls().join(arrayList));
                secureItemShareDao.importSiteImages(dalmeTixApi.getSitesByUrls2(arrayList), false);
            }
            // This pass runs only after every batch is imported, so findByUrl sees all sites the
            // service returned. Items still unmatched get a new local site from createSite.
            for (SecureItem secureItem2 : itemsWithSite) {
                Site byUrl = siteDao.findByUrl(secureItem2.getLoginUrl());
                if (byUrl == null) {
                    secureItem2.setSite(createSite(secureItem2.getLoginUrl()));
                    Logger2.info("Site not found: %s", secureItem2.getLoginUrl());
                } else {
                    secureItem2.setSite(byUrl);
                }
            }
            secureItemBll.runTask(new DatabaseTask(6, itemsWithSite, false, secureItemBll));
            Logger2.info("finish fix of broken websites");
            return true;
        } catch (Exception e) {
            Logger2.error(e);
            return true;
        }
    }

    /**
     * Collects the secure items linked to any of the given URLs, keeping one item per id. An item
     * matched by several URLs appears once, as the first instance seen. A null or empty array
     * yields an empty list, and the order follows the HashMap rather than the input.
     */
    public final ArrayList findItemsForSites(String[] strArr) {
        try {
            HashMap map = new HashMap();
            if (strArr != null && strArr.length > 0) {
                SiteDao siteDao = new SiteDao(this.database);
                for (String str : strArr) {
                    ArrayList<SecureItem> itemsByUrl = siteDao.findItemsByUrl(str);
                    if (itemsByUrl != null) {
                        for (SecureItem secureItem : itemsByUrl) {
                            String id = secureItem.getId();
                            if (!map.containsKey(id)) {
                                map.put(id, secureItem);
                            }
                        }
                    }
                }
            }
            return new ArrayList(map.values());
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
