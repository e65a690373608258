/*
 * Business logic over the secure_item table: it saves, searches, counts, lists and deactivates
 * vault items through the SecureItem DAO handed to BaseBll, with helper DAOs for item data,
 * history and shares. Saving goes through saveItem, which gives new items ids, applies the
 * company-items policy, links a site, stores the item and then reconciles its data rows and setup
 * progress; saveItemWithProperties and createWebsiteItem then push a V6 sync. Deactivation marks
 * rows inactive and cascades to history and shares. Most list queries keep active items and drop
 * the "PG" type and rows flagged ea. SQLExceptions become DataException, and rethrow lets checked
 * throwables leave methods that declare none.
 */
package com.dalmetix.android.database.bll;

import android.database.sqlite.SQLiteConstraintException;
import android.text.TextUtils;

import com.j256.ormlite.cipher.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.dao.RawRowMapper;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.Where;
import com.dalmetix.android.beans.SecureItemProperties;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.Permission;
import com.dalmetix.android.database.beans.Folder;
import com.dalmetix.android.database.beans.Organization;
import com.dalmetix.android.database.beans.RecoverSecureItem;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.SecureItemData;
import com.dalmetix.android.database.beans.Site;
import com.dalmetix.android.database.beans.SiteUri;
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.ui.profile.Profiles;
import com.dalmetix.android.ui.profile.core.OrganizationProfile;
import com.dalmetix.android.ui.profile.core.Profile;
import com.dalmetix.android.ui.profile.core.ProfileType;
import com.dalmetix.android.ui.setupprogress.model.SetupProgress;
import com.dalmetix.android.v6.mapper.V6SyncMapper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AnalyticsTracker;
import unnamed.MultiTypeDispatcher;
import unnamed.AppLog;
import unnamed.BaseBll;
import unnamed.ForceCompanyItemsPolicy;
import unnamed.HistoryDao;
import unnamed.ItemColors;
import unnamed.MissingSiteHandler;
import unnamed.RecoverSecureItemDao;
import unnamed.SecureItemShareDao;
import unnamed.SecureDatabaseHelper;
import unnamed.SecureItemDataDao;
import unnamed.SiteDao;
import unnamed.WorkerSchedulers;

public final class SecureItemBll extends BaseBll {

    /**
     * Shared helper that the DAOs created on demand here are built from, such as SiteDao,
     * KeyValueStore, HistoryDao and MissingSiteHandler.
     */
    public final SecureDatabaseHelper databaseHelper;
    /**
     * Item-data DAO despite its name; used to reconcile an item's data rows on save and on
     * deactivation.
     */
    public final SecureItemDataDao secureItemDataBll;
    /**
     * History DAO; deactivate uses it to retire the item's history along with the item.
     */
    public final HistoryDao secureItemIndex;
    /**
     * Share DAO; deactivate uses it to retire the item's shares.
     */
    public final SecureItemShareDao itemSync;

    /**
     * The SecureItem DAO goes to the superclass, and the query methods below use it as this.dao; a
     * failure to obtain any DAO surfaces as SQLException.
     */
    public SecureItemBll(SecureDatabaseHelper databaseHelperSecure) throws SQLException {
        super(databaseHelperSecure.getDao(SecureItem.class));
        this.databaseHelper = databaseHelperSecure;
        this.secureItemDataBll = new SecureItemDataDao(databaseHelperSecure);
        this.secureItemIndex = new HistoryDao(databaseHelperSecure);
        this.itemSync = new SecureItemShareDao(databaseHelperSecure, 0);
    }

