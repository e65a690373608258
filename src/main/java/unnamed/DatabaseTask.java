/*
 * Runs one of several batched database jobs, chosen by an integer kind and given two untyped
 * objects whose meaning and order depend on that kind. Each branch of run casts target and payload
 * to the types it expects, so a caller must pair the kind with matching objects or the cast fails
 * with ClassCastException. The jobs clear organization folders and items, store site domains,
 * replace global equivalent-domain rows, update item stats, deactivate a share batch, remove
 * duplicate shared items, and save items. Callers such as
 * EquivalentDomainsDao.syncGlobalEquivalentDomains build a task and pass it to runBatch.
 */
package unnamed;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.Permission;
import com.dalmetix.android.database.beans.Base;
import com.dalmetix.android.database.beans.EquivalentDomains;
import com.dalmetix.android.database.beans.EquivalentDomainsType;
import com.dalmetix.android.database.beans.Folder;
import com.dalmetix.android.database.beans.Organization;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.SecureItemShare;
import com.dalmetix.android.database.beans.SecureItemStats;
import com.dalmetix.android.database.beans.Share;
import com.dalmetix.android.database.beans.ShareBatch;
import com.dalmetix.android.database.beans.SiteDomain;
import com.dalmetix.android.database.bll.SecureItemBll;
import com.dalmetix.android.http.beans.SiteDomainHttpBean;
import com.dalmetix.android.sync.core.AccountSync;
import com.dalmetix.android.ui.profile.core.OrganizationProfile;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.joda.time.base.AbstractInstant;

