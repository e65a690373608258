/*
 * Repository over ORMLite DAOs; the constructor's type picks the entity the base OrmRepository
 * works on: 1 gives the Site DAO with its object cache on, 2 the StorageRegion DAO, and any other
 * value the SecureItemShare DAO. Methods build queries with UpdateBuilder or QueryBuilder, mostly
 * binding values through SelectArg, and turn SQLException into DataException. The share methods
 * query share columns and findDefaultStorageRegion casts to StorageRegion, so each expects the
 * instance built with the matching type. Several methods pass any Throwable through rethrow, which
 * lets checked exceptions escape without throws clauses.
 */
package unnamed;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.Policy;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.SecureItemShare;
import com.dalmetix.android.database.beans.ShareBatch;
import com.dalmetix.android.database.beans.Site;
import com.dalmetix.android.database.beans.SiteImage;
import com.dalmetix.android.database.beans.StorageRegion;
import com.dalmetix.android.database.beans.UserInfo;
import com.dalmetix.android.database.bll.SecureItemBll;
import com.dalmetix.android.http.beans.SiteHttpBean;
import com.dalmetix.android.policy.Policies;
import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.ui.profile.Profiles;
import com.dalmetix.android.ui.secure_item.core.SiteImagesMapping;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class SecureItemShareDao extends OrmRepository {
    /**
     * Used to reach the UserInfo and SecureItem DAOs and to build SecureItemBll.
     */
    public final SecureDatabaseHelper helper;

    public SecureItemShareDao(final SecureDatabaseHelper helper, final int type) {
        super(createDao(helper, type));
        this.helper = helper;
    }

    /**
     * Any failure from getDao is rethrown unchecked, so the return null after it is never reached.
     */
    private static Dao createDao(final SecureDatabaseHelper secureDatabaseHelper, final int type) {
        try {
            switch (type) {
                default:
                    return secureDatabaseHelper.getDao(SecureItemShare.class);
                case 1:
                    final Dao dao = secureDatabaseHelper.getDao(Site.class);
                    // With the object cache on, the Site DAO can hand back cached Site objects on
                    // repeated reads.
                    dao.setObjectCache(true);
                    return dao;
                case 2:
                    return secureDatabaseHelper.getDao(StorageRegion.class);
            }
        } catch (Throwable t) {
            rethrow(t);
            return null;
        }
    }

    /**
     * Sets every active share of the item to inactive and stamps last_modified_date with the
     * current Clock time as a string; shares that are already inactive keep their date.
     */
    public void deactivateSharesForItem(final SecureItem secureItem) throws DataException {
        final String now = Clock.now().toString();
        try {
            final UpdateBuilder updateBuilder = dao.updateBuilder();
            updateBuilder.updateColumnValue("active", new SelectArg(Boolean.FALSE)).updateColumnValue("last_modified_date", new SelectArg(now)).where().eq("secure_item_id", new SelectArg(secureItem)).and().eq("active", new SelectArg(Boolean.TRUE));
            updateBuilder.update();
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    /** The company policy that keeps company items out of emergency access. */
    private static boolean isCompanyItemsRestrictedFromEa() {
        // A missing policy counts as off; otherwise the display value must parse as true, ignoring
        // case.
        final Policy policy = Policies.INSTANCE.get(Policy.Identifier.RESTRICT_COMPANY_ITEMS_FROM_EA);
        return policy != null && Boolean.parseBoolean(policy.getDisplayValue());
    }

    /**
     * Returns a new list, in input order, without items shared to the user by another owner. When
     * includeOrganizationItems is false and the company-items-from-EA policy is on, all active organization items are
     * also removed. A null includeOrganizationItems throws on unboxing.
     */
    public ArrayList filterUnsharedItems(final List list, final Boolean includeOrganizationItems) {
        try {
            // Holds the last share read, so a failure can log it as JSON.
            SecureItemShare secureItemShare = null;
            try {
                final HashSet<String> excludedIds = new HashSet<>();
                for (final Object entry : dao.queryForEq("active", new SelectArg(Boolean.TRUE))) {
                    final SecureItemShare share = (SecureItemShare) entry;
                    secureItemShare = share;
                    final ShareBatch shareBatch = share.getShareBatch();
                    // Shares with no batch, or from a batch the user owns, do not exclude their
                    // item.
                    if (shareBatch == null || shareBatch.isOwner()) {
                        continue;
                    }
                    final SecureItem secureItem = share.getSecureItem();
                    // A share without an item adds nothing to the excluded ids.
                    if (secureItem == null) {
                        continue;
                    }
                    excludedIds.add(secureItem.getId());
                }
                if (!includeOrganizationItems && isCompanyItemsRestrictedFromEa()) {
                    // Organization items are read through a new SecureItemBll on the same helper.
                    final Iterator<SecureItem> organizationItems = new SecureItemBll(helper).getAllActiveSecureItems(Profiles.INSTANCE.getOrganizationProfile()).iterator();
                    while (organizationItems.hasNext()) {
                        excludedIds.add(organizationItems.next().getId());
                    }
                }
                final ArrayList result = new ArrayList(list.size());
                for (final SecureItem item : (List<SecureItem>) list) {
                    if (!excludedIds.contains(item.getId())) {
                        result.add(item);
                    }
                }
                return result;
            } catch (Exception e) {
                // Non-null only if at least one share was read before the failure.
                if (secureItemShare != null) {
                    Logger2.debug(new JsonSerializer().toJson(secureItemShare));
                }
                throw new DataException(e);
            }
        } catch (Throwable t) {
            // DataException and any other Throwable leave here unchecked, so the return null below
            // is never reached.
            rethrow(t);
        }
        return null;
    }

    /**
     * Returns every share of the batch, active or not, matched on share_group.
     */
    public List findSharesByBatch(final ShareBatch shareBatch) {
        try {
            try {
                return dao.queryBuilder().where().eq("share_group", new SelectArg(shareBatch)).query();
            } catch (SQLException e) {
                throw new DataException(e);
            }
        } catch (Throwable t) {
            rethrow(t);
            return null;
        }
    }

    /**
     * Resolves in this order: the active region whose code equals the backup-location policy
     * value, then the signed-in user's region, then null. With an empty policy value it goes
     * straight to the user lookup.
     */
    public StorageRegion findDefaultStorageRegion() throws DataException {
        try {
            final Policy policy = Policies.INSTANCE.get(Policy.Identifier.CHOOSE_LOCATION_FOR_ONLINE_BACKUPS);
            String displayValue;
            if (policy == null) {
                displayValue = null;
            } else {
                displayValue = policy.getDisplayValue();
            }
            // A missing policy gives a null value, and empty or null skips the region query.
            if (!StringHelper.isEmpty(displayValue)) {
                final StorageRegion storageRegion;
                try {
                    storageRegion = (StorageRegion) dao.queryBuilder().where().eq("code", displayValue).and().eq("active", Boolean.TRUE).queryForFirst();
                } catch (Exception e) {
                    throw new DataException(e);
                }
                // No active region with that code also falls back to the user's region.
                if (storageRegion != null) {
                    return storageRegion;
                }
            }
            // fall back to the storage region of the signed-in user
            final Dao userInfoDao = helper.getDao(UserInfo.class);
            // The user is matched by the email held in MemoryStore, and a query error is logged
            // and treated as no user.
            final String email = MemoryStore.INSTANCE.EMAIL;
            UserInfo userInfo;
            try {
                userInfo = (UserInfo) userInfoDao.queryBuilder().where().eq("email", email).queryForFirst();
            } catch (SQLException | IllegalStateException e) {
                Logger2.error(e);
                userInfo = null;
            }
            if (userInfo == null) {
                return null;
            }
            // Returns the value stored on the user, typed as a StorageRegion.
            return userInfo.getStorageRegionUuid();
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    /**
     * Collects the names of active items joined with the active shares of the batch's group,
     * sorted ascending by name; only the name column is selected, so other fields of the loaded
     * rows stay unset.
     */
    public ArrayList<String> getItemNamesInBatch(final ShareBatch shareBatch) throws DataException {
        try {
            final QueryBuilder queryBuilder = dao.queryBuilder();
            queryBuilder.where().eq("active", Boolean.TRUE).and().eq("share_group", shareBatch.getShareGroup());
            final QueryBuilder itemQueryBuilder = helper.getDao(SecureItem.class).queryBuilder();
            itemQueryBuilder.leftJoin(queryBuilder).where().eq("active", Boolean.TRUE);
            itemQueryBuilder.orderBy("name", true);
            itemQueryBuilder.selectColumns("name");
            final List rows = itemQueryBuilder.query();
            final ArrayList<String> names = new ArrayList<>(rows.size());
            final Iterator<SecureItem> iterator = rows.iterator();
            while (iterator.hasNext()) {
                names.add(iterator.next().getName());
            }
            return names;
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    /**
     * The list given to SiteImageCollector is the same one passed to downloadImages after runBatch
     * returns.
     */
    public void importSiteImages(final SiteHttpBean[] beans, final boolean updateExisting) {
        final ArrayList<SiteImage> list = new ArrayList<>();
        runBatch(new SiteImageCollector(this, beans, updateExisting, list));
        SiteImagesMapping.INSTANCE.downloadImages(list);
    }

    /**
     * Overwrites id, share_group, both dates and active on the rows matching the share's batch and
     * item; returns true when at least one row changed.
     */
    public boolean updateShare(final SecureItemShare secureItemShare) {
        try {
            try {
                final UpdateBuilder updateBuilder = dao.updateBuilder();
                updateBuilder.updateColumnValue("id", new SelectArg(secureItemShare.getId()));
                updateBuilder.updateColumnValue("share_group", new SelectArg(secureItemShare.getShareBatch()));
                updateBuilder.updateColumnValue("last_modified_date", new SelectArg(secureItemShare.getLastModifiedDate()));
                updateBuilder.updateColumnValue("created_date", new SelectArg(secureItemShare.getCreatedDate()));
                updateBuilder.updateColumnValue("active", new SelectArg(secureItemShare.isActive()));
                updateBuilder.where().eq("share_group", secureItemShare.getShareBatch()).and().eq("secure_item_id", secureItemShare.getSecureItem());
                return updateBuilder.update() > 0;
            } catch (SQLException e) {
                throw new DataException(e);
            }
        } catch (Throwable t) {
            rethrow(t);
            return false;
        }
    }

    /**
     * Runs a BatchShareTask for the batch and list through runBatch, and any Exception from it
     * becomes a DataException.
     */
    public void replaceShares(final ShareBatch shareBatch, final List list) throws DataException {
        try {
            runBatch(new BatchShareTask(this, shareBatch, list, 7));
        } catch (Exception e) {
            throw new DataException(e);
        }
    }

    /**
     * The cast to the type parameter is unchecked, so any Throwable, checked or not, is thrown
     * without being declared; this method always throws.
     */
    private static <T extends Throwable> void rethrow(Throwable t) throws T {
        throw (T) t;
    }

}