    /**
     * Order matters: the site is linked before save so the stored row carries it, and the item is
     * stored before its data rows are attached to it. With firstSync true the last-modified date
     * is left as it came in.
     */
    public final void saveItem(SecureItem secureItem, SecureItemProperties secureItemProperties, boolean firstSync) throws DataException {
        try {
            // Captured before the id is assigned, so the analytics check at the end sees whether
            // the item started out new.
            boolean isNew = secureItem.isNew();
            if (isNew) {
                // One random UUID serves as both id and uuid, giving the 36-character id that
                // fixUuidLengths checks for.
                String newId = UUID.randomUUID().toString();
                secureItem.setId(newId);
                secureItem.setUuid(newId);
                secureItem.setActive(true);
                secureItem.setCreatedDateNow();
            }
            new ForceCompanyItemsPolicy().applyToItem(secureItem, secureItemProperties);
            if (!firstSync) {
                secureItem.setLastModifiedDateNow();
            }
            // Website items get their site from the login URL; a null result is allowed and is
            // handled after the save.
            if (ItemType.from(secureItem) == ItemType.Website) {
                SiteDao siteDao = new SiteDao(this.databaseHelper);
                secureItem.setSite(siteDao.findByUrl(secureItem.getLoginUrl()));
            }
            secureItem.setSubTitle(secureItemProperties.getSubTitle(ItemType.from(secureItem)));
            save(secureItem);
            List<SecureItemData> secureItemData = new ArrayList<>();
            // Every data row from the properties is pointed at this item and stamped with fresh
            // created and modified dates before reconciliation.
            for (SecureItemData sid : secureItemProperties.getSecureItemData().values()) {
                sid.setSecureItem(secureItem);
                sid.setCreatedDateNow();
                sid.setLastModifiedDateNow();
                secureItemData.add(sid);
            }
            this.secureItemDataBll.synchronizeItemData(secureItem, secureItemData);
            KeyValueStore keyValueStore = new KeyValueStore(this.databaseHelper);
            ItemType itemType = ItemType.from(secureItem);
            // With no resolvable type the setup-progress step is skipped entirely.
            if (itemType != null) {
                SetupProgress setupProgress = keyValueStore.getSetupProgress();
                // The flag is written only on the first password save; later saves find it set and
                // skip the write.
                if (ItemType.Password.contains(itemType)) {
                    if (!setupProgress.getSavePassword()) {
                        setupProgress.setSavePassword();
                        keyValueStore.saveValue(setupProgress, "setup_progress");
                    }
                } else if (ItemType.SecureNotes.contains(itemType)) {
                    if (!setupProgress.getSaveSecureNote()) {
                        setupProgress.setSaveSecureNote();
                        keyValueStore.saveValue(setupProgress, "setup_progress");
                    }
                } else {
                    // Other types rewrite the setup progress unchanged.
                    keyValueStore.saveValue(setupProgress, "setup_progress");
                }
            }
            String loginUrl = secureItem.getLoginUrl();
            // When no site matched a non-empty URL, the lookup is retried on the io scheduler, so
            // this method returns without waiting for it.
            if (secureItem.getSite() == null && !TextUtils.isEmpty(loginUrl)) {
                WorkerSchedulers.io.scheduleDirect(new MissingSiteHandler(loginUrl, secureItem, this.databaseHelper));
            }
            // Only items that were new and have type name "PV" are reported.
            if (isNew && "PV".equals(secureItem.getSecureItemTypeName())) {
                new AnalyticsTracker().track(secureItem, "Password created");
            }
        } catch (Throwable th) {
            // The caught throwable is passed on unchanged, checked ones included, so DataException
            // reaches the caller as is.
            throw rethrow(th);
        }
    }

    /**
     * An empty or null query returns an empty list without touching the database. Quoted phrases
     * select full-text MATCH, otherwise each whitespace term becomes LIKE clauses; e.g. "\"bank\"
     * mail" matches 'bank', while "bank mail" gives two OR'd LIKE groups.
     */
    public final List search(String search) throws DataException {
        if (TextUtils.isEmpty(search)) {
            return Collections.emptyList();
        }
        try {
            // Single quotes are doubled so terms can sit inside SQL string literals, e.g. O'Neil
            // becomes O''Neil.
            String escaped = search.replace("'", "''");
            String searchQuery = toFtsMatchQuery(escaped.trim());
            if (TextUtils.isEmpty(searchQuery)) {
                searchQuery = toLikeClauses(escaped.trim());
            }
            // The @search placeholder is replaced textually by the built clause, which filters the
            // FTS table whose ids limit the outer select.
            GenericRawResults rawResults = this.dao.queryRaw("SELECT si.id FROM secure_item si LEFT JOIN secure_item_data sid_notes on sid_notes.secure_item_id = si.id and sid_notes.identifier = 'notes' LEFT JOIN secure_item_data sid_cc_type on sid_cc_type.secure_item_id= si.id and sid_cc_type.identifier='cardType' LEFT JOIN site site on si.site_id = site.id and site.active = 1 WHERE si.id IN (SELECT id FROM fts.secure_items_fts WHERE @search) ORDER BY si.name;".replace("@search", searchQuery), new MultiTypeDispatcher(17));
            QueryBuilder<SecureItem, String> qb = this.dao.queryBuilder();
            // The id rows from the raw query become an IN list, so the full SecureItem objects are
            // loaded in a second query.
            qb.where().in("id", (Iterable) rawResults.getResults());
            return qb.query();
        } catch (SQLException e) {
            throw new DataException(search, e);
        }
    }