public final class DatabaseTask extends BatchTask {
    /**
     * Selects the branch of run: 0 to 5 each have their own case, and any other value, negative
     * ones included, falls to the default branch that saves secure items.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public DatabaseTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    // Same as above, with the two objects passed in the opposite order
    public DatabaseTask(int kind, Object payload, boolean reversed, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() throws DataException, SQLException {
        Object target = this.target;
        Object payload = this.payload;
        switch (this.kind) {
            case 0:
                // Kind 0: target is the AccountSync and payload the list of organizations; for
                // each one, every folder of its profile is deleted and every active item is
                // deactivated with the flag false.
                final AccountSync sync = (AccountSync) target;
                SecureItemBll bll = new SecureItemBll(sync.getDbHelper());
                FolderRepository folderRepository = new FolderRepository(sync.getDbHelper());
                for (Organization org : (List<Organization>) payload) {
                    OrganizationProfile profile = new OrganizationProfile(org);
                    List<Folder> folders = folderRepository.getFolders(profile);
                    for (Folder folder : folders) {
                        folderRepository.deleteFolder(folder);
                    }
                    List<SecureItem> items = bll.getAllActiveSecureItems(profile);
                    for (SecureItem item : items) {
                        bll.deactivate(item, false);
                    }
                }
                return;
            case 1:
                // Kind 1: target is the array of site domains and payload the DAO; each one is
                // copied field by field into a new SiteDomain and upserted.
                SiteDomainHttpBean[] siteDomains = (SiteDomainHttpBean[]) target;
                DalmeTixDao dao = (DalmeTixDao) payload;
                for (SiteDomainHttpBean siteDomainHttpBean : siteDomains) {
                    SiteDomain domain = new SiteDomain();
                    domain.setActive(siteDomainHttpBean.isActive());
                    domain.setCreatedDate(siteDomainHttpBean.getCreatedDate());
                    domain.setLastModifiedDate(siteDomainHttpBean.getLastModifiedDate());
                    domain.setDomain(siteDomainHttpBean.getDomain());
                    domain.setUuid(siteDomainHttpBean.getUuid());
                    try {
                        dao.insertOrUpdate(domain);
                    } catch (Exception e) {
                        // If the upsert fails, the row already stored under the same uuid is
                        // looked up and deleted, and the domain is inserted again. Nothing from
                        // this recovery is rethrown, so one failing domain does not stop the loop
                        // over the rest.
                        try {
                            Logger2.debug("Error during inserting: %s", new JsonSerializer().toJson(domain));
                            String uuid = domain.getUuid();
                            SiteDomain existed;
                            try {
                                existed = (SiteDomain) dao.dao.queryBuilder().
                                        where().eq("uuid", uuid).queryForFirst();
                            } catch (Exception exception) {
                                throw new DataException(exception);
                            }
                            // When no row has that uuid, the domain is not written by this step
                            // and only the first error is logged.
                            if (existed != null) {
                                Logger2.debug("Existing domain: %s", new JsonSerializer().toJson(existed));
                                dao.delete2(existed);
                                dao.insertOrUpdate(domain);
                            }
                            Logger2.error(e);
                        } catch (Exception e2) {
                            Logger2.error(e2);
                        }
                    }
                }
                return;
            case 2:
                // Kind 2: target is the list of lines for the global set and payload the
                // EquivalentDomainsDao; the old global rows are retired before the new ones are
                // written.
                ArrayList<String> domains = (ArrayList<String>) target;
                EquivalentDomainsDao equivalentDomainsDao = (EquivalentDomainsDao) payload;
                UpdateBuilder<EquivalentDomains, String> updateBuilder = equivalentDomainsDao.dao.updateBuilder();
                // Marks every GLOBAL or GLOBAL_MALFORMED row inactive and sets its type to GLOBAL,
                // so the malformed type is folded back and only the rows created below stay
                // active.
                updateBuilder.where().eq("type", EquivalentDomainsType.GLOBAL)
                        .or().eq("type", EquivalentDomainsType.GLOBAL_MALFORMED);
                updateBuilder.updateColumnValue("type", EquivalentDomainsType.GLOBAL);
                updateBuilder.updateColumnValue("last_modified_date", Clock.now().toString());
                updateBuilder.updateColumnValue("active", false);
                updateBuilder.update();
                for (String domainsStr : domains) {
                    EquivalentDomainsType type = EquivalentDomainsType.GLOBAL;
                    EquivalentDomains domain = new EquivalentDomains();
                    // A fresh random id for each line means the rows just deactivated are never
                    // reused; each line becomes a new active row.
                    domain.setId(UUID.randomUUID().toString());
                    domain.setDomains(domainsStr);
                    domain.setType(type);
                    domain.setCreatedDate(Clock.now());
                    domain.setLastModifiedDate(Clock.now());
                    domain.setActive(true);
                    try {
                        equivalentDomainsDao.dao.createOrUpdate(domain);
                    } catch (SQLException sQLException) {
                        throw new DataException(sQLException);
                    }
                }
                return;
            case 3:
                // Kind 3: payload is the list of stats and target the DAO; each stat is written by
                // its own updateStats call, in list order.
                List<SecureItemStats> stats = (List<SecureItemStats>) payload;
                dao = (DalmeTixDao) target;
                for (SecureItemStats stat : stats) {
                    dao.updateStats(stat);
                }
                return;
            case 4:
                // Kind 4: payload is the ShareRepository and target the ShareBatch to deactivate;
                // a batch that is already inactive is left untouched.
                ShareRepository rep = (ShareRepository) payload;
                ShareBatch batch = (ShareBatch) target;
                try {
                    // Throws NullPointerException at once when the batch is null.
                    batch.getClass();
                    if (batch.isActive()) {
                        List<Share> actives = rep.getActiveSharesOfBatch(batch);
                        for (Share share : actives) {
                            rep.deactivateShare(share);
                        }
                        // An owner's batch has its item shares replaced by an empty list; any
                        // other permission goes through unshareSecureItems.
                        if (batch.getPermission() == Permission.OWNER) {
                            new SecureItemShareDao(rep.dbHelper, 0).replaceShares(batch, new ArrayList());
                        } else {
                            rep.unshareSecureItems(batch);
                        }
                        // The batch is marked inactive and saved only after its shares are
                        // handled, and then the organization tied to it is deactivated.
                        batch.setActive(false);
                        batch.setLastModifiedDate(Clock.now());
                        rep.getShareBatchDao().update(batch);
                        ShareRepository.deactivateOrganization(rep, batch);
                    }
                    return;
                } catch (SQLException cause) {
                    throw new DataException(cause);
                }
            case 5:
                // Kind 5: target is the SecureItemShareDao and payload the SecureItemBll; the
                // branch finds items shared more than once in the same share group and keeps one
                // copy of each.
                SecureItemShareDao secureItemShareDao2 = (SecureItemShareDao) target;
                SecureItemBll bll2 = (SecureItemBll) payload;
                Dao shareDao = secureItemShareDao2.dao;
                List<List<SecureItem>> duplicatedSecureItems;
                try {
                    // each row is an item uuid that is shared more than once within one share group
                    List<String[]> rows = shareDao.queryRaw("select si.uuid, sis.share_group from secure_item as si join secure_item_share as sis on sis.secure_item_id = si.id where sis.active = 1 and si.active = 1 group by si.uuid, sis.share_group having count(*) > 1")
                            .getResults();
                    // The query yields one row per duplicated uuid and group. For each row, every
                    // active share of that group is loaded and the items with that uuid are
                    // gathered into one list. No rows gives an empty list, and the loop below does
                    // nothing.
                    if (rows != null && !rows.isEmpty()) {
                        duplicatedSecureItems = new ArrayList<>(rows.size());
                        for (String[] row : rows) {
                            String uuid = row[0];
                            String shareGroup = row[1];
                            List<SecureItemShare> shares = shareDao.queryBuilder().where().eq("share_group", new SelectArg(shareGroup)).and()
                                    .eq("active", new SelectArg(Boolean.TRUE)).query();
                            ArrayList duplicates = new ArrayList<>();
                            for (SecureItemShare share : shares) {
                                SecureItem sharedItem = share.getSecureItem();
                                if (sharedItem != null && uuid.equals(sharedItem.getUuid())) {
                                    duplicates.add(sharedItem);
                                }
                            }
                            duplicatedSecureItems.add(duplicates);
                        }
                    } else {
                        duplicatedSecureItems = Collections.emptyList();
                    }
                } catch (SQLException e4) {
                    throw new DataException(e4);
                }
                Intrinsics.checkNotNullExpressionValue(duplicatedSecureItems, "getDuplicatedSecureItemsAtShare(...)");
                if (!duplicatedSecureItems.isEmpty()) {
                    for (List<SecureItem> duplicates : duplicatedSecureItems) {
                        // Keeps the earliest created item: a candidate replaces the kept one
                        // unless the kept one has a date that is not after the candidate's. With
                        // dates 10:00, 09:00, 09:00 the second is kept, because 10:00 is after
                        // 09:00 but 09:00 is not after 09:00. A kept item with no date is always
                        // replaced by the next one.
                        SecureItem secureItem = null;
                        for (SecureItem secureItem2 : duplicates) {
                            if (secureItem != null) {
                                AbstractInstant createdDateUtc = secureItem.getCreatedDateUtc();
                                if (createdDateUtc != null && !createdDateUtc.isAfter(secureItem2.getCreatedDateUtc())) {
                                    continue;
                                }
                            }
                            secureItem = secureItem2;
                        }
                        if (secureItem != null) {
                            // Every other copy, compared by id, is deactivated with the flag true;
                            // in the example above, the first and third are.
                            String id = secureItem.getId();
                            for (SecureItem item : duplicates) {
                                if (!Intrinsics.areEqual(id, item.getId())) {
                                    bll2.deactivate(item, true);
                                }
                            }
                        }
                    }
                }
                return;
            default:
                // Default: payload is the list of items and target the SecureItemBll; each item is
                // saved in list order.
                List<SecureItem> secureItems = (List<SecureItem>) payload;
                SecureItemBll secureItemBll = (SecureItemBll) target;
                for (SecureItem secureItem : secureItems) {
                    secureItemBll.save(secureItem);
                }
                return;
        }
    }
}
