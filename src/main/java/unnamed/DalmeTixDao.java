/*
 * Wraps one ORMLite Dao in an OrmRepository and runs typed queries on it. The table is fixed at
 * construction: an int selector is resolved against the non-secure or the secure database helper,
 * or a Dao is passed in directly. Each query method casts its results to one entity type and names
 * that type's columns, so a method only makes sense on an instance built for the matching table,
 * such as findCountry on non-secure selector 0. shareMessage is static and uses no Dao; it turns a
 * Share into a notification Message for the signed-in email held in MemoryStore. updateStats,
 * deleteFolder and persistStats build on the insert and delete calls inherited from OrmRepository.
 */
package unnamed;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.DatabaseHelperNonSecure;
import com.dalmetix.android.database.beans.Country;
import com.dalmetix.android.database.beans.Language;
import com.dalmetix.android.database.beans.Message;
import com.dalmetix.android.database.beans.MessageKey;
import com.dalmetix.android.database.beans.MessageType;
import com.dalmetix.android.database.beans.Organization;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.SecureItemStats;
import com.dalmetix.android.database.beans.Share;
import com.dalmetix.android.database.beans.ShareBatchFolder;
import com.dalmetix.android.database.beans.SharingKeys;
import com.dalmetix.android.database.beans.SiteDomain;
import com.dalmetix.android.database.beans.UiDestination;
import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.ui.share.model.ShareStatus;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class DalmeTixDao extends OrmRepository {
    public volatile static String cachedValue;

    /**
     * Any SQLException from the helper reaches the caller, unlike the secure-helper constructor,
     * which turns it into an unchecked exception.
     */
    public DalmeTixDao(DatabaseHelperNonSecure helper, int i) throws SQLException {
        super(selectDao(helper, i));
    }

    /**
     * Selector 0 gives Country, 1 Language and 8 SiteDomain, and every other value, negatives
     * included, falls back to Country, the same as 0.
     */
    private static Dao selectDao(DatabaseHelperNonSecure helper, int i) throws SQLException {
        switch (i) {
            case 0:
                return helper.getDao(Country.class);
            case 1:
                return helper.getDao(Language.class);
            case 8:
                return helper.getDao(SiteDomain.class);
            default:
                return helper.getDao(Country.class);
        }
    }

    /**
     * Builds a message only for a standard share that is pending and addressed to the current
     * user, or for an emergency-access share whose status has a key for the current user's side;
     * every other case returns null. A null share type makes the outer switch throw
     * NullPointerException.
     */
    public static Message shareMessage(Share share) {
        String currentUser = null;
        Message message = null;
        switch (share.getShareBatch().getShareType()) {
        case STANDARD:
            if (share.getStatus() == ShareStatus.PENDING) {
                currentUser = MemoryStore.INSTANCE.EMAIL;
                // A missing email becomes "" so the comparisons below cannot throw; with "", only
                // an empty receiver string would match.
                if (currentUser == null) {
                    currentUser = "";
                }
                if (currentUser.equalsIgnoreCase(share.getReceiver())) {
                    message = Message.createNew();
                    message.setMessageType(MessageType.STANDARD_SHARE);
                    message.setLine2(share.getShareBatch().getUuid());
                    message.setUiDestination(UiDestination.SHARED_CENTER);
                    message.setLine3(share.getSender());
                    message.setHeadline(MessageKey.SHARING_INVITATION.getKey());
                }
            }
            break;
        case EMERGENCY_ACCESS:
            if (share.getStatus() != null) {
                // The message exists before the status is inspected, so each inner default branch
                // resets it to null to return nothing for an unmatched status.
                message = Message.createNew();
                String email = MemoryStore.INSTANCE.EMAIL;
                currentUser = email != null ? email : "";
                message.setMessageType(MessageType.EMERGENCE_ACCESS);
                message.setHeadline(MessageKey.EMERGENCY_CONTACT.getKey());
                // The sender's side shows the receiver and points at the people-I-trust screen;
                // any user who is not the sender, even one who is not the receiver, takes the else
                // branch.
                if (currentUser.equalsIgnoreCase(share.getSender())) {
                    message.setLine3(share.getReceiver());
                    message.setUiDestination(UiDestination.EA_PEOPLE_I_TRUST);
                    // On the sender's side only REQUESTED, APPROVED and REJECTED produce a
                    // message.
                    switch (share.getStatus()) {
                    case REQUESTED:
                        message.setLine2(MessageKey.ACCESS_REQUEST.getKey());
                        break;
                    case APPROVED:
                        message.setLine2(MessageKey.INVITATION_ACCEPTED.getKey());
                        break;
                    case REJECTED:
                        message.setLine2(MessageKey.INVITATION_DECLINED.getKey());
                        break;
                    default:
                        message = null;
                        break;
                    }
                } else {
                    message.setLine3(share.getSender());
                    message.setUiDestination(UiDestination.EA_PEOPLE_WHO_TRUST_ME);
                    // On the other side only APPROVING, DECLINED, SHARED and REVOKED produce a
                    // message; a REQUESTED share seen by its receiver, for example, returns null.
                    switch (share.getStatus()) {
                    case APPROVING:
                        message.setLine2(MessageKey.PENDING_INVITATION.getKey());
                        break;
                    case DECLINED:
                        message.setLine2(MessageKey.ACCESS_DENIED.getKey());
                        break;
                    case SHARED:
                        message.setLine2(MessageKey.ACCESS_APPROVED.getKey());
                        break;
                    case REVOKED:
                        message.setLine2(MessageKey.CONTACT_REMOVED.getKey());
                        break;
                    default:
                        message = null;
                        break;
                    }
                }
            }
            break;
        default:
            break;
        }
        return message;
    }

    /**
     * Marks the stats row inactive and dated, then replaces the stored row through persistStats.
     * persistStats logs and swallows its own SQLException and DataException, so the catch here
     * only sees exceptions from the two setters or unchecked ones. Those are logged with the row
     * as JSON and rethrown as DataException.
     */
    public final void updateStats(SecureItemStats sis) throws DataException {
        try {
            sis.setActive(false);
            sis.setLastModifiedDate();
            persistStats(sis);
        } catch (Exception e) {
            Logger2.logError(e, "Error in sis: " + new JsonSerializer().serialize(sis));
            throw new DataException(e);
        }
    }

    /**
     * Reads every row and hands the list to runBatch as a DatabaseTask of kind 3. If reading or
     * the batch fails, the failure is logged and all rows are deleted, since a DeleteBuilder with
     * no where clause matches the whole table. Only when that delete also fails does a
     * DataException, wrapping the first failure, reach the caller.
     */
    public void refreshAll() throws DataException {
        Dao dao = this.dao;
        try {
            List list = dao.queryForAll();
            runBatch(new DatabaseTask(3, this, list));
        } catch (Exception e) {
            Logger2.logException(e);
            try {
                dao.deleteBuilder().delete();
            } catch (SQLException ex) {
                throw new DataException(e);
            }
        }
    }

    /**
     * The code of the first active language with this uuid, or null if none.
     */
    public String findLanguageByUuid(String str) throws DataException {
        try {
            // No ordering is set, so with several active rows sharing the uuid the database's row
            // order decides which is returned; SQLException comes back as DataException.
            Language language = (Language) this.dao.queryBuilder().where().eq("uuid", str).and().eq("active", true).queryForFirst();
            return language == null ? null : language.getCode();
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    /**
     * Looks up an active country by code first and, only when that finds nothing, by name, so "FR"
     * and "France" can both reach a row. A null or blank argument runs no query and returns null.
     */
    public final Country findCountry(String code) throws DataException {
        Country byCode;
        Country country = null;
        if (StringUtils.isBlank(code))
            byCode = null;
        else
            try {
                byCode = (Country) this.dao.queryBuilder().where()
                        .eq("active", true)
                        .and()
                        .eq("code", code)
                        .queryForFirst();
            } catch (SQLException e) {
                throw new DataException(e);
            }
        // A code match wins outright, so the name query runs only after the code query came back
        // empty.
        if (byCode != null)
            return byCode;
        if (!StringUtils.isBlank(code))
            try {
                country = (Country) this.dao.queryBuilder().where().eq("active", true).and().eq("name", code)
                        .queryForFirst();
            } catch (SQLException e) {
                throw new DataException(e);
            }

        return country;
    }

    /**
     * Returns the active rows of the share group that have a folder_id, minus those whose folder
     * reference is null. Those rows are only dropped from the returned list; the database is not
     * changed. Each dropped row is logged at debug level together with all rows of the folder
     * table, loaded while that list is still empty.
     */
    public List<ShareBatchFolder> removeEmptyFolders(String group) throws DataException {
        try {
            List<ShareBatchFolder> list = this.dao.queryBuilder()
                    .where()
                    .eq("share_group", group)
                    .and()
                    .eq("active", true)
                    .and()
                    .isNotNull("folder_id")
                    .query();
            List allFolders = new ArrayList<>();
            JsonSerializer serializer = new JsonSerializer();
            Iterator<ShareBatchFolder> iterator = list.iterator();
            while (iterator.hasNext()) {
                ShareBatchFolder folder = iterator.next();
                if (folder.getFolder() == null) {
                    // Removing through the iterator filters the list in place while it is being
                    // walked.
                    iterator.remove();
                    try {
                        if (allFolders.isEmpty()) {
                            SecureDatabaseHelper instance = SecureDatabaseHelper.getInstance();
                            Dao folderDao = instance.getFolderDao();
                            instance.getDao(SecureItem.class);
                            new SecureItemDataDao(instance);
                            new HistoryDao(instance);
                            new SecureItemShareDao(instance, 0);
                            allFolders = folderDao.queryForAll();
                        }
                        Logger2.logDebug("Found empty folder in %s, all folders: %s", serializer.serialize(folder),
                                serializer.serialize(allFolders));
                    } catch (SQLException e) {
                        Logger2.logWarning(e);
                    }
                }
            }
            return list;
        } catch (Exception e) {
            // Any other exception, runtime ones included, comes back as DataException.
            throw new DataException(e);
        }
    }

    /**
     * Grows a suffix of the host one label at a time from the right, checks each suffix against
     * active SiteDomain rows and stops at the first one with no row. That first unmatched suffix
     * is returned: with "uk" and "co.uk" stored, "mail.shop.co.uk" checks "uk", "co.uk",
     * "shop.co.uk" and returns "shop.co.uk". If the last label itself has no row, the input comes
     * back unchanged, and if every suffix matches, the whole input is returned. A null argument
     * throws NullPointerException.
     */
    public final String resolveDomain(String domain) throws DataException {
        String[] split = domain.split("\\.");
        // Arrays.asList is backed by the split array, so reversing the list reverses the array the
        // loop walks.
        Collections.reverse(Arrays.asList(split));
        String str = "";
        SiteDomain siteDomain = null;
        for (String part : split) {
            // The first label starts the suffix, and each later label is put in front with a dot.
            if (str.isEmpty()) {
                str = PathBuilderHelper.concatStrings(str, part);
            } else {
                str = PathBuilderHelper.concatThreeStrings(part, ".", str);
            }
            SiteDomain found;
            try {
                QueryBuilder queryBuilder = this.dao.queryBuilder();
                found = (SiteDomain) queryBuilder.where().eq("domain", str)
                        .and()
                        .eq("active", true)
                        .queryForFirst();
            } catch (Exception e) {
                throw new DataException(e);
            }
            // The break leaves str holding the suffix that failed, and that is what gets returned.
            if (found == null) {
                break;
            }
            siteDomain = found;
        }
        if (siteDomain == null) {
            str = domain;
        }
        return str;
    }

    /**
     * Returns the first active stats row for the item, or null when it has none; failures are
     * logged before being rethrown.
     */
    public final SecureItemStats findStatsByItem(SecureItem item) throws DataException {
        try {
            return (SecureItemStats) this.dao.queryBuilder().where().eq("secure_item_id", item)
                    .and()
                    .eq("active", true).queryForFirst();
        } catch (SQLException e) {
            Logger2.logException(e);
            throw new DataException(e);
        }
    }

    /**
     * A failed query is logged and treated like no match, so a null result means either no keys
     * for the email or a database error. Inactive rows are not excluded.
     */
    public final SharingKeys findSharingKeysByEmail(String email) {
        SharingKeys sharingKeys = null;
        try {
            sharingKeys = (SharingKeys) this.dao.queryBuilder().where().eq("email", email).queryForFirst();
        } catch (SQLException e) {
            Logger2.logError(e, "getSharingKeysByEmail");
        }
        return sharingKeys;
    }

    @SuppressWarnings("unchecked")
    public final List<Message> findUnseen() throws DataException {
        try {
            return (List<Message>) this.dao.queryBuilder().where().eq("active", true)
                    .and()
                    .eq("notification_seen", false)
                    .query();
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    /**
     * Deletes every row for the folder's share group and folder, then inserts the given folder, so
     * the net effect is replacing those rows with this one. The delete and the insert are separate
     * calls, and no transaction is opened here.
     */
    public final void deleteFolder(ShareBatchFolder folder) throws DataException {
        try {
            DeleteBuilder deleteBuilder = this.dao.deleteBuilder();
            deleteBuilder.where()
                    .eq("share_group", folder.getShareGroup())
                    .and()
                    .eq("folder_id", folder.getFolder());
            deleteBuilder.delete();
        } catch (SQLException e) {
            throw new DataException(e);
        }
        insert(folder);
    }

    /**
     * Replaces the stored stats for an item. It finds the row by secure item, or by id when sis
     * has no item, and deletes it if found. It inserts sis only when sis has an item, so with no
     * item the call ends as a delete by id. Errors are logged as warnings and never reach the
     * caller.
     */
    public final void persistStats(SecureItemStats sis) {
        try {
            SecureItem secureItem;
            QueryBuilder queryBuilder = this.dao.queryBuilder();
            secureItem = sis.getSecureItem();
            if (secureItem != null) {
                queryBuilder.where().eq("secure_item_id", secureItem);
            } else {
                queryBuilder.where().eq("id", sis.getId());
            }
            SecureItemStats existing = (SecureItemStats) queryBuilder.queryForFirst();
            if (existing != null) {
                delete2(existing);
            }
            if (secureItem != null) {
                insert(sis);
            }
        } catch (SQLException e) {
            Logger2.logWarning(e);
        } catch (DataException e) {
            Logger2.logWarning(e);
        }
    }

    /**
     * Overwrites every listed column, id included, in the rows matching the folder's share group
     * and folder. SelectArg passes each value as a bound argument. When no row matches, nothing
     * changes and no error is raised, because the count from update is ignored.
     */
    public final void updateFolder(ShareBatchFolder folder) throws DataException {
        try {
            UpdateBuilder updateBuilder;
            updateBuilder = this.dao.updateBuilder();
            updateBuilder.updateColumnValue("id", new SelectArg(folder.getId()));
            updateBuilder.updateColumnValue("share_group", new SelectArg(folder.getShareGroup()));
            updateBuilder.updateColumnValue("folder_id", new SelectArg(folder.getFolder()));
            updateBuilder.updateColumnValue("folder_uuid", new SelectArg(folder.getFolderUuid()));
            updateBuilder.updateColumnValue("last_modified_date", new SelectArg(folder.getLastModifiedDate()));
            updateBuilder.updateColumnValue("created_date", new SelectArg(folder.getCreatedDate()));
            updateBuilder.updateColumnValue("active", new SelectArg(folder.isActive()));
            updateBuilder.where().eq("share_group", folder.getShareGroup()).and().eq("folder_id", folder.getFolder());
            updateBuilder.update();
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    public DalmeTixDao(SecureDatabaseHelper db, int i) {
        super(selectSecureDao(db, i));
    }

    private static Dao selectSecureDao(SecureDatabaseHelper helper, int i) {
        // The tables are all registered with the helper, so a failure here is a broken database
        // and goes on unchecked.
        try {
            // Selector 3 gives Organization, 5 SecureItemStats and 6 ShareBatchFolder, and every
            // other value Message. These numbers are separate from the non-secure selectors, so 0
            // here means Message, not Country.
            switch (i) {
                case 3:
                    return helper.getDao(Organization.class);
                case 5:
                    return helper.getDao(SecureItemStats.class);
                case 6:
                    return helper.getDao(ShareBatchFolder.class);
                default:
                    return helper.getDao(Message.class);
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Uses the given Dao directly, for tables reached without a selector.
     */
    public DalmeTixDao(Dao dao) {
        super(dao);
    }
}