    /**
     * Counts only active, non-ea items with exactly this type name.
     */
    public final long countByType(String type) throws DataException {
        try {
            QueryBuilder<SecureItem, String> qb = this.dao.queryBuilder();
            Where<SecureItem, String> where = qb.where();
            where.eq("secure_item_type_name", type).and().eq("active", true).and().eq("ea", false);
            return qb.countOf();
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    /**
     * Builds a new Website item owned by the profile for creation with the next color, stores
     * username, password, package name and autologin true as properties, saves it as a
     * non-first-sync change and pushes a V6 sync; the returned item carries its new id.
     */
    public final SecureItem createWebsiteItem(String name, String url, String username, String password, String packageName, Folder folder) {
        try {
            try {
                // saveItem may pass an SQLException through unchecked; this lets the catch below compile
                if (false) {
                    throw (SQLException) null;
                }
                SecureItem secureItem = new SecureItem(Profiles.INSTANCE.getProfileForCreation().name, Permission.OWNER);
                secureItem.setItemType(ItemType.Website);
                secureItem.setColor(ItemColors.nextColor());
                secureItem.setName(name);
                secureItem.setFolder(folder);
                secureItem.setLoginUrl(url);
                SecureItemProperties secureItemProperties = new SecureItemProperties();
                secureItemProperties.setString("password", password);
                secureItemProperties.setString("username", username);
                secureItemProperties.setBoolean("autologin", true);
                secureItemProperties.setString("android_package_name", packageName);
                saveItem(secureItem, secureItemProperties, false);
                V6SyncMapper.syncSecureItem(secureItem);
                return secureItem;
            } catch (SQLException e) {
                throw new DataException(e);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Items that are already inactive are processed only when keepHistory is true; otherwise the
     * call does nothing.
     */
    public final void deactivate(SecureItem secureItem, boolean keepHistory) {
        try {
            AppLog.debug("deactivate: %s: %s", secureItem.getId(), secureItem.getName());
            if (keepHistory || secureItem.isActive()) {
                try {
                    // The item's currently active data rows are reloaded and reconciled after
                    // deactiveButKeepData and before the active flag is cleared and written.
                    secureItem.deactiveButKeepData();
                    this.secureItemDataBll.synchronizeItemData(secureItem, this.secureItemDataBll.findActiveByItemId(secureItem.getId()));
                    secureItem.setActive(false);
                    secureItem.setLastModifiedDateNow();
                    try {
                        // A constraint violation on this write is logged and swallowed, so
                        // history, shares and V6 sync are still processed.
                        this.dao.createOrUpdate(secureItem);
                    } catch (SQLiteConstraintException e) {
                        AppLog.error(e, secureItem.getId());
                    }
                    this.secureItemIndex.deactivateItemHistory(secureItem);
                    this.itemSync.deactivateSharesForItem(secureItem);
                    V6SyncMapper.syncSecureItem(secureItem);
                } catch (SQLException e) {
                    throw new DataException(e);
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /** Whether an active item with the uuid exists. */
    public final boolean existsByUuid(String uuid) throws DataException {
        try {
            // SelectArg binds the uuid as a query parameter instead of placing it in the SQL text.
            return this.dao.queryBuilder().where().eq("uuid", new SelectArg(uuid)).and().eq("active", true).countOf() > 0;
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    /** Deactivates every active item of the organization's profile. */
    @SuppressWarnings("unchecked")
    public final void deactivateProfileItems(Organization organization) {
        // The list comes from getAllActiveSecureItems, so the same filter applies: active, not PG,
        // not ea, and matching the profile name unless the profile type is ALL.
        for (SecureItem item : (List<SecureItem>) getAllActiveSecureItems(new OrganizationProfile(organization))) {
            deactivate(item, false);
        }
    }

    /**
     * A null or empty id, or an id with no active item, returns quietly without error.
     */
    public final void deactivateById(String id) throws DataException {
        try {
            SecureItem secureItem;
            if (id != null && id.length() != 0) {
                QueryBuilder<SecureItem, String> qb = this.dao.queryBuilder();
                Where<SecureItem, String> where = qb.where();
                where.eq("id", id);
                where.and().eq("active", true);
                secureItem = (SecureItem) this.dao.queryForFirst(qb.prepare());
            } else {
                secureItem = null;
            }
            if (secureItem == null) {
                return;
            }
            deactivate(secureItem, false);
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    /**
     * Finds active items whose id is not 36 characters long, saves each again under a fresh UUID
     * with its active data rows, deactivates the old row and deletes any RecoverSecureItem record
     * kept under the old id.
     */
    public final void fixUuidLengths() throws DataException {
        SecureDatabaseHelper datasource = this.databaseHelper;
        try {
            // The row mapper keeps only the first column, so the results are plain id strings.
            GenericRawResults genericRawResults = this.dao.queryRaw("SELECT id FROM secure_item WHERE LENGTH(id) != 36 AND active = 1", (RawRowMapper<String>) (columnNames, resultColumns) -> resultColumns[0]);
            List<String> ids = genericRawResults == null ? null : genericRawResults.getResults();
            if (ids != null && !ids.isEmpty()) {
                AppLog.debug("fixUuidLengthForRestoredItems: " + String.join(", ", ids));
                List<SecureItem> secureItems = getItemsByIds(ids);
                RecoverSecureItemDao recoverSecureItemDao = new RecoverSecureItemDao(datasource.getDao(RecoverSecureItem.class));
                SecureItemDataDao secureItemDataDao = new SecureItemDataDao(datasource);
                if (secureItems != null) {
                    for (SecureItem secureItem : secureItems) {
                        List<SecureItemData> secureItemData = secureItemDataDao.findActiveByItemId(secureItem.getId());
                        String oldId = secureItem.getId();
                        // Data rows are keyed by identifier, so if two rows share one the later
                        // row wins.
                        SecureItemProperties sp = new SecureItemProperties();
                        for (SecureItemData sid : secureItemData) {
                            Map<String, SecureItemData> map = sp.getSecureItemData();
                            map.put(sid.getIdentifier(), sid);
                        }
                        // save a copy under a fresh id, then retire the item with the bad id
                        secureItem.setId(null);
                        // Saved as a non-first-sync change, so the copy gets a new modified date
                        // and a V6 sync push; saveItem also points the loaded data rows at the
                        // copy.
                        saveItemWithProperties(secureItem, sp, false);
                        // The old id is restored so deactivate and the recovery lookup act on the
                        // original row, not the copy.
                        secureItem.setId(oldId);
                        deactivate(secureItem, false);
                        RecoverSecureItem recoverSecureItem = recoverSecureItemDao.findById(secureItem.getId());
                        if (recoverSecureItem != null) {
                            recoverSecureItemDao.delete(recoverSecureItem);
                        }
                    }
                }
            }
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    public final void fixWindowsColor(SecureItem secureItem, String windowsColorName) {
        // The color update runs on the io scheduler, so the call returns before it is applied.
        WorkerSchedulers.io.scheduleDirect(() -> new FixWindowsColorUpdate(this, windowsColorName, secureItem).invoke());
    }

    public final List getItemsByIds(List ids) throws DataException {
        try {
            QueryBuilder<SecureItem, String> queryBuilder = this.dao.queryBuilder();
            // Ids with no active item are dropped from the result instead of raising an error.
            queryBuilder.where().in("id", (Iterable) ids).and().eq("active", true);
            return this.dao.query(queryBuilder.prepare());
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    /**
     * A null folder selects only items with no folder; any failure while building or running the
     * query is wrapped in DataException.
     */
    public final List getItemsInFolder(Profile profile, Folder folder, ItemType itemType) {
        try {
            try {
                QueryBuilder<SecureItem, String> qb = this.dao.queryBuilder();
                Where<SecureItem, String> where = activeItemsWhere(qb, profile, itemType);
                if (folder == null) {
                    where.and().isNull("folder_id");
                } else {
                    where.and().eq("folder_id", folder);
                }
                return where.query();
            } catch (Exception e) {
                throw new DataException(e);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final List getAllActiveSecureItems(Profile profile) {
        try {
            AppLog.debug("getAllActiveSecureItems: start");
            try {
                Dao folderDao = this.databaseHelper.getFolderDao();
                QueryBuilder<SecureItem, String> qb = this.dao.queryBuilder();
                activeItemsWhere(qb, profile, null);
                List<SecureItem> result = qb.query();
                for (SecureItem item : result) {
                    // Each item's folder is refreshed through the folder DAO so its fields are
                    // loaded beyond the foreign id.
                    folderDao.refresh(item.getFolder());
                }
                AppLog.debug("getAllActiveSecureItems: finish, size: %s", Integer.valueOf(result.size()));
                return result;
            } catch (SQLException e) {
                throw new DataException(e);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final List getAllActiveWithLoginUrl() {
        try {
            try {
                AppLog.debug("getAllActiveSecureItems: start");
                QueryBuilder<SecureItem, String> qb = this.dao.queryBuilder();
                Where<SecureItem, String> where = qb.where();
                where.eq("active", true).and().ne("secure_item_type_name", "PG").and().isNotNull("login_url").and().eq("ea", false);
                qb.orderBy("last_modified_date", false);
                List<SecureItem> result = qb.query();
                AppLog.debug("getAllActiveSecureItems: finish, size: %s", Integer.valueOf(result.size()));
                return result;
            } catch (SQLException e) {
                throw new DataException(e);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final List getItemsWithSite() throws DataException {
        OrmLiteSqliteOpenHelper helper = this.databaseHelper;
        try {
            Dao<Site, String> siteDao = helper.getDao(Site.class);
            // Turns on the ORMLite object cache for the Site DAO, and it stays on for later users
            // of that DAO.
            siteDao.setObjectCache(true);
            QueryBuilder<Site, String> siteQb = siteDao.queryBuilder();
            siteQb.where().isNull("id");
            // The joined Site condition id IS NULL is added to the item conditions, so with the
            // left join this keeps active Website items that have a login URL and a site_id with
            // no matching site row.
            List<SecureItem> secureItems = helper.getDao(SecureItem.class).queryBuilder().leftJoin(siteQb).where().eq("type", ItemType.toType(ItemType.Website)).and().isNotNull("site_id").and().eq("active", true).and().isNotNull("login_url").query();
            return secureItems;
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    /**
     * Unlike the other queries this throws SQLException directly, and folder must not be null
     * since its id is read.
     */
    public final long countInFolder(Folder folder) throws SQLException {
        QueryBuilder<SecureItem, String> qb = this.dao.queryBuilder();
        Where<SecureItem, String> where = qb.where();
        where.eq("active", true).and().eq("folder_id", folder.getId());
        return qb.countOf();
    }

    public final long countByProfileAndType(Profile profile, ItemType itemType) throws SQLException {
        QueryBuilder<SecureItem, String> qb = this.dao.queryBuilder();
        activeItemsWhere(qb, profile, itemType);
        return qb.countOf();
    }

    /**
     * Builds unsaved Website items, one per active recommended site in the site "order" column;
     * three sites give an array of three. A failed site query yields an empty array, and a failed
     * URI lookup only leaves that item's login URL unset.
     */
    public final SecureItem[] getRecommendedItems() throws DataException {
        OrmLiteSqliteOpenHelper helper = this.databaseHelper;
        try {
            Dao<Site, String> siteDao = helper.getDao(Site.class);
            siteDao.setObjectCache(true);
            Dao<SiteUri, String> suDao = helper.getDao(SiteUri.class);
            List<Site> siteList = Collections.emptyList();
            try {
                QueryBuilder<Site, String> siteQb = siteDao.queryBuilder();
                Where<Site, String> where = siteQb.where();
                where.eq("recommended", true).and().eq("active", true);
                siteQb.orderBy("order", true);
                siteList = siteDao.query(siteQb.prepare());
            } catch (SQLException e) {
                AppLog.error(e);
            }
            SecureItem[] items = new SecureItem[siteList.size()];
            for (int i = 0; i < siteList.size(); i++) {
                Site site = siteList.get(i);
                SecureItem item = new SecureItem(Profiles.INSTANCE.getProfileForCreation().name, Permission.OWNER);
                SiteUri firstSiteUri;
                try {
                    QueryBuilder<SiteUri, String> suBuilder = suDao.queryBuilder();
                    Where<SiteUri, String> where2 = suBuilder.where();
                    where2.eq("active", true).and().eq("site_id", site);
                    firstSiteUri = suDao.queryForFirst(suBuilder.prepare());
                } catch (SQLException e2) {
                    AppLog.error(e2);
                    firstSiteUri = null;
                }
                if (firstSiteUri != null) {
                    item.setLoginUrl(firstSiteUri.getUri());
                }
                item.setItemType(ItemType.Website);
                item.setSite(site);
                item.setName(site.getFriendlyName());
                items[i] = item;
            }
            return items;
        } catch (SQLException exception) {
            throw new DataException(exception);
        }
    }

    /**
     * Returns active, non-ea Website items whose site_id is in the given list.
     */
    public final List getWebsiteItemsBySiteIds(List siteIdList) throws DataException {
        try {
            QueryBuilder<SecureItem, String> qb = this.dao.queryBuilder();
            qb.where().eq("type", ItemType.toType(ItemType.Website)).and().in("site_id", (Iterable) siteIdList).and().eq("active", true).and().eq("ea", false);
            return this.dao.query(qb.prepare());
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    public final void updatePgPassword(String password) {
        try {
            try {
                QueryBuilder<SecureItem, String> qb = this.dao.queryBuilder();
                // Takes the first item with type name PG whether or not it is active; when none
                // exists the method does nothing.
                qb.where().eq("secure_item_type_name", "PG");
                SecureItem secureItemPg = qb.queryForFirst();
                if (secureItemPg == null) {
                    return;
                }
                SecureItemData secureItemData = new SecureItemData();
                secureItemData.setIdentifier("password");
                secureItemData.setValue(password);
                secureItemData.setSecureItem(secureItemPg);
                secureItemData.setCreatedDateNow();
                secureItemData.setActive(true);
                // The new password is handed to HistoryDao as a history entry for that item; no
                // item-data row is written through secureItemDataBll here.
                new HistoryDao(this.databaseHelper).recordHistory(secureItemPg, secureItemData);
            } catch (Exception e) {
                throw new DataException(e);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * With firstSync true the modified date is kept and no V6 sync push is made.
     */
    public final void saveItemWithProperties(SecureItem secureItem, SecureItemProperties secureItemProperties, boolean firstSync) {
        try {
            try {
                // saveItem may pass an SQLException through unchecked; this lets the catch below compile
                if (false) {
                    throw (SQLException) null;
                }
                saveItem(secureItem, secureItemProperties, firstSync);
                if (!firstSync) {
                    V6SyncMapper.syncSecureItem(secureItem);
                }
            } catch (SQLException e) {
                throw new DataException(e);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Quoted phrases in the query become an FTS MATCH clause; empty when there are none
    public static String toFtsMatchQuery(String query) {
        StringBuilder sb = new StringBuilder();
        // The lazy pattern pairs each quote with the next one; an unmatched quote is ignored.
        // Phrases are joined with no separator, so "\"a\" \"b\"" yields MATCH 'ab'.
        Pattern pattern = Pattern.compile("\".*?\"");
        Matcher matcher = pattern.matcher(query);
        while (matcher.find()) {
            String group = matcher.group();
            sb.append(group.replace("\"", ""));
        }
        String finalQuery = sb.length() > 0 ? String.format("secure_items_fts MATCH '%s'", sb).toString() : sb.toString();
        return finalQuery;
    }

    public static String toLikeClauses(String query) {
        StringBuilder sb = new StringBuilder();
        // Each whitespace-separated term gets its own group testing four body columns, with groups
        // joined by OR; "bank mail" gives two groups, so a row matches if any term appears in any
        // column.
        Object[] terms = query.split("\\s+");
        for (String q : (String[]) terms) {
            if (sb.length() == 0) {
                sb.append("(body_si LIKE '%" + q + "%' OR body_sid LIKE '%" + q + "%' OR body_tag LIKE '%" + q + "%' OR body_folder LIKE '%" + q + "%' )");
            } else {
                sb.append(" OR (body_si LIKE '%" + q + "%' OR body_sid LIKE '%" + q + "%' OR body_tag LIKE '%" + q + "%' OR body_folder LIKE '%" + q + "%' )");
            }
        }
        String finalQuery = sb.toString();
        return finalQuery;
    }

    /**
     * Adds the base filter to the builder's Where and returns it, so callers can chain further
     * and() conditions. A null profile or type ALL skips the profile filter; a type with children
     * matches on type name, any other type on the type column.
     */
    public static Where activeItemsWhere(QueryBuilder qb, Profile profile, ItemType itemType) {
        try {
            Where where = qb.where();
            where.eq("active", true).and().ne("secure_item_type_name", "PG").and().eq("ea", false);
            if (profile != null && profile.getType() != ProfileType.ALL) {
                where.and().eq("profile_id", profile.name);
            }
            if (itemType != null) {
                if (itemType.hasChildren()) {
                    where.and().eq("secure_item_type_name", ItemType.toSecureItemType(itemType));
                } else {
                    where.and().eq("type", ItemType.toType(itemType));
                }
            }
            return where;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked at run time and the original throwable is thrown
        // as is; the return type is never produced but lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
