/*
 * Keeps the local share database in step with the sharing server, and builds, encrypts and
 * decrypts the payloads that carry shared items and folders between accounts. processApiResponse
 * is the main entry: it applies batch rows first through processShareBatches, then sent shares,
 * then received shares. Each status change may lead to a local save, a server patch or a file
 * upload, and the method ends by accepting organization shares, deleting batches left with no
 * other recipients and clearing stale share data. Outgoing payloads are serialized and sealed by
 * encryptPayload with a fresh symmetric key wrapped under the recipient's RSA public key, and
 * incoming ones are opened by decryptPayload with the user's stored private key or an archived
 * one. Repositories are built anew on each call from the shared database helper, the current
 * user's email is read from MemoryStore, and checked failures become DataException or are rethrown
 * unchecked through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.Where;
import com.dalmetix.android.app.App;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.Permission;
import com.dalmetix.android.database.beans.Base;
import com.dalmetix.android.database.beans.Folder;
import com.dalmetix.android.database.beans.Organization;
import com.dalmetix.android.database.beans.Policy;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.Settings;
import com.dalmetix.android.database.beans.Share;
import com.dalmetix.android.database.beans.ShareBatch;
import com.dalmetix.android.database.beans.ShareBatchFolder;
import com.dalmetix.android.database.beans.SharedFoldersByShareGroupView;
import com.dalmetix.android.database.beans.SharingKeys;
import com.dalmetix.android.database.beans.Site;
import com.dalmetix.android.database.bll.KeyValueStore;
import com.dalmetix.android.database.bll.SecureItemBll;
import com.dalmetix.android.http.api.SecureFileApi;
import com.dalmetix.android.http.beans.SecureFileJson;
import com.dalmetix.android.http.beans.ShareBatchJson;
import com.dalmetix.android.http.beans.ShareJson;
import com.dalmetix.android.http.beans.SharePostJson;
import com.dalmetix.android.http.exception.ServerException;
import com.dalmetix.android.http.exception.ServerNotAvailableException;
import com.dalmetix.android.http.response.SecureFileResponse;
import com.dalmetix.android.http.response.SharesResponse;
import com.dalmetix.android.log.logentries.LogentriesShareBatch;
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.policy.Policies;
import com.dalmetix.android.service.DataJson;
import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.ui.profile.Profiles;
import com.dalmetix.android.ui.profile.core.Profile;
import com.dalmetix.android.ui.profile.core.ProfileType;
import com.dalmetix.android.ui.share.event.SharesRefreshEvent;
import com.dalmetix.android.ui.share.model.ShareRecipient;
import com.dalmetix.android.ui.share.model.ShareStatus;
import com.dalmetix.android.ui.share.model.ShareType;
import com.dalmetix.android.ui.share.model.SharedItems;
import com.dalmetix.android.ui.share.model.UserKeys;
import com.dalmetix.android.ui.share.model.json.FolderJson;
import com.dalmetix.android.ui.share.model.json.SecureItemJson;
import com.dalmetix.android.ui.share.model.json.SharePayload;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.sql.SQLException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;

import kotlin.collections.EmptyList;
import kotlin.text.Regex;

import org.joda.time.DateTime;
import org.joda.time.base.AbstractInstant;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Call;

public final class ShareSyncManager {
    /**
     * One client instance is kept for the whole class and reused by processFileShare for every
     * file download, so its connection pool is shared across calls.
     */
    private static final OkHttpClient DOWNLOAD_CLIENT = new OkHttpClient();
    /**
     * Serializer used for every payload, DataJson envelope and log dump in this class; it is read
     * through getGson.
     */
    public final JsonSerializer gson;
    /**
     * Server client used for every share call in this class; it is read through getApiV5.
     */
    public final ApiClient apiV5;
    /**
     * Base application context, also handed to Logger2 when the instance is built.
     */
    public final Context context;

    /**
     * Takes the serializer, the server client and the context from the service locator; the two
     * lazy providers are resolved once here, so every call on this instance uses the same objects.
     */
    public ShareSyncManager() {
        App app = App.instance;
        AppServiceLocator serviceLocator = AppComponentHolder.getServiceLocator();
        gson = (JsonSerializer) serviceLocator.cryptoLazy.get();
        apiV5 = (ApiClient) serviceLocator.organizationDaoLazy.get();
        Context baseContext = serviceLocator.appContext.application.getBaseContext();
        Logger2.setContext(baseContext);
        context = baseContext;
    }

    /**
     * Turns one server batch into a ShareBatch, reusing the stored batch with the same share group
     * so that its local row is kept. Before that, it makes sure the named organization exists
     * locally and is active, creating or reactivating it and reloading Profiles so the batch's
     * profile id resolves. The result is not saved; callers decide when to save it and whether to
     * set it active.
     */
    public static ShareBatch toShareBatch(ShareBatchJson json) throws DataException {
        String profileId = json.getOrganizationUuid();
        if (profileId != null) {
            OrmRepository organizations;
            try {
                if (false) {
                    throw (SQLException) null;
                }
                organizations = new DalmeTixDao(SecureDatabaseHelper.getInstance(), 3);
            } catch (SQLException e) {
                throw new DataException(e);
            }
            Organization organization;
            try {
                organization = (Organization) organizations.dao.queryForId(profileId);
            } catch (SQLException e) {
                throw new DataException(e);
            }
            // A missing or inactive organization is written back as active with the name from the
            // batch, then Profiles is reloaded so that later profile lookups, such as
            // getOrganizationProfile in processApiResponse, can see it.
            if (organization == null || !organization.isActive()) {
                if (organization == null) {
                    organization = new Organization();
                    organization.setUuid(profileId);
                }
                organization.setActive(true);
                organization.setName(json.getOrganizationName());
                organizations.insertOrUpdate(organization);
                Profiles profiles = Profiles.INSTANCE;
                App app = App.instance;
                profiles.reload(AppComponentHolder.getAppContext(), SecureDatabaseHelper.getInstance());
            }
        }
        // Looking up by group means a batch already stored keeps its local identity; a new group
        // gets a fresh ShareBatch keyed by that group.
        ShareBatch batch = getShareBll().findShareBatch(json.getGroup());
        if (batch == null) {
            batch = new ShareBatch(json.getGroup());
        }
        batch.setUuid(json.getUuid());
        batch.setShareType(json.getShareType());
        batch.setCreatedDate(json.getCreatedDate());
        batch.setLastModifiedDate(json.getLastModifiedDate());
        List<ShareBatchJson.Account> accounts = json.getAccounts();
        // Lists.transform is a lazy view; the setters read it once, storing the entries as JSON.
        batch.setRecipientsAccounts(Lists.transform(accounts, ShareBatch.Account::new));
        List<ShareBatchJson.Group> groups = json.getGroups();
        batch.setRecipientsGroups(Lists.transform(groups, ShareBatch.Group::new));
        batch.setNickname(json.getNickname());
        batch.setExpirationDate(json.getExpirationDate());
        batch.setShareItems(json.getSharedItems());
        batch.setDataFileHash(json.getDataFileHash());
        // A null or NONE permission from the server is not applied, so a reused batch keeps the
        // permission it had and a new batch keeps its default; the case is only logged.
        Permission permission = json.getPermission();
        if (permission != null && permission != Permission.NONE) {
            batch.setPermission(permission);
        } else {
            String permissionText;
            if (permission == null || (permissionText = permission.toString()) == null) {
                permissionText = "<null>";
            }
            Logger2.info("PBA-2571: permission '%s'", permissionText);
        }
        // shares without an organization belong to the personal profile
        if (profileId == null) {
            profileId = Profiles.INSTANCE.getPersonalProfile().name;
        }
        batch.setProfileId(profileId);
        batch.setWaitingPeriod(json.getWaitingPeriod());
        return batch;
    }

    /**
     * Builds the payload a sender sends for a standard INDIVIDUAL batch: the batch's root folders,
     * its writable folders and the secure items the user owns or edits, each with its
     * identifier/value data. Any other share items setting yields an empty payload after a
     * warning. A non-standard batch throws IllegalArgumentException from requireStandardType.
     */
    public static SharePayload buildSharePayload(ShareRepository shareRepository, ShareBatch batch)
            throws DataException {
        requireStandardType(batch);
        SecureItemDataDao itemDataDao = getSecureItemDataDao();
        if (batch.getShareItems() != SharedItems.INDIVIDUAL) {
            Logger2.warn("Standard share is not 'Individual' {uuid: %s, group: %s, share items: %s}", batch.getUuid(),
                    batch.getShareGroup(), batch.getShareItems());
            return new SharePayload();
        }
        SharePayload payload = new SharePayload();
        DalmeTixDao rootFolderRepository;
        try {
            if (false) {
                throw (SQLException) null;
            }
            rootFolderRepository = new DalmeTixDao(SecureDatabaseHelper.getInstance(), 6);
        } catch (SQLException e) {
            throw new DataException(e);
        }
        String shareGroup = batch.getShareGroup();
        List rootFolders;
        try {
            // Each root folder goes out under its received uuid and its local folder id.
            rootFolders = new ArrayList();
            for (ShareBatchFolder root : rootFolderRepository.removeEmptyFolders(shareGroup)) {
                FolderJson json = new FolderJson();
                json.setUuid(root.getFolderUuid());
                json.setFolderId(root.getFolder().getId());
                rootFolders.add(json);
            }
        } catch (Exception e) {
            throw new DataException(e);
        }
        payload.setSharedRootFolders(rootFolders);
        // Read-only folders are dropped from the list. Folders whose parent is the share group
        // folder lose that parent, so the receiver sees them at the top level of the share.
        List folders = getFolderRepository().findByShareGroup(batch.getShareGroup());
        Iterator iterator = folders.iterator();
        while (iterator.hasNext()) {
            Folder folder = (Folder) iterator.next();
            if (folder.isReadOnly()) {
                iterator.remove();
                continue;
            }
            Folder parent = folder.getParent();
            if (parent != null) {
                if (Objects.equals(parent.getId(), batch.getShareGroup())) {
                    folder.setParent(null);
                }
                if (Objects.equals(parent.getId(), batch.getShareGroup())) {
                    folder.setParent(null);
                }
            }
        }
        payload.setSharedFolders(folders);
        // Only items the user owns or edits go out; any other item in the batch is skipped.
        for (SecureItem item : (ArrayList<SecureItem>) shareRepository.getActiveSecureItems(batch)) {
            if (!item.isOwner() && !item.isEditor()) {
                continue;
            }
            payload.addSecureItem(new SecureItemJson(item, itemDataDao.getIdentifierValuePairs(item.getId())));
        }
        return payload;
    }

    /**
     * Each repository helper below builds a new repository on the shared SecureDatabaseHelper and
     * turns SQLException into DataException, so callers only deal with DataException.
     */
    public static FolderRepository getFolderRepository() throws DataException {
        try {
            if (false) {
                throw (SQLException) null;
            }
            return new FolderRepository(SecureDatabaseHelper.getInstance());
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    public static SecureItemBll getSecureItemBll() throws DataException {
        try {
            SecureDatabaseHelper helper = SecureDatabaseHelper.getInstance();
            return new SecureItemBll(helper);
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    public static SecureItemDataDao getSecureItemDataDao() throws DataException {
        try {
            return new SecureItemDataDao(SecureDatabaseHelper.getInstance());
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    public static SecureItemShareDao getItemBll() throws DataException {
        try {
            if (false) {
                throw (SQLException) null;
            }
            return new SecureItemShareDao(SecureDatabaseHelper.getInstance(), 0);
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    public static SettingsRepository getSettingsBll() throws DataException {
        try {
            return new SettingsRepository(SecureDatabaseHelper.getInstance());
        } catch (SQLException e) {
            throw new DataException(e);
        }
    }

    /**
     * Unlike the other helpers, this one rethrows a failure unchecked through sneakyThrow, so it
     * declares no exception and callers without a DataException clause can use it.
     */
    public static ShareRepository getShareBll() {
        try {
            return new ShareRepository(SecureDatabaseHelper.getInstance());
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Copies the received fields of one SecureItemJson onto a new or existing item and marks it
     * active under the given uuid. A null or empty site id leaves the site null. A site id that is
     * blank after trimming, or that names no active site, gives Site.SITE_TO_UPDATE. With no
     * received modified date both dates become now; otherwise both the created and the modified
     * date take the received value. cachedUuid and cachedFolder, when the caller set them, replace
     * the profile id and folder; null leaves them as they were.
     */
    public static void fillSecureItem(SecureItem item, SecureItemShareDao siteRepository, String uuid,
            SecureItemJson json) {
        item.setActive(true);
        item.setUuid(uuid);
        item.setName(json.getName());
        item.setItemType(ItemType.from(json.getType()));
        item.setLoginUrl(json.getLoginUrl());
        String siteId = json.getSiteId();
        Site site = null;
        if (siteId != null && siteId.length() != 0) {
            String id = json.getSiteId();
            if (!android.text.TextUtils.isEmpty(id == null ? null : id.trim())) {
                try {
                    // A lookup error is logged and treated as not found, so the item still gets
                    // Site.SITE_TO_UPDATE and is saved.
                    site = (Site) siteRepository.dao.queryBuilder().where().eq("id", new SelectArg(id)).and()
                            .eq("active", new SelectArg(Boolean.TRUE)).queryForFirst();
                } catch (SQLException e) {
                    Logger2.error(e);
                }
            }
            if (site == null) {
                site = Site.SITE_TO_UPDATE;
            }
        }
        item.setSite(site);
        item.setSubTitle(json.getSubTitle());
        DateTime lastModified = json.getLastModifiedDate();
        if (lastModified == null) {
            item.setLastModifiedDateNow();
            item.setCreatedDateNow();
        } else {
            item.setLastModifiedDateUtc(lastModified);
            item.setCreatedDateUtc(lastModified);
        }
        if (json.cachedUuid != null) {
            item.setProfileId(json.cachedUuid);
        }
        if (json.cachedFolder != null) {
            item.setFolder(json.cachedFolder);
        }
    }

    /**
     * Applies the shared root folders of the given payloads to the batch's ShareBatchFolder rows:
     * uuids received but not stored are added, and uuids stored but not received are deactivated.
     * Rows whose folder is the share group folder itself are left out of the comparison. Payloads
     * with no root folder list are skipped, so they never deactivate anything. All writes happen
     * together at the end in one batch.
     */
    public static void handlePayloadSharedRootFolders(ShareBatch batch, List payloads) throws DataException {
        Logger2.info("handlePayloadSharedRootFolders: " + batch.getShareGroup() + ", prepare folders");
        DalmeTixDao rootFolderRepository;
        try {
            if (false) {
                throw (SQLException) null;
            }
            rootFolderRepository = new DalmeTixDao(SecureDatabaseHelper.getInstance(), 6);
        } catch (SQLException e) {
            throw new DataException(e);
        }
        // existingFolders changes while the payloads are walked: inserted rows are added and
        // deactivated ones removed, so each later payload is compared with the state left by the
        // earlier ones.
        LinkedHashMap existingFolders = new LinkedHashMap<>();
        for (ShareBatchFolder folder : (List<ShareBatchFolder>) rootFolderRepository
                .removeEmptyFolders(batch.getShareGroup())) {
            if (!Objects.equals((folder.getFolder() != null ? folder.getFolder().getId() : null), batch.getShareGroup())) {
                existingFolders.put(folder.getFolderUuid(), folder);
            }
        }
        LinkedHashSet insertFolders = new LinkedHashSet<>();
        LinkedHashSet updateFolders = new LinkedHashSet<>();
        LinkedHashSet deleteFolders = new LinkedHashSet<>();
        for (SharePayload payload : (List<SharePayload>) payloads) {
            List folderJsons = payload.getSharedRootFolders();
            if (folderJsons != null && !folderJsons.isEmpty()) {
                LinkedHashMap receivedFolders = new LinkedHashMap<>();
                for (FolderJson json : (List<FolderJson>) folderJsons) {
                    receivedFolders.put(json.getUuid(), json);
                }
                Set existingUuids = existingFolders.keySet();
                Set receivedUuids = receivedFolders.keySet();
                // Sets.difference gives live views over the two key sets; immutableCopy freezes
                // them before existingFolders changes in the loops below. Example: stored {a,b}
                // and received {b,c} give insert {c} and delete {a}.
                Set insertSet = Sets.difference(receivedUuids, existingUuids).immutableCopy();
                Set deleteSet = Sets.difference(existingUuids, receivedUuids).immutableCopy();
                Logger2.info("handlePayloadSharedRootFolders: insertRootFolders with size %s", insertSet.size());
                for (String uuid : (Set<String>) insertSet) {
                    FolderJson json = (FolderJson) receivedFolders.get(uuid);
                    if (json == null) {
                        continue;
                    }
                    ShareBatchFolder folder = new ShareBatchFolder();
                    folder.setId(UUID.randomUUID().toString());
                    String jsonFolderId = json.getFolderId();
                    String folderId;
                    // A folder id sent by the sender is used as it is; an empty one is derived
                    // below from the share group and the folder uuid.
                    if (jsonFolderId != null && jsonFolderId.length() != 0) {
                        folderId = json.getFolderId();
                    } else {
                        // derive a stable folder id from the share group and the folder uuid
                        String input = batch.getShareGroup() + json.getUuid();
                        String hash = AppUtils.md5Hex(input);
                        // The 32 hex characters of the MD5 are split 8-4-4-4-12 with dashes. The
                        // next pattern reverses the character pairs of the first group and swaps
                        // the pairs of the second and third groups. Example:
                        // 00112233445566778899aabbccddeeff becomes
                        // 00112233-4455-6677-8899-aabbccddeeff, then
                        // 33221100-5544-7766-8899-aabbccddeeff.
                        String dashed = new Regex("(.{8})(.{4})(.{4})(.{4})(.{12})").replace(hash, "$1-$2-$3-$4-$5");
                        folderId = new Regex("(.{2})(.{2})(.{2})(.{2}).(.{2})(.{2}).(.{2})(.{2})(.{18})")
                                .replace(dashed, "$4$3$2$1-$6$5-$8$7$9");
                    }
                    folder.setFolder(new Folder(folderId));
                    folder.setShareGroup(batch.getShareGroup());
                    folder.setFolderUuid(json.getUuid());
                    boolean active;
                    // A missing active flag counts as active.
                    if (json.getActive() != null) {
                        Boolean jsonActive = json.getActive();
                        active = jsonActive;
                    } else {
                        active = true;
                    }
                    folder.setActive(active);
                    folder.stampCreatedDate();
                    folder.stampLastModifiedDate();
                    String shareGroup = batch.getShareGroup();
                    // A row already stored for this share group and folder id becomes an update
                    // rather than a second row, even though its uuid was not among the existing
                    // ones.
                    long countOf;
                    try {
                        countOf = rootFolderRepository.dao.queryBuilder().where().eq("share_group", shareGroup).and()
                                .eq("folder_id", folderId).countOf();
                    } catch (Exception e) {
                        throw new DataException(e);
                    }
                    if (countOf > 0L) {
                        updateFolders.add(folder);
                    } else {
                        insertFolders.add(folder);
                    }
                    // Recording the new row lets the delete step and later payloads treat it as
                    // existing.
                    existingFolders.put(folder.getFolderUuid(), folder);
                }
                Logger2.info("handlePayloadSharedRootFolders: deleteRootFolders with size %s", deleteSet.size());
                // Deleted roots stay as rows: they are marked inactive, stamped, and written by
                // update rather than removed.
                for (String uuid : (Set<String>) deleteSet) {
                    ShareBatchFolder folder = (ShareBatchFolder) existingFolders.get(uuid);
                    if (folder == null) {
                        continue;
                    }
                    folder.setActive(false);
                    folder.stampLastModifiedDate();
                    deleteFolders.add(folder);
                    existingFolders.remove(folder.getFolderUuid());
                }
            }
        }
        try {
            // Deactivated and changed rows are updated, new ones inserted, in one batch.
            rootFolderRepository.runInBatch(() -> {
                for (Object folder : deleteFolders) {
                    rootFolderRepository.update(folder);
                }
                for (Object folder : insertFolders) {
                    rootFolderRepository.insert(folder);
                }
                for (Object folder : updateFolders) {
                    rootFolderRepository.update(folder);
                }
            });
        } catch (Exception e) {
            throw new DataException(e);
        }
        Logger2.info("handlePayloadSharedRootFolders: %s, payload finish", batch.getShareGroup());
    }

    /**
     * Guards for the typed share paths. Each throws IllegalArgumentException naming the required
     * type when the batch has another type, passing the message through String.format with no
     * arguments.
     */
    public static void requireOrganizationBackup(ShareBatch batch) {
        ShareType type = batch.getShareType();
        ShareType requiredType = ShareType.ORGANIZATION_BACKUP;
        boolean matches = type == requiredType;
        String message = "Requires shares with type: " + requiredType;
        Object[] args = new Object[0];
        if (!matches) {
            throw new IllegalArgumentException(String.format(message, args));
        }
    }

    /**
     * Emergency access is tested through isEmergencyAccess rather than by comparing the share type
     * directly.
     */
    public static void requireEmergencyAccess(ShareBatch batch) {
        boolean matches = batch.isEmergencyAccess();
        String message = "Requires shares with type: " + ShareType.EMERGENCY_ACCESS;
        Object[] args = new Object[0];
        if (!matches) {
            throw new IllegalArgumentException(String.format(message, args));
        }
    }

    /**
     * The standard type is tested through isStandard.
     */
    public static void requireStandardType(ShareBatch batch) {
        boolean matches = batch.isStandard();
        String message = "Requires shares with type: " + ShareType.STANDARD;
        Object[] args = new Object[0];
        if (!matches) {
            throw new IllegalArgumentException(String.format(message, args));
        }
    }

    /**
     * Stores each server batch in turn. A batch not yet stored locally and reported inactive is
     * skipped, so inactive batches are never created here. For a stored batch, losing owner or
     * editor rights deactivates the batch's active shares sent to others. Inactive batches are
     * saved and then handed to runBatchTasks; active ones are saved with the active flag set.
     */
    public static void processShareBatches(ShareBatchJson[] jsons) throws DataException {
        ShareRepository shareRepository = getShareBll();
        String email = MemoryStore.INSTANCE.EMAIL;
        for (ShareBatchJson json : jsons) {
            String group = json.getGroup();
            ShareBatch existingBatch;
            try {
                existingBatch = (ShareBatch) shareRepository.getShareBatchDao().queryBuilder().where()
                        .eq("active", Boolean.TRUE).and().eq("share_group", group).queryForFirst();
            } catch (SQLException e) {
                throw new DataException(e);
            }
            if (existingBatch != null) {
                Permission oldPermission = existingBatch.getPermission();
                Permission newPermission = json.getPermission();
                Permission editor = Permission.EDITOR;
                // lost edit rights: drop the shares this user sent to others
                if ((oldPermission == editor || oldPermission == Permission.OWNER)
                        && newPermission != Permission.OWNER && newPermission != editor) {
                    // Only shares whose receiver differs from the current email, ignoring case,
                    // are deactivated; the user's own share stays. Example: old EDITOR and new
                    // READONLY_VISIBLE deactivates them; old EDITOR and new OWNER does not.
                    for (Share share : (List<Share>) shareRepository.getActiveSharesOfBatch(existingBatch)) {
                        if (!email.equalsIgnoreCase(share.getReceiver())) {
                            shareRepository.deactivateShare(share);
                        }
                    }
                }
            } else if (!json.isActive()) {
                continue;
            }
            ShareBatch batch = toShareBatch(json);
            // When both the file hash and the batch itself are reported synced, the batch's stored
            // metadata is cleared and a log entry records it.
            if (batch.isFileHashSynced() && batch.isSynchronized()) {
                new LogentriesShareBatch(batch).log("metadata is cleared");
                batch.clearMetadata();
            }
            // An inactive batch is saved and then runBatchTasks runs on it. An active one has its
            // flag set before saving, since toShareBatch does not set it.
            if (!json.isActive()) {
                shareRepository.saveShareBatch(batch);
                shareRepository.runBatchTasks(batch);
            } else {
                batch.setActive(true);
                shareRepository.saveShareBatch(batch);
            }
        }
    }

    /**
     * Applies the shares the user received, then sends the gathered status replies to the server
     * in one patch and stores the batches that come back. A null array does nothing. Shares with
     * an unknown status or an unknown group are skipped with a log line. Standard batches with a
     * synced file hash are collected and, after the patch, refreshed, marked synced and saved.
     */
    public final void processReceivedShares(ShareJson[] jsons, ShareRepository shareRepository)
            throws DataException, ServerNotAvailableException {
        if (jsons == null) {
            Logger2.info("processReceived: skip");
            return;
        }
        Logger2.info("processReceived: start");
        ArrayList responses = new ArrayList<>();
        ArrayList batchesToSync = new ArrayList<>();
        Iterator cursor = java.util.Arrays.asList(jsons).iterator();
        while (cursor.hasNext()) {
            ShareJson json = (ShareJson) cursor.next();
            ShareStatus status = json.getShareStatus();
            if (status == null) {
                Logger2.warn("Get unknown status during process received shares, status: '" + json.getStatus()
                        + "' uuid: '" + json.getUuid() + "'");
                continue;
            }
            String email = MemoryStore.INSTANCE.EMAIL;
            Permission permission = json.getPermission();
            // The user's own shares with owner or editor permission are left to processSentShares
            // unless they are UPDATED or METADATA. Example: receiver equals the email, EDITOR,
            // PENDING is skipped here; the same share with UPDATED is handled here.
            if (email.equalsIgnoreCase(json.getReceiver())
                    && (permission == Permission.OWNER || permission == Permission.EDITOR)
                    && status != ShareStatus.UPDATED && status != ShareStatus.METADATA) {
                continue;
            }
            ShareBatch batch = shareRepository.findShareBatch(json.getGroup());
            if (batch == null) {
                Logger2.info("'share_batch' does not contain row with '%s' group", json.getGroup());
                continue;
            }
            // Standard batches whose file hash is synced are remembered so they can be marked
            // synced after the server patch.
            if (batch.isStandard() && batch.isFileHashSynced()) {
                batchesToSync.add(batch);
            }
            Share share = shareRepository.findShareByUuid(json.getUuid());
            boolean sendMessage;
            // sendMessage starts true for a new share or for a stored inactive one, and false for
            // one already active; the status branches below may change it.
            if (share == null) {
                share = new Share();
                share.setActive(true);
                share.setCreatedDateNow();
                share.setUuid(json.getUuid());
                share.setShareBatch(batch);
                sendMessage = true;
            } else if (share.isActive()) {
                sendMessage = false;
            } else {
                sendMessage = true;
            }
            // The previous status decides below whether a message goes out: one is sent only when
            // sendMessage holds and the status actually changed.
            ShareStatus previousStatus = share.getStatus();
            share.setStatus(status);
            share.setSender(json.getSenderAccountEmail());
            share.setReceiver(json.getReceiver());
            share.setLastModifiedDateUtc(json.getLastModifiedDate());
            ShareStatus canceled = ShareStatus.CANCELED;
            // The five ending statuses (canceled, expired, declined, rejected, revoked) take the
            // else branch that deactivates the share; all other statuses count as live.
            if (status != canceled && status != ShareStatus.EXPIRED && status != ShareStatus.DECLINED
                    && status != ShareStatus.REJECTED && status != ShareStatus.REVOKED) {
                // METADATA is stored locally as SHARED, and a SHARED reply is queued for the
                // server.
                if (status == ShareStatus.METADATA) {
                    share.setStatus(ShareStatus.SHARED);
                    ShareJson response = new ShareJson(share.getUuid());
                    response.setShareStatus(share.getStatus());
                    responses.add(response);
                    sendMessage = true;
                } else if (status == ShareStatus.PENDING) {
                    if (share.isEmergency()) {
                        ShareStatus shared = ShareStatus.SHARED;
                        sendMessage = previousStatus != shared;
                        share.setStatus(shared);
                        processFileShare(shareRepository, responses, json, share);
                    } else if (share.isStandard()) {
                        share.setData(json.getData());
                    } else {
                        sendMessage = true;
                    }
                } else if (status == ShareStatus.UPDATED) {
                    share.setStatus(ShareStatus.SHARED);
                    if (share.isStandard()) {
                        share.setData(json.getData());
                        decryptStandardShare(share, shareRepository);
                        ShareJson response = new ShareJson(share.getUuid());
                        response.setShareStatus(share.getStatus());
                        responses.add(response);
                    } else if (share.isEmergency()) {
                        processFileShare(shareRepository, responses, json, share);
                    }
                } else {
                    sendMessage = true;
                }
            } else {
                // An ending status deactivates the share and withdraws the batch's items from this
                // device. For non-standard shares a message goes out only when the previous status
                // was not already an ending one, so a repeated cancel does not notify twice.
                share.setActive(false);
                if (!share.isStandard()) {
                    sendMessage = previousStatus != canceled && previousStatus != ShareStatus.EXPIRED
                            && previousStatus != ShareStatus.DECLINED && previousStatus != ShareStatus.REJECTED
                            && previousStatus != ShareStatus.REVOKED;
                    shareRepository.unshareSecureItems(batch);
                } else {
                    shareRepository.unshareSecureItems(share.getShareBatch());
                    sendMessage = true;
                }
            }
            if (sendMessage && previousStatus != status) {
                shareRepository.sendShareMessage(share);
            }
            // Active shares are saved; inactive ones go through deactivateShare.
            if (share.isActive()) {
                shareRepository.saveShare(share);
            } else {
                shareRepository.deactivateShare(share);
            }
            // The batch row is deleted and then saved again from the same object.
            try {
                shareRepository.getShareBatchDao().delete(batch);
            } catch (SQLException e) {
                throw new DataException(e);
            }
            shareRepository.saveShareBatch(batch);
        }
        // The replies gathered above go out in one patch call, and the batches in its response are
        // stored through processShareBatches.
        ShareBatchJson[] batches = getApiV5().patchShares(responses).getBatches();
        processShareBatches(batches);
        // Each collected batch is refreshed through the repository before it is marked synced and
        // saved.
        for (ShareBatch batch : (ArrayList<ShareBatch>) batchesToSync) {
            shareRepository.refreshShareBatch(batch);
            batch.markSynced(shareRepository);
            shareRepository.saveShareBatch(batch);
        }
        Logger2.info("processReceived: finish");
    }

    /**
     * Applies the shares the user sent, together with the user's own owner or editor shares that
     * processReceivedShares leaves aside. Unknown shares are created from the server data; known
     * ones move to the new status. RESET, WAITING and WAITING_4_DATA also push data: standard
     * payloads, emergency updates and, for the two waiting statuses, backups. A message goes out
     * only when sendMessage stays true and the status changed, and standard batches with a synced
     * file hash are marked synced at the end.
     */
    public final void processSentShares(ShareJson[] jsons, ShareRepository shareRepository) throws DataException {
        ArrayList batchesToSync = new ArrayList<>();
        for (ShareJson json : jsons) {
            ShareStatus status = json.getShareStatus();
            if (status == null) {
                Logger2.warn("Get unknown status during process sent shares, status: '" + json.getStatus()
                        + "' uuid: '" + json.getUuid() + "'");
            } else {
                String email = MemoryStore.INSTANCE.EMAIL;
                // A missing email is treated as empty, which matches no receiver.
                if (email == null) {
                    email = "";
                }
                Permission permission = json.getPermission();
                // This reduces to: the receiver is someone else, or it is this user with owner or
                // editor permission and a status other than UPDATED or METADATA. Example: own
                // share, OWNER, PENDING passes; own share, OWNER, UPDATED is left to
                // processReceivedShares; another receiver passes with any permission.
                if ((!email.equalsIgnoreCase(json.getReceiver()) || permission == Permission.OWNER
                        || permission == Permission.EDITOR)
                        && (!email.equalsIgnoreCase(json.getReceiver())
                        || permission != Permission.OWNER && permission != Permission.EDITOR
                        || status != ShareStatus.UPDATED && status != ShareStatus.METADATA)) {
                    ShareBatch batch = shareRepository.findShareBatch(json.getGroup());
                    if (batch != null && batch.isStandard() && batch.isFileHashSynced()) {
                        batchesToSync.add(batch);
                    }
                    Share share = shareRepository.findShareByUuid(json.getUuid());
                    boolean sendMessage = true;
                    // A new share is saved first. When it is addressed to this user and PENDING,
                    // its encrypted data is attached in a second update and a message is sent.
                    if (share == null) {
                        Share newShare = new Share();
                        newShare.setActive(true);
                        newShare.setCreatedDateNow();
                        newShare.setUuid(json.getUuid());
                        newShare.setShareBatch(shareRepository.findShareBatch(json.getGroup()));
                        newShare.setSender(json.getSenderAccountEmail());
                        newShare.setReceiver(json.getReceiver());
                        newShare.setReceiverPk(json.getPublicKey());
                        newShare.setLastModifiedDateNow();
                        newShare.setStatus(json.getShareStatus());
                        shareRepository.saveShare(newShare);
                        if (email.equalsIgnoreCase(json.getReceiver()) && json.getShareStatus() == ShareStatus.PENDING) {
                            newShare.setData(json.getData());
                            shareRepository.updateShare(newShare);
                            shareRepository.sendShareMessage(newShare);
                        }
                    } else {
                        // The receiver's public key and the modified date are refreshed on every
                        // known share, whatever the status.
                        ShareStatus previousStatus = share.getStatus();
                        share.setReceiverPk(json.getPublicKey());
                        share.setLastModifiedDateNow();
                        switch (status) {
                            // APPROVED and REQUESTED act only on a real change: the status is
                            // stored and sendShareUpdate runs, which requires an emergency access
                            // batch. A repeated status leaves the share as it is and sends no
                            // message.
                            case APPROVED:
                                if (previousStatus != status) {
                                    share.setStatus(ShareStatus.APPROVED);
                                    shareRepository.updateShare(share);
                                    sendShareUpdate(share);
                                    break;
                                }
                                sendMessage = false;
                                break;
                            case EXPIRED:
                                share.setStatus(ShareStatus.EXPIRED);
                                shareRepository.deactivateShare(share);
                                sendMessage = false;
                                break;
                            case METADATA:
                                share.setStatus(ShareStatus.METADATA);
                                shareRepository.updateShare(share);
                                sendMessage = false;
                                break;
                            case REJECTED:
                                share.setStatus(ShareStatus.REJECTED);
                                shareRepository.deactivateShare(share);
                                break;
                            case REQUESTED:
                                if (previousStatus != status) {
                                    share.setStatus(ShareStatus.REQUESTED);
                                    shareRepository.updateShare(share);
                                    sendShareUpdate(share);
                                    break;
                                }
                                sendMessage = false;
                                break;
                            // RESET, WAITING and WAITING_4_DATA store the status and then push
                            // data for the share's type: a standard share through
                            // sendStandardShares, an emergency share through processEmergencyShare
                            // and, for the two waiting statuses only, a backup share through
                            // processBackupShare. No message is sent for these.
                            case RESET:
                                share.setStatus(ShareStatus.RESET);
                                shareRepository.updateShare(share);
                                if (share.isStandard()) {
                                    sendStandardShares(java.util.Collections.singletonList(share));
                                    sendMessage = false;
                                    break;
                                }
                                if (share.isEmergency()) {
                                    processEmergencyShare(share);
                                }
                                sendMessage = false;
                                break;
                            case WAITING:
                                share.setStatus(ShareStatus.WAITING);
                                shareRepository.updateShare(share);
                                if (share.isStandard()) {
                                    sendStandardShares(java.util.Collections.singletonList(share));
                                    sendMessage = false;
                                    break;
                                }
                                if (share.isEmergency()) {
                                    processEmergencyShare(share);
                                    sendMessage = false;
                                    break;
                                }
                                if (share.isBackup()) {
                                    processBackupShare(share);
                                }
                                sendMessage = false;
                                break;
                            case WAITING_4_DATA:
                                share.setStatus(ShareStatus.WAITING_4_DATA);
                                shareRepository.updateShare(share);
                                if (share.isStandard()) {
                                    sendStandardShares(java.util.Collections.singletonList(share));
                                    sendMessage = false;
                                    break;
                                }
                                if (share.isEmergency()) {
                                    processEmergencyShare(share);
                                    sendMessage = false;
                                    break;
                                }
                                if (share.isBackup()) {
                                    processBackupShare(share);
                                }
                                sendMessage = false;
                                break;
                            // SHARED sends no message when the share was already SHARED; the row
                            // is updated either way.
                            case SHARED: {
                                ShareStatus shared = ShareStatus.SHARED;
                                if (previousStatus != shared) {
                                    share.setStatus(shared);
                                } else {
                                    sendMessage = false;
                                }
                                share.setStatus(shared);
                                shareRepository.updateShare(share);
                                break;
                            }
                            // PENDING reactivates the share and stores the new encrypted data.
                            case PENDING:
                                share.setActive(true);
                                share.setData(json.getData());
                                share.setStatus(ShareStatus.PENDING);
                                shareRepository.updateShare(share);
                                break;
                            // These ending statuses from the sender's side only deactivate the
                            // row, with no message.
                            case CANCELED:
                            case DECLINED:
                            case REVOKED:
                                share.setActive(false);
                                shareRepository.updateShare(share);
                                sendMessage = false;
                                break;
                            // These statuses change nothing locally.
                            case APPROVING:
                            case UNRESPONSIVE:
                            case UPDATED:
                                sendMessage = false;
                                break;
                            default: {
                                String uuid = json.getUuid();
                                Logger2.warn("Unexpected state of sent share, status: '" + status + "' uuid: '" + uuid
                                        + "'");
                                sendMessage = false;
                                break;
                            }
                        }
                        if (sendMessage && status != previousStatus) {
                            shareRepository.sendShareMessage(share);
                        }
                    }
                }
            }
        }
        for (ShareBatch batch : (ArrayList<ShareBatch>) batchesToSync) {
            batch.markSynced(shareRepository);
            shareRepository.saveShareBatch(batch);
        }
    }

    /**
     * Starts the backup upload for an organization backup share. It proceeds only when the
     * receiver has a public key, the share is WAITING or WAITING_4_DATA and the batch has a data
     * file hash; otherwise it returns without change. The share is set to APPROVING before
     * uploadBackup, which saves it.
     */
    public final void processBackupShare(Share share) throws DataException {
        ShareBatch shareBatch = share.getShareBatch();
        requireOrganizationBackup(shareBatch);
        String receiverPk = share.getReceiverPk();
        if (receiverPk != null && receiverPk.length() != 0) {
            ShareStatus status = share.getStatus();
            if (status != ShareStatus.WAITING_4_DATA && status != ShareStatus.WAITING) {
                return;
            }
            // An empty data file hash returns without uploading.
            if (share.getShareBatch().getDataFileHash().length() == 0) {
                return;
            }
            share.setStatus(ShareStatus.APPROVING);
            share.setLastModifiedDateNow();
            uploadBackup(share);
        }
    }

    /**
     * Moves an emergency share whose receiver has a public key from RESET, WAITING or
     * WAITING_4_DATA to APPROVING and sends it with sendShareUpdate. Shares without a key, or in
     * another status, are left as they are.
     */
    public final void processEmergencyShare(Share share) throws DataException {
        ShareBatch shareBatch = share.getShareBatch();
        requireEmergencyAccess(shareBatch);
        String receiverPk = share.getReceiverPk();
        if (receiverPk != null && receiverPk.length() != 0) {
            ShareStatus status = share.getStatus();
            if (status == null) {
                return;
            }
            if (status == ShareStatus.RESET || status == ShareStatus.WAITING || status == ShareStatus.WAITING_4_DATA) {
                share.setStatus(ShareStatus.APPROVING);
                share.setLastModifiedDateNow();
                sendShareUpdate(share);
            }
        }
    }

    /**
     * Sends the standard payload to each share that can take it and marks those shares PENDING. A
     * share is skipped when it has no batch, when the batch permission is neither owner nor
     * editor, when the user's own share of the batch is not SHARED, when the receiver has no
     * public key, or when the status is not RESET, WAITING or WAITING_4_DATA. An editor with no
     * items to send is skipped too. The requests go out in one patch, and the local rows are
     * updated only after that call.
     */
    public final void sendStandardShares(List shares) throws DataException {
        Logger2.info("sendStandardSharesIfNeeded: start");
        ShareRepository shareRepository = getShareBll();
        ArrayList requests = new ArrayList<>();
        ArrayList pendingShares = new ArrayList<>();
        for (Share share : (List<Share>) shares) {
            ShareBatch shareBatch = share.getShareBatch();
            if (shareBatch == null) {
                Logger2.info("Null share.share_group detected: " + getGson().toJson(share));
                continue;
            }
            Permission permission = shareBatch.getPermission();
            Permission owner = Permission.OWNER;
            if (permission != owner && permission != Permission.EDITOR) {
                continue;
            }
            Share ownShare = shareRepository.findOwnShare(shareBatch);
            if (ownShare == null || ownShare.getStatus() != ShareStatus.SHARED) {
                continue;
            }
            String receiverPk = share.getReceiverPk();
            if (receiverPk != null && receiverPk.length() != 0) {
                ShareStatus status = share.getStatus();
                if (status == null || status != ShareStatus.RESET && status != ShareStatus.WAITING
                        && status != ShareStatus.WAITING_4_DATA) {
                    continue;
                }
                // The payload is built for each share from that share's batch.
                SharePayload payload = buildSharePayload(shareRepository, shareBatch);
                if (permission != owner && payload.getSecureItems().size() == 0) {
                    continue;
                }
                share.setStatus(ShareStatus.PENDING);
                pendingShares.add(share);
                // Each recipient gets the same payload JSON, sealed under its own public key by
                // encryptPayload.
                String payloadJson = getGson().toJson(payload);
                LogentriesShareBatch logBatch = new LogentriesShareBatch(shareBatch);
                logBatch.log("send share for status [" + status + "]");
                logBatch.setShare(share);
                logBatch.setPayload(payloadJson);
                String encrypted = encryptPayload(receiverPk, payloadJson);
                ShareJson request = new ShareJson(share.getUuid());
                request.setData(encrypted);
                request.setShareStatus(share.getStatus());
                requests.add(request);
            }
        }
        // When no share qualifies, no server call is made and nothing is written locally.
        if (requests.isEmpty()) {
            return;
        }
        getApiV5().patchShares(requests);
        for (Share share : (ArrayList<Share>) pendingShares) {
            shareRepository.updateShare(share);
        }
        Logger2.info("sendStandardSharesIfNeeded: finish");
    }

    /**
     * Resends an UPDATED payload, with the batch's nickname and expiry date, to every other
     * recipient of each standard batch who has a public key. Every batch is checked as standard
     * before any work, so one wrong batch throws before any request goes out. Requests are sent
     * once per batch, and the batches the server returns are saved with its active flag. The
     * batches reached are marked synced and saved at the end.
     */
    public final void syncSharesWithApi(List batches) throws DataException {
        Logger2.info("syncSharesWithApi: start");
        for (ShareBatch batch : (List<ShareBatch>) batches) {
            requireStandardType(batch);
        }
        ShareRepository shareRepository = getShareBll();
        ArrayList requests = new ArrayList<>();
        ArrayList batchesToSync = new ArrayList<>();
        String email = MemoryStore.INSTANCE.EMAIL;
        for (ShareBatch batch : (List<ShareBatch>) batches) {
            for (Share share : (List<Share>) shareRepository.getActiveSharesOfBatch(batch)) {
                if (!email.equalsIgnoreCase(share.getReceiver())) {
                    String receiverPk = share.getReceiverPk();
                    if (receiverPk != null && receiverPk.length() != 0) {
                        SharePayload payload = buildSharePayload(shareRepository, batch);
                        // The batch is recorded for marking synced before the empty check, so it
                        // is marked even when no request goes out for it, and it is recorded once
                        // for each qualifying recipient.
                        batchesToSync.add(batch);
                        if (batch.getPermission() != Permission.OWNER && payload.getSecureItems().size() == 0) {
                            continue;
                        }
                        String payloadJson = getGson().toJson(payload);
                        String encrypted = encryptPayload(receiverPk, payloadJson);
                        LogentriesShareBatch logBatch = new LogentriesShareBatch(batch);
                        logBatch.setShare(share);
                        logBatch.log("send updated share");
                        logBatch.setPayload(payloadJson);
                        ShareJson request = new ShareJson(share.getUuid());
                        request.setShareStatus(ShareStatus.UPDATED);
                        request.setNickname(batch.getNickname());
                        request.setExpirationDate(batch.getExpirationDate());
                        request.setData(encrypted);
                        requests.add(request);
                    }
                }
            }
            for (ShareBatchJson json : getApiV5().patchShares(requests).getBatches()) {
                ShareBatch updatedBatch = toShareBatch(json);
                updatedBatch.setActive(json.isActive());
                shareRepository.saveShareBatch(updatedBatch);
            }
            // The list is cleared so the next batch's patch carries only that batch's requests.
            requests.clear();
        }
        for (ShareBatch batch : (ArrayList<ShareBatch>) batchesToSync) {
            batch.markSynced(shareRepository);
            shareRepository.saveShareBatch(batch);
        }
        Logger2.info("syncSharesWithApi: finish");
    }

    /** The folders become the batch's shared root folders, as a payload that lists them would make them. */
    public static void shareRootFolders(ShareBatch batch, List rootFolders) throws DataException {
        // Each folder's local id serves as both its uuid and its folder id, so the stored root
        // rows point at the local folders directly.
        ArrayList folderJsons = new ArrayList<>();
        for (Folder folder : (List<Folder>) rootFolders) {
            FolderJson folderJson = new FolderJson();
            folderJson.setUuid(folder.getId());
            folderJson.setFolderId(folder.getId());
            folderJsons.add(folderJson);
        }
        SharePayload payload = new SharePayload();
        payload.setSharedRootFolders(folderJsons);
        handlePayloadSharedRootFolders(batch, java.util.Collections.singletonList(payload));
    }

    /**
     * Writes the changed items and their data maps in one database batch task through
     * BatchCallback. An empty item map writes nothing. The logged data count is the sum of entries
     * over all data maps; for example, maps of 3 and 2 entries log 5.
     */
    public final void updateSecureItems(ShareBatch batch, LinkedHashMap items, LinkedHashMap itemData)
            throws DataException {
        ShareRepository shareRepository = getShareBll();
        SecureItemShareDao itemBll = getItemBll();
        if (items.isEmpty()) {
            Logger2.info("updateSecureItems: %s, skip", batch.getShareGroup());
            return;
        }
        int dataCount = 0;
        for (Map data : (Collection<Map>) itemData.values()) {
            dataCount += data.size();
        }
        Logger2.info("updateSecureItems: %s, start: items - %d, item data: %d", batch.getShareGroup(), items.size(),
                dataCount);
        BatchCallback task = new BatchCallback(this, itemBll, batch, items, itemData, shareRepository);
        try {
            shareRepository.getShareDao().callBatchTasks(task);
        } catch (Exception e) {
            throw new DataException(e);
        }
        Logger2.info("updateSecureItems: %s, finish", batch.getShareGroup());
    }

    /**
     * Uploads the full backup for an organization backup share. The payload holds every active
     * item of the batch's profile that the user owns or edits, with its data; it is sealed for the
     * receiver and stored as a secure file under the share uuid with the batch's data file hash.
     * Without a receiver key or a data file hash it returns early. After the upload the share row
     * is updated and the server is told the share is SHARED; the local status is not set to SHARED
     * here.
     */
    public final void uploadBackup(Share share) throws DataException {
        Logger2.info("uploadBackup: start");
        ShareBatch shareBatch = share.getShareBatch();
        requireOrganizationBackup(shareBatch);
        String receiverPk = share.getReceiverPk();
        if (receiverPk != null && receiverPk.length() != 0) {
            ShareBatch backupBatch = share.getShareBatch();
            String dataFileHash = backupBatch.getDataFileHash();
            if (dataFileHash.length() == 0) {
                return;
            }
            ShareRepository shareRepository = getShareBll();
            ShareJson request = new ShareJson(share.getUuid());
            request.setShareStatus(ShareStatus.SHARED);
            Logger2.info("convertBackupToJson: start");
            requireOrganizationBackup(backupBatch);
            Profile profile = Profiles.INSTANCE.findProfile(backupBatch.getProfileId());
            List emptyItems = new ArrayList<>();
            // An unknown profile gives an empty item list, so the upload then carries a payload
            // with no items.
            List items = profile != null
                    ? new ArrayList((Collection) getSecureItemBll().getAllActiveSecureItems(profile))
                    : emptyItems;
            SecureItemDataDao itemDataDao = getSecureItemDataDao();
            SharePayload payload = new SharePayload();
            Logger2.info("addSecureItem to sharePayload: start");
            for (SecureItem item : (List<SecureItem>) items) {
                if (!item.isOwner() && !item.isEditor()) {
                    continue;
                }
                payload.addSecureItem(new SecureItemJson(item, itemDataDao.getIdentifierValuePairs(item.getId())));
            }
            Logger2.info("addSecureItem to sharePayload: finish");
            String payloadJson = getGson().toJson(payload);
            Logger2.info("convertBackupToJson: finish");
            String encrypted = encryptPayload(receiverPk, payloadJson);
            ApiClient api = getApiV5();
            String uuid = share.getUuid();
            // The encrypted envelope text is uploaded as its UTF-8 bytes.
            Charset charset = StandardCharsets.UTF_8;
            byte[] bytes = encrypted.getBytes(charset);
            api.uploadSecureFile(uuid, null, bytes, dataFileHash);
            shareRepository.updateShare(share);
            getApiV5().patchShare(request);
            Logger2.info("uploadBackup: finish");
        }
    }

    /**
     * Sends an emergency share's state to the server. A share whose sender and receiver match,
     * ignoring case, is skipped. A SHARED status goes out as UPDATED and other statuses as they
     * are, together with the batch's waiting period. When the receiver has a public key, the
     * emergency payload is first uploaded as a secure file, the share row is updated and the batch
     * is marked synced. The status patch is sent whether or not a key is present.
     */
    public final void sendShareUpdate(Share share) throws DataException {
        ShareBatch shareBatch = share.getShareBatch();
        requireEmergencyAccess(shareBatch);
        if (StringHelper.equals(share.getSender(), share.getReceiver(), true)) {
            return;
        }
        ShareRepository shareRepository = getShareBll();
        String receiverPk = share.getReceiverPk();
        ShareJson request = new ShareJson(share.getUuid());
        request.setWaitingPeriod(share.getShareBatch().getWaitingPeriod());
        request.setShareStatus(share.getStatus() == ShareStatus.SHARED ? ShareStatus.UPDATED : share.getStatus());
        if (receiverPk != null && receiverPk.length() != 0) {
            ShareBatch emergencyBatch = share.getShareBatch();
            String encrypted = encryptPayload(receiverPk, convertEmergencyToJson(shareRepository, emergencyBatch));
            ApiClient api = getApiV5();
            String uuid = share.getUuid();
            Charset charset = StandardCharsets.UTF_8;
            byte[] bytes = encrypted.getBytes(charset);
            api.uploadSecureFile(uuid, null, bytes, emergencyBatch.getDataFileHash());
            shareRepository.updateShare(share);
            emergencyBatch.markSynced(shareRepository);
            shareRepository.updateShareBatch(emergencyBatch);
        }
        getApiV5().patchShare(request);
    }

    /**
     * Keeps one organization backup batch when the backup policy is on, and removes every backup
     * when it is off. With the policy on, nothing happens if exactly one active backup exists and
     * it has a share for another receiver. Otherwise more than one backup is reset first, and a
     * new FULL backup batch named Backup is requested for the organization's backup operator as
     * owner. The returned batch and sent shares are saved, and the user's own share is patched and
     * stored as SHARED.
     */
    public final void createOrganizationBackup() throws DataException {
        if (Policies.INSTANCE.isEnabled(Policy.Identifier.BACKUP_ALL_COMPANY_ITEMS)) {
            ShareRepository shareRepository = getShareBll();
            Dao organizationDao;
            try {
                organizationDao = SecureDatabaseHelper.getInstance().getDao(Organization.class);
            } catch (SQLException e) {
                throw new DataException(e);
            }
            Organization organization;
            try {
                // The first active organization with a role set supplies the profile id and the
                // backup operator; with none, the request goes out without profile or recipients.
                organization = (Organization) organizationDao.queryBuilder().where().isNotNull("role").and()
                        .eq("active", Boolean.TRUE).queryForFirst();
            } catch (SQLException e) {
                throw new DataException(e);
            }
            List backups = shareRepository.getActiveOrganizationBackups();
            int size = backups.size();
            // When the size is not 1, get(0) is never reached because the check short-circuits.
            // With 0 backups a new one is created; with 2 or more they are reset first; with
            // exactly one that lacks another receiver, it is kept and a second one is created.
            if (size != 1 || shareRepository.findOtherReceiverShare((ShareBatch) backups.get(0)) == null) {
                if (backups.size() > 1) {
                    resetBackups();
                }
                ShareType type = ShareType.ORGANIZATION_BACKUP;
                SharePostJson request = new SharePostJson(type);
                request.setNickname("Backup");
                request.setGroupUuid(UUID.randomUUID().toString());
                request.setSharedItems(SharedItems.FULL);
                if (organization != null) {
                    request.setProfileId(organization.getUuid());
                    String backupOperator = organization.getBackupOperator();
                    ShareRecipient.Type recipientType = ShareRecipient.Type.ACCOUNT;
                    Permission permission = Permission.OWNER;
                    request.setRecipients(java.util.Collections.singletonList(
                            new ShareRecipient(backupOperator, recipientType, permission, false, 0, null, null, false,
                                    248)));
                }
                SharesResponse response = getApiV5().postShare2(request);
                ShareBatchJson[] batches = response.getBatches();
                // An empty batch list is only logged, and nothing is written locally.
                if (batches.length == 0) {
                    Logger2.info("createOrgBackup: shares.batches is empty");
                } else {
                    ShareBatchJson batchJson = batches[0];
                    ShareBatch batch = toShareBatch(batchJson);
                    batch.setActive(batches[0].isActive());
                    shareRepository.saveShareBatch(batch);
                    String email = MemoryStore.INSTANCE.EMAIL;
                    ShareJson[] sent = response.getSent();
                    Share ownShare = null;
                    for (int index = 0; index < sent.length; index++) {
                        ShareJson sentJson = sent[index];
                        Share share = new Share();
                        share.setActive(true);
                        share.setShareBatch(batch);
                        share.setUuid(sentJson.getUuid());
                        share.setCreatedDateUtc(sentJson.getCreatedDate());
                        share.setLastModifiedDateUtc(sentJson.getLastModifiedDate());
                        share.setReceiver(sentJson.getReceiver());
                        share.setReceiverPk(sentJson.getPublicKey());
                        share.setSender(sentJson.getSenderAccountEmail());
                        share.setStatus(sentJson.getShareStatus());
                        shareRepository.saveShare(share);
                        // Matching here is exact and case sensitive.
                        if (email.equals(share.getReceiver())) {
                            ownShare = share;
                        }
                    }
                    if (ownShare != null) {
                        // Only the user's own share is accepted at once; the other recipients'
                        // shares keep the status the server gave.
                        String uuid = ownShare.getUuid();
                        ShareJson ownShareJson = new ShareJson(uuid);
                        ShareStatus status = ShareStatus.SHARED;
                        ownShareJson.setShareStatus(status);
                        getApiV5().patchShare(ownShareJson);
                        ownShare.setStatus(status);
                        shareRepository.saveShare(ownShare);
                    }
                }
            }
        } else {
            resetBackups();
        }
    }

    /**
     * Builds the emergency payload JSON. Only FULL and INDIVIDUAL batches include items, and those
     * items pass filterUnsharedItems and the owner-or-editor filter.
     */
    public final String convertEmergencyToJson(ShareRepository shareRepository, ShareBatch batch)
            throws DataException {
        Logger2.info("convertEmergencyToJson: start");
        requireEmergencyAccess(batch);
        SecureItemDataDao itemDataDao = getSecureItemDataDao();
        List items = batch.getShareItems() != SharedItems.FULL && batch.getShareItems() != SharedItems.INDIVIDUAL
                ? EmptyList.INSTANCE
                : shareRepository.getActiveSecureItems(batch);
        ArrayList allowedItems = getItemBll().filterUnsharedItems(items, Boolean.FALSE);
        Logger2.info("convertEmergencyToJson: after exclude not allowed items");
        SharePayload payload = new SharePayload();
        for (SecureItem item : (ArrayList<SecureItem>) allowedItems) {
            if (!item.isOwner() && !item.isEditor()) {
                continue;
            }
            payload.addSecureItem(new SecureItemJson(item, itemDataDao.getIdentifierValuePairs(item.getId())));
        }
        Logger2.info("convertEmergencyToJson: after json object");
        String payloadJson = getGson().toJson(payload);
        Logger2.info("convertEmergencyToJson: finish");
        return payloadJson;
    }

    /**
     * Creates a standard share on the server and sets it up locally in this order: save the
     * returned batch and tell the share screens to refresh, store the root folders, save one Share
     * per sent entry, link the chosen items to the batch, send payloads, and mark the batch
     * synced. Only an organization profile passes its id. An empty batch list throws
     * DataException, and every failure is rethrown unchecked through sneakyThrow.
     */
    public final void createShare(String nickname, DateTime expirationDate, SharedItems sharedItems, List recipients,
            Profile profile, List rootFolders, List secureItems, String groupUuid) {
        try {
            Logger2.info("createShare: start");
            ShareRepository shareRepository = getShareBll();
            SecureItemShareDao itemBll = getItemBll();
            SharePostJson request = new SharePostJson(ShareType.STANDARD);
            request.setGroupUuid(groupUuid);
            request.setExpirationDateUtc(expirationDate);
            request.setNickname(nickname);
            request.setSharedItems(sharedItems);
            request.setRecipients(recipients);
            if (profile.getType() == ProfileType.ORGANIZATION) {
                request.setProfileId(profile.name);
            }
            SharesResponse response = getApiV5().postShare2(request);
            ShareBatchJson[] batches = response.getBatches();
            if (batches.length == 0) {
                throw new DataException("shares.batches is empty");
            }
            Logger2.info("createShare: processShareBatchJsonWithoutActive");
            ShareBatchJson batchJson = batches[0];
            ShareBatch batch = toShareBatch(batchJson);
            shareRepository.saveShareBatch(batch);
            EventDispatcher.getDefault().post(new SharesRefreshEvent());
            Logger2.info("createShare: prepare rootFolders");
            if (rootFolders != null) {
                shareRootFolders(batch, rootFolders);
            }
            Logger2.info("createShare: prepare shares");
            ArrayList shares = new ArrayList<>();
            for (ShareJson sentJson : response.getSent()) {
                Share share = new Share();
                share.setActive(true);
                share.setShareBatch(batch);
                share.setUuid(sentJson.getUuid());
                share.setCreatedDateNow();
                share.setLastModifiedDateUtc(sentJson.getLastModifiedDate());
                share.setReceiver(sentJson.getReceiver());
                share.setReceiverPk(sentJson.getPublicKey());
                share.setSender(sentJson.getSenderAccountEmail());
                share.setStatus(sentJson.getShareStatus());
                shareRepository.saveShare(share);
                shares.add(share);
            }
            Logger2.info("createShare: updateSentSecureItems");
            if (secureItems != null) {
                // The items are linked before sendStandardShares builds the payloads.
                itemBll.replaceShares(batch, secureItems);
            }
            // Shares returned in a status other than RESET, WAITING or WAITING_4_DATA get no
            // payload at this point.
            sendStandardShares(shares);
            batch.markSynced(shareRepository);
            shareRepository.updateShareBatch(batch);
            Logger2.info("createShare: finish");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets the backup upload setting to the text false and removes every active organization
     * backup. Each backup is deleted on the server and then handed to runBatchTasks locally. A
     * missing setting row is skipped, and the batches are still removed.
     */
    public final void resetBackups() throws DataException {
        SettingsRepository settingsRepository = getSettingsBll();
        Settings settings = settingsRepository.findByKey("last_backup_upload_datetime ");
        if (settings != null) {
            settings.setValue(String.valueOf(false));
            settings.setLastModifiedDateNow();
            settingsRepository.update(settings);
        }
        ShareRepository shareRepository = getShareBll();
        for (ShareBatch batch : (List<ShareBatch>) shareRepository.getActiveOrganizationBackups()) {
            ApiClient api = getApiV5();
            // The server deletion comes first; if that call throws, the local step for that batch
            // is not reached.
            api.deleteShareBatch(batch);
            shareRepository.runBatchTasks(batch);
        }
    }

    /**
     * Applies a received standard share to the local database. With no encrypted payloads, the
     * batch's items are withdrawn and nothing else happens. For an INDIVIDUAL batch each payload
     * is decrypted and parsed; payloads that fail are logged and skipped, and those not in the
     * current version are dropped. Non-owners then sync folders and root folders, and every
     * permission syncs items: new ones inserted, changed ones updated and, except for owners,
     * missing ones deactivated. The share's data is then cleared, and failures are rethrown
     * unchecked.
     */
    public final void decryptStandardShare(Share share, ShareRepository shareRepository) {
        try {
            Logger2.info("decryptAndUpdateStandardShare: start");
            ShareBatch shareBatch = share.getShareBatch();
            requireStandardType(shareBatch);
            ShareBatch batch = share.getShareBatch();
            String[] encryptedPayloads = share.getEncryptedPayloads();
            if (encryptedPayloads == null) {
                Logger2.info("decryptAndUpdateStandardShare: encrypted payloads are <null>, share: %s, group: %s",
                        share.getUuid(), batch.getShareGroup());
                shareRepository.unshareSecureItems(batch);
                return;
            }
            if (batch.getShareItems() == SharedItems.INDIVIDUAL) {
                Logger2.info("handlePayloads: " + batch.getShareGroup() + ", start, gather items");
                ArrayList payloads = new ArrayList<>();
                for (String encryptedPayload : encryptedPayloads) {
                    Logger2.info("handlePayloads: " + batch.getShareGroup() + ", decryptedPayload payload start");
                    LogentriesShareBatch logBatch = new LogentriesShareBatch(batch);
                    try {
                        if (false) {
                            throw (DataException) null;
                        }
                        // A decryption failure of one payload is logged with the batch and
                        // skipped, so the other payloads are still applied.
                        String decrypted = decryptPayload(encryptedPayload);
                        logBatch.setPayload(decrypted);
                        logBatch.log("receive INDIVIDUAL share");
                        logBatch.setPayload(decrypted);
                        SharePayload payload = (SharePayload) getGson().fromJson(SharePayload.class, decrypted);
                        if (payload.isCurrentVersion()) {
                            payloads.add(payload);
                        }
                    } catch (DataException e) {
                        Logger2.error(e, getGson().toJson(logBatch));
                    }
                }
                // Owners keep their own folder tree; folders and root folders are synced only for
                // other permissions.
                if (batch.getPermission() == Permission.OWNER) {
                    Logger2.info("skip handling folders for permission owner");
                } else {
                    Logger2.info("handlePayloadSharedFolders: " + batch.getShareGroup() + ", prepare folders");
                    FolderRepository folderRepository = getFolderRepository();
                    // Stored folders are keyed by id, leaving out the share group folder that
                    // holds the share's top level.
                    LinkedHashMap existingFolders = new LinkedHashMap<>();
                    for (Folder folder : (List<Folder>) folderRepository.findByShareGroup(batch.getShareGroup())) {
                        if (!Objects.equals(folder.getId(), batch.getShareGroup())) {
                            existingFolders.put(folder.getId(), folder);
                        }
                    }
                    Set insertFolders = new LinkedHashSet<>();
                    Set updateFolders = new LinkedHashSet<>();
                    for (SharePayload payload : (ArrayList<SharePayload>) payloads) {
                        List folderJsons = payload.getSharedFolders();
                        if (folderJsons != null && !folderJsons.isEmpty()) {
                            LinkedHashMap receivedFolders = new LinkedHashMap<>();
                            for (FolderJson json : (List<FolderJson>) folderJsons) {
                                receivedFolders.put(json.getUuid(), json);
                            }
                            Set existingUuids = existingFolders.keySet();
                            Set receivedUuids = receivedFolders.keySet();
                            // The update set is the intersection; its symmetric difference with
                            // each side gives the keys that are only stored (delete) or only
                            // received (insert). Example: stored {a,b} and received {b,c} give
                            // update {b}, delete {a} and insert {c}.
                            ImmutableSet updateSet = Sets.intersection(existingUuids, receivedUuids).immutableCopy();
                            ImmutableSet deleteSet = Sets.symmetricDifference(updateSet, existingUuids).immutableCopy();
                            ImmutableSet insertSet = Sets.symmetricDifference(updateSet, receivedUuids).immutableCopy();
                            Logger2.info("handlePayloadSharedFolders: insertSet with size " + insertSet.size());
                            Iterator insertIterator = insertSet.iterator();
                            while (insertIterator.hasNext()) {
                                FolderJson json = (FolderJson) receivedFolders.get((String) insertIterator.next());
                                if (json == null) {
                                    continue;
                                }
                                Folder folder = new Folder();
                                // The new folder id comes from the share group and the received
                                // uuid by the same hash-and-reorder steps used for root folders,
                                // so every receiving device reaches the same id for the same
                                // folder.
                                String input = batch.getShareGroup() + json.getUuid();
                                String hash = AppUtils.md5Hex(input);
                                String dashed = new Regex("(.{8})(.{4})(.{4})(.{4})(.{12})")
                                        .replace(hash, "$1-$2-$3-$4-$5");
                                folder.setId(new Regex("(.{2})(.{2})(.{2})(.{2}).(.{2})(.{2}).(.{2})(.{2})(.{18})")
                                        .replace(dashed, "$4$3$2$1-$6$5-$8$7$9"));
                                String parentUuid = json.getParentUuid();
                                // A parent uuid gives the derived parent id; no parent puts the
                                // folder directly under the share group folder.
                                if (parentUuid != null && parentUuid.length() != 0) {
                                    String parentInput = batch.getShareGroup() + json.getParentUuid();
                                    String parentHash = AppUtils.md5Hex(parentInput);
                                    String parentDashed = new Regex("(.{8})(.{4})(.{4})(.{4})(.{12})")
                                            .replace(parentHash, "$1-$2-$3-$4-$5");
                                    String parentId = new Regex(
                                            "(.{2})(.{2})(.{2})(.{2}).(.{2})(.{2}).(.{2})(.{2})(.{18})")
                                            .replace(parentDashed, "$4$3$2$1-$6$5-$8$7$9");
                                    folder.setParent(new Folder(parentId));
                                } else {
                                    String shareGroup = batch.getShareGroup();
                                    folder.setParent(new Folder(shareGroup));
                                }
                                folder.setProfileId(batch.getProfileId());
                                folder.setName(json.getName());
                                folder.setActive(true);
                                folder.setCreatedDate(DateParser.parseUtc(json.getLastModifiedDate()));
                                folder.setLastModifiedDateNow();
                                // An id already stored whose parent is not the share group folder
                                // becomes an update; everything else is inserted.
                                if (folderRepository.exists(folder.getId()) && folder.getParent() != null) {
                                    Folder parent = folder.getParent();
                                    if (!Objects.equals(parent.getId(), batch.getShareGroup())) {
                                        updateFolders.add(folder);
                                        continue;
                                    }
                                }
                                insertFolders.add(folder);
                            }
                            Logger2.info("handlePayloadSharedFolders: updateSet with size %s", updateSet.size());
                            Iterator updateIterator = updateSet.iterator();
                            while (updateIterator.hasNext()) {
                                String uuid = (String) updateIterator.next();
                                Folder folder = (Folder) existingFolders.get(uuid);
                                if (folder != null) {
                                    FolderJson json = (FolderJson) receivedFolders.get(uuid);
                                    if (json != null && json.getLastModifiedDate() != null) {
                                        DateTime receivedModified = DateParser.parseUtc(json.getLastModifiedDate());
                                        AbstractInstant lastModifiedDateUtc = folder.getLastModifiedDateUtc();
                                        // The received copy wins unless the local one is strictly
                                        // newer, so equal dates or a missing local date still lead
                                        // to an update. Example: local 10:00 and received 09:00
                                        // skips; local 09:00 and received 09:00 updates.
                                        if (lastModifiedDateUtc == null || !lastModifiedDateUtc.isAfter(receivedModified)) {
                                            String input = batch.getShareGroup() + json.getUuid();
                                            String hash = AppUtils.md5Hex(input);
                                            String dashed = new Regex("(.{8})(.{4})(.{4})(.{4})(.{12})")
                                                    .replace(hash, "$1-$2-$3-$4-$5");
                                            folder.setId(new Regex(
                                                    "(.{2})(.{2})(.{2})(.{2}).(.{2})(.{2}).(.{2})(.{2})(.{18})")
                                                    .replace(dashed, "$4$3$2$1-$6$5-$8$7$9"));
                                            String parentUuid = json.getParentUuid();
                                            String parentId;
                                            if (parentUuid != null && parentUuid.length() != 0) {
                                                String parentInput = batch.getShareGroup() + json.getParentUuid();
                                                String parentHash = AppUtils.md5Hex(parentInput);
                                                String parentDashed = new Regex("(.{8})(.{4})(.{4})(.{4})(.{12})")
                                                        .replace(parentHash, "$1-$2-$3-$4-$5");
                                                parentId = new Regex(
                                                        "(.{2})(.{2})(.{2})(.{2}).(.{2})(.{2}).(.{2})(.{2})(.{18})")
                                                        .replace(parentDashed, "$4$3$2$1-$6$5-$8$7$9");
                                                // A parent whose derived id is not stored falls back
                                                // to the share group folder, so the folder does not
                                                // point at a parent missing locally.
                                                if (!folderRepository.exists(parentId)) {
                                                    parentId = batch.getShareGroup();
                                                }
                                            } else {
                                                parentId = batch.getShareGroup();
                                            }
                                            folder.setParent(new Folder(parentId));
                                            folder.setProfileId(batch.getProfileId());
                                            folder.setName(json.getName());
                                            folder.setLastModifiedDate(DateParser.parseUtc(json.getLastModifiedDate()));
                                            updateFolders.add(folder);
                                        }
                                    }
                                }
                            }
                            if (batch.getPermission() != Permission.OWNER) {
                                Logger2.info("handlePayloadSharedFolders: deleteSet with size " + deleteSet.size());
                                Iterator deleteIterator = deleteSet.iterator();
                                while (deleteIterator.hasNext()) {
                                    Folder folder = (Folder) existingFolders.get((String) deleteIterator.next());
                                    if (folder == null) {
                                        continue;
                                    }
                                    folder.setActive(false);
                                    // Removed folders stay as inactive rows named pending_delete
                                    // and are written together with the updates.
                                    folder.setName("pending_delete");
                                    folder.setLastModifiedDateNow();
                                    updateFolders.add(folder);
                                    existingFolders.remove(folder.getId());
                                }
                            }
                        }
                    }
                    try {
                        // BatchShareTask writes the insert and update sets in one batch, and the
                        // root folders are applied after these folder rows are written.
                        folderRepository.runBatch(new BatchShareTask(insertFolders, 8, folderRepository, updateFolders));
                    } catch (Exception e) {
                        throw new DataException(e);
                    }
                    Logger2.info("handlePayloadSharedFolders: %s, payload finish", batch.getShareGroup());
                    handlePayloadSharedRootFolders(batch, payloads);
                }
                SecureItemShareDao siteRepository;
                try {
                    if (false) {
                        throw (SQLException) null;
                    }
                    SecureDatabaseHelper helper = SecureDatabaseHelper.getInstance();
                    siteRepository = new SecureItemShareDao(helper, 1);
                } catch (SQLException e) {
                    throw new DataException(e);
                }
                ShareRepository itemShareRepository = getShareBll();
                OrmRepository folders = getFolderRepository();
                BaseBll secureItems = getSecureItemBll();
                Dao sharedFoldersView;
                try {
                    sharedFoldersView = SecureDatabaseHelper.getInstance().getDao(SharedFoldersByShareGroupView.class);
                } catch (SQLException e) {
                    throw new DataException(e);
                }
                // Stored items are keyed by uuid. This map changes as payloads are processed, so
                // later payloads are compared with the items left by earlier ones.
                LinkedHashMap existingItems = new LinkedHashMap<>();
                Iterator existingIterator = itemShareRepository.getActiveSecureItems(batch).iterator();
                while (existingIterator.hasNext()) {
                    Base base = (SecureItem) existingIterator.next();
                    existingItems.put(((SecureItem) base).getUuid(), base);
                }
                LinkedHashMap changedItems = new LinkedHashMap<>();
                LinkedHashMap changedItemData = new LinkedHashMap<>();
                for (SharePayload payload : (ArrayList<SharePayload>) payloads) {
                    getGson().toJson(payload);
                    LinkedHashMap receivedItems = new LinkedHashMap<>();
                    for (SecureItemJson json : (List<SecureItemJson>) payload.getSecureItems()) {
                        HashMap data = json.getData();
                        Permission permission = batch.getPermission();
                        Permission readonlyHidden = Permission.READONLY_HIDDEN;
                        // Each received item's data gets a password_visible_recipient flag, which
                        // is false only for READONLY_HIDDEN batches.
                        data.put("password_visible_recipient", permission != readonlyHidden);
                        json.setData(data);
                        json.cachedUuid = batch.getProfileId();
                        // A folder uuid is turned into a local folder id through the
                        // shared-folders view for this share group; no match, or no uuid, leaves
                        // folderId null.
                        String folderUuid = json.getFolderUuid();
                        String folderId;
                        if (folderUuid != null && folderUuid.length() != 0) {
                            String shareGroup = batch.getShareGroup();
                            String jsonFolderUuid = json.getFolderUuid();
                            SharedFoldersByShareGroupView view;
                            try {
                                view = (SharedFoldersByShareGroupView) sharedFoldersView.queryBuilder().where()
                                        .eq("share_group", shareGroup).and().eq("folder_uuid", jsonFolderUuid)
                                        .queryForFirst();
                            } catch (Exception e) {
                                throw new DataException(e);
                            }
                            if (view != null) {
                                folderId = view.getFolderId();
                            } else {
                                folderId = null;
                            }
                        } else {
                            folderId = null;
                        }
                        // Owners keep the folder of an item they already have. A new item goes
                        // into the resolved folder, or into no folder when the uuid names the
                        // share group itself or nothing resolved.
                        if (batch.getPermission() == Permission.OWNER) {
                            SecureItem item = (SecureItem) existingItems.get(json.getUuid2());
                            if (item != null) {
                                json.cachedFolder = item.getFolder();
                            } else if (folderId != null && folderId.length() != 0) {
                                if (Objects.equals(batch.getShareGroup(), json.getFolderUuid())) {
                                    json.cachedFolder = null;
                                } else {
                                    json.cachedFolder = new Folder(folderId);
                                }
                            } else {
                                json.cachedFolder = null;
                            }
                        } else if (batch.getPermission() == Permission.EDITOR || batch.getPermission() == readonlyHidden
                                || batch.getPermission() == Permission.READONLY_VISIBLE) {
                            // Editors and read-only receivers get the resolved folder; failing
                            // that, the folder derived from the share group and folder uuid if it
                            // is stored and active; failing that, the share group folder.
                            if (folderId != null && folderId.length() != 0) {
                                json.cachedFolder = new Folder(folderId);
                            } else {
                                String input = batch.getShareGroup() + json.getFolderUuid();
                                String hash = AppUtils.md5Hex(input);
                                String dashed = new Regex("(.{8})(.{4})(.{4})(.{4})(.{12})")
                                        .replace(hash, "$1-$2-$3-$4-$5");
                                String derivedId = new Regex(
                                        "(.{2})(.{2})(.{2})(.{2}).(.{2})(.{2}).(.{2})(.{2})(.{18})")
                                        .replace(dashed, "$4$3$2$1-$6$5-$8$7$9");
                                Folder folder;
                                try {
                                    folder = (Folder) folders.dao.queryForId(derivedId);
                                } catch (SQLException e) {
                                    throw new DataException(e);
                                }
                                if (folder != null && folder.isActive()) {
                                    json.cachedFolder = folder;
                                } else {
                                    Object ordering = Folder.ORDERING_A_Z;
                                    String shareGroup = batch.getShareGroup();
                                    json.cachedFolder = new Folder(shareGroup);
                                }
                            }
                        }
                        receivedItems.put(json.getUuid2(), json);
                    }
                    Set existingUuids = existingItems.keySet();
                    Set receivedUuids = receivedItems.keySet();
                    ImmutableSet updateSet = Sets.intersection(existingUuids, receivedUuids).immutableCopy();
                    ImmutableSet deleteSet = Sets.symmetricDifference(updateSet, existingUuids).immutableCopy();
                    ImmutableSet insertSet = Sets.symmetricDifference(updateSet, receivedUuids).immutableCopy();
                    Logger2.info("handlePayloadSecureItems: insertSet with size %s", insertSet.size());
                    Iterator insertIterator = insertSet.iterator();
                    while (insertIterator.hasNext()) {
                        String uuid = (String) insertIterator.next();
                        // For owners, an item whose uuid is already stored anywhere locally is
                        // left alone instead of being inserted again.
                        if (batch.getPermission() == Permission.OWNER) {
                            long countOf;
                            try {
                                countOf = secureItems.dao.queryBuilder().where().eq("uuid", uuid).countOf();
                            } catch (SQLException e) {
                                throw new DataException(e);
                            }
                            if (countOf > 0L) {
                                continue;
                            }
                        }
                        insertSet.size();
                        SecureItemJson json = (SecureItemJson) receivedItems.get(uuid);
                        if (json != null) {
                            Object ordering = SecureItem.ORDERING_A_Z;
                            String profileId = batch.getProfileId();
                            Permission permission = batch.getPermission();
                            // New items take the batch's profile and permission and an id derived
                            // from the share group and the item uuid.
                            SecureItem item = new SecureItem(profileId, permission);
                            String input = batch.getShareGroup() + json.getUuid2();
                            String hash = AppUtils.md5Hex(input);
                            String dashed = new Regex("(.{8})(.{4})(.{4})(.{4})(.{12})")
                                    .replace(hash, "$1-$2-$3-$4-$5");
                            item.setId(new Regex("(.{2})(.{2})(.{2})(.{2}).(.{2})(.{2}).(.{2})(.{2})(.{18})")
                                    .replace(dashed, "$4$3$2$1-$6$5-$8$7$9"));
                            fillSecureItem(item, siteRepository, uuid, json);
                            changedItems.put(uuid, item);
                            changedItemData.put(uuid, json.getData());
                            existingItems.put(uuid, item);
                        }
                    }
                    Logger2.info("handlePayloadSecureItems: updateSet with size %s", updateSet.size());
                    Iterator updateIterator = updateSet.iterator();
                    while (updateIterator.hasNext()) {
                        String uuid = (String) updateIterator.next();
                        insertSet.size();
                        SecureItem item = (SecureItem) existingItems.get(uuid);
                        if (item == null) {
                            continue;
                        }
                        SecureItemJson json = (SecureItemJson) receivedItems.get(uuid);
                        if (json == null) {
                            continue;
                        }
                        // skip items whose local copy is in the same folder and newer
                        if (item.getFolder() != null && Objects.equals(item.getFolder(), json.cachedFolder)) {
                            DateTime receivedModified = json.getLastModifiedDate();
                            AbstractInstant lastModifiedDateUtc = item.getLastModifiedDateUtc();
                            // An item that stays in the same folder is skipped when the received
                            // date is missing or the local copy is newer; an item whose folder
                            // changed, or that had none, is updated whatever the dates. Example:
                            // local 10:00, received 09:00, same folder skips; a different folder
                            // updates.
                            if (receivedModified == null
                                    || lastModifiedDateUtc != null && lastModifiedDateUtc.isAfter(receivedModified)) {
                                continue;
                            }
                        }
                        // For read-only permissions the item id is derived again from the share
                        // group and uuid on each update; owners and editors keep their id.
                        if (batch.getPermission() != Permission.OWNER && batch.getPermission() != Permission.EDITOR) {
                            String input = batch.getShareGroup() + json.getUuid2();
                            String hash = AppUtils.md5Hex(input);
                            String dashed = new Regex("(.{8})(.{4})(.{4})(.{4})(.{12})")
                                    .replace(hash, "$1-$2-$3-$4-$5");
                            item.setId(new Regex("(.{2})(.{2})(.{2})(.{2}).(.{2})(.{2}).(.{2})(.{2})(.{18})")
                                    .replace(dashed, "$4$3$2$1-$6$5-$8$7$9"));
                        }
                        fillSecureItem(item, siteRepository, uuid, json);
                        changedItems.put(uuid, item);
                        changedItemData.put(uuid, json.getData());
                        existingItems.put(uuid, item);
                    }
                    AbstractCollection insertCollection = insertSet;
                    // Owners keep items missing from the payload; other permissions deactivate
                    // them and drop their data from the write.
                    if (batch.getPermission() != Permission.OWNER) {
                        Logger2.info("handlePayloadSecureItems: deleteSet with size %s", deleteSet.size());
                        Iterator deleteIterator = deleteSet.iterator();
                        while (deleteIterator.hasNext()) {
                            String uuid = (String) deleteIterator.next();
                            insertCollection.size();
                            SecureItem item = (SecureItem) existingItems.get(uuid);
                            if (item == null) {
                                continue;
                            }
                            item.setActive(false);
                            changedItems.put(uuid, item);
                            changedItemData.remove(uuid);
                            existingItems.remove(uuid);
                        }
                    } else {
                        Logger2.info("handlePayloadSecureItems: deleteSet skipped, owner");
                    }
                }
                // All item changes from every payload are written together here.
                updateSecureItems(batch, changedItems, changedItemData);
                Logger2.info("handlePayloadSecureItems: %s, payload finish", batch.getShareGroup());
                Logger2.info("handlePayloads: finish");
            }
            // The encrypted data is cleared from the share object once it has been applied; both
            // callers in this class save the share afterwards.
            share.setData(null);
            Logger2.info("decryptAndUpdateStandardShare: finish");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Replaces the batch's items with the items of an emergency payload. A payload not in the
     * current version is ignored. Each received item updates the stored item with the same uuid or
     * becomes a new item with a random id, and stored items not received are deactivated. All
     * changes go through updateSecureItems.
     */
    public final void applyEmergencyPayload(ShareBatch batch, ShareRepository shareRepository, String payloadJson)
            throws DataException {
        SharePayload payload = (SharePayload) getGson().fromJson(SharePayload.class, payloadJson);
        if (!payload.isCurrentVersion()) {
            return;
        }
        SecureItemShareDao siteRepository;
        try {
            if (false) {
                throw (SQLException) null;
            }
            siteRepository = new SecureItemShareDao(SecureDatabaseHelper.getInstance(), 1);
        } catch (SQLException e) {
            throw new DataException(e);
        }
        LinkedHashMap existingItems = new LinkedHashMap<>();
        Iterator iterator = shareRepository.getActiveSecureItems(batch).iterator();
        while (iterator.hasNext()) {
            Base base = (SecureItem) iterator.next();
            existingItems.put(((SecureItem) base).getUuid(), base);
        }
        LinkedHashMap changedItems = new LinkedHashMap<>();
        LinkedHashMap changedItemData = new LinkedHashMap<>();
        for (SecureItemJson json : (List<SecureItemJson>) payload.getSecureItems()) {
            String uuid = json.getUuid2();
            SecureItem item = (SecureItem) existingItems.get(uuid);
            if (item == null) {
                item = new SecureItem(batch.getProfileId(), batch.getPermission());
                item.setId(UUID.randomUUID().toString());
                item.setCreatedDateNow();
            }
            fillSecureItem(item, siteRepository, uuid, json);
            changedItems.put(uuid, item);
            changedItemData.put(uuid, json.getData());
            // Removing the matched uuid leaves only the unmatched stored items for the
            // deactivation loop below.
            existingItems.remove(uuid);
        }
        // items no longer in the payload get deactivated
        for (SecureItem item : (Collection<SecureItem>) existingItems.values()) {
            item.setActive(false);
            changedItems.put(item.getUuid(), item);
        }
        updateSecureItems(batch, changedItems, changedItemData);
    }

    /**
     * Opens a DataJson envelope made by encryptPayload: the wrapped key is unwrapped with the
     * current user's private key, or else with the first archived key that works, and then
     * decrypts the body. Empty input, an empty key or payload, a missing or empty private key, a
     * key that cannot be unwrapped and an empty result all fail. Every failure is wrapped in
     * DataException and rethrown unchecked, so the method declares none.
     */
    public final String decryptPayload(String encrypted) {
        try {
            if (encrypted == null || encrypted.length() == 0) {
                throw new DataException("Decrypt share: no data.");
            }
            DataJson dataJson = (DataJson) getGson().fromJson(DataJson.class,
                    encrypted);
            if (dataJson.getKey().length() == 0) {
                throw new DataException("Decrypt share:  no key.");
            }
            if (dataJson.getPayload().length() == 0) {
                throw new DataException("Decrypt share: no payload.");
            }
            try {
                Dao sharingKeysDao = SecureDatabaseHelper.getInstance().getDao(SharingKeys.class);
                String email = MemoryStore.INSTANCE.EMAIL;
                String archivedKey = null;
                SharingKeys keys;
                try {
                    // A lookup error is logged and treated like a missing keys row, which ends in
                    // the no user info failure below.
                    keys = (SharingKeys) sharingKeysDao.queryBuilder().where().eq("email", email).queryForFirst();
                } catch (SQLException e) {
                    Logger2.error(e, "getSharingKeysByEmail");
                    keys = null;
                }
                if (keys != null) {
                    byte[] privateKey = keys.getPrivateKey();
                    if (privateKey == null) {
                        throw new DataException("Decrypt share:  private key is null.");
                    }
                    if (privateKey.length == 0) {
                        throw new DataException("Decrypt share:  private key is empty.");
                    }
                    String decryptedKey;
                    try {
                        decryptedKey = ShareCrypto.decryptKey(dataJson.getKey(), privateKey);
                    } catch (GeneralSecurityException e) {
                        Logger2.warn(e, "Decrypt share:  attempt to decrypt key " + privateKey);
                        // fall back to archived keys from earlier key pairs
                        String encryptedKey = dataJson.getKey();
                        for (UserKeys userKeys : (ArrayList<UserKeys>) new KeyValueStore(
                                SecureDatabaseHelper.getInstance()).getArchivedKeys()) {
                            try {
                                byte[] archivedPrivateKey = userKeys.getPrivateKey();
                                archivedKey = ShareCrypto.decryptKey(encryptedKey, archivedPrivateKey);
                            } catch (GeneralSecurityException e1) {
                                Logger2.debug(e1);
                                continue;
                            }
                            // The loop stops at the first archived key that works; if none does,
                            // archivedKey stays null and the key counts as not decryptable.
                            break;
                        }
                        decryptedKey = archivedKey;
                    }
                    if (decryptedKey == null) {
                        throw new DataException(new StringBuilder().append("Decrypt share: ")
                                .append(" can not decrypt key.").toString());
                    }
                    String decrypted = ShareCrypto.decryptBody(dataJson.getPayload(), decryptedKey);
                    if (decrypted.length() == 0) {
                        throw new DataException(new StringBuilder().append("Decrypt share: ")
                                .append(" no data at payload.").toString());
                    }
                    return decrypted;
                }
                // The error names the email and the number of key rows, with -1 when even the
                // count fails.
                long countOf;
                try {
                    countOf = sharingKeysDao.countOf();
                } catch (SQLException e) {
                    countOf = -1L;
                }
                throw new DataException("Decrypt share:  no user info, email: " + MemoryStore.INSTANCE.EMAIL + ", rows:"
                        + countOf);
            } catch (Exception e) {
                throw new DataException(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Seals payload JSON for one recipient. A fresh key from ShareCrypto encrypts the body, and
     * that key's UTF-8 bytes are encrypted with the recipient's Base64 public key using RSA with
     * PKCS#1 padding. Both parts go into a DataJson envelope that decryptPayload reverses. Any
     * failure, such as a malformed key, becomes DataException.
     */
    public final String encryptPayload(String publicKey, String payloadJson) throws DataException {
        try {
            Logger2.info("encryptJson: start");
            String key = ShareCrypto.generateKey();
            String encryptedBody = ShareCrypto.encryptBody(payloadJson, key);
            // Flag 0 is Base64.DEFAULT decoding.
            byte[] publicKeyBytes = Base64.decode(publicKey, 0);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, ShareCrypto.toPublicKey(publicKeyBytes));
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            // Flag 2 is Base64.NO_WRAP, so the wrapped key has no line breaks.
            String encryptedKey = Base64.encodeToString(cipher.doFinal(keyBytes), 2);
            DataJson dataJson = new DataJson(encryptedKey, encryptedBody);
            String result = getGson().toJson(dataJson);
            Logger2.info("encryptJson: finish");
            return result;
        } catch (Exception e) {
            throw new DataException(e);
        }
    }

    public final ApiClient getApiV5() {
        return apiV5;
    }

    public final JsonSerializer getGson() {
        return gson;
    }

    /**
     * Tells whether a received standard share can be applied: every encrypted payload must
     * decrypt, and for INDIVIDUAL batches each one must parse as a current-version payload. No
     * payloads counts as ready. A payload that fails to decrypt throws instead of returning false.
     */
    public final boolean isShareReady(Share share) {
        ShareBatch shareBatch = share.getShareBatch();
        requireStandardType(shareBatch);
        ShareBatch batch = share.getShareBatch();
        String[] encryptedPayloads = share.getEncryptedPayloads();
        if (encryptedPayloads == null) {
            return true;
        }
        for (String encryptedPayload : encryptedPayloads) {
            String decrypted = decryptPayload(encryptedPayload);
            if (batch.getShareItems() == SharedItems.INDIVIDUAL
                    && !((SharePayload) getGson().fromJson(SharePayload.class, decrypted)).isCurrentVersion()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Applies one full sync response in a fixed order: batches first so that the share steps can
     * find their batches, then sent shares, then received shares. It then accepts pending standard
     * shares of the organization profile, deletes batches left with only the user as recipient,
     * and clears stored data from shares that no longer need it.
     */
    public final void processApiResponse(SharesResponse.Shares shares)
            throws DataException, ServerNotAvailableException {
        Logger2.info("processApiResponse: start");
        ShareRepository shareRepository = getShareBll();
        ShareBatchJson[] batches = shares.getBatches();
        processShareBatches(batches);
        Logger2.info("processApiResponse: done processBatches");
        ShareJson[] sent = shares.getSent();
        processSentShares(sent, shareRepository);
        Logger2.info("processApiResponse: done processSent");
        processReceivedShares(shares.getReceived(), shareRepository);
        Logger2.info("processApiResponse: done processReceived");
        Profile organizationProfile = Profiles.INSTANCE.getOrganizationProfile();
        if (organizationProfile != null) {
            String profileId = organizationProfile.name;
            String email = MemoryStore.INSTANCE.EMAIL;
            List pendingShares;
            try {
                QueryBuilder batchQuery = shareRepository.getShareBatchDao().queryBuilder();
                Where where = batchQuery.where().eq("share_type", ShareType.STANDARD).and();
                Boolean active = Boolean.TRUE;
                where.eq("active", active).and().eq("profile_id", profileId);
                // This selects pending, active shares addressed to this user whose batch is an
                // active standard batch of the organization profile.
                pendingShares = shareRepository.getShareDao().queryBuilder().join(batchQuery).where()
                        .eq("receiver", email).and().eq("status", ShareStatus.PENDING).and().eq("active", active)
                        .query();
            } catch (SQLException e) {
                throw new DataException(e);
            }
            // organization shares are accepted automatically
            for (Share share : (List<Share>) pendingShares) {
                // The server is told first. The share is saved before decryption and updated again
                // as SHARED afterwards, once decryption has cleared its data. The share screens
                // are told to refresh for each accepted share.
                ApiClient api = getApiV5();
                api.markShared(share);
                shareRepository.saveShare(share);
                decryptStandardShare(share, shareRepository);
                share.setStatus(ShareStatus.SHARED);
                shareRepository.updateShare(share);
                ShareBatch shareBatch = share.getShareBatch();
                shareBatch.markSynced(shareRepository);
                shareRepository.updateShareBatch(shareBatch);
                EventDispatcher.getDefault().post(new SharesRefreshEvent());
            }
        }
        Logger2.info("processApiResponse: done autoAcceptOrgShares");
        List activeBatches;
        try {
            // Every active batch is checked here, whatever its type.
            activeBatches = shareRepository.getShareBatchDao().queryForEq("active", Boolean.TRUE);
        } catch (SQLException e) {
            throw new DataException(e);
        }
        for (ShareBatch batch : (List<ShareBatch>) activeBatches) {
            // A batch for which isNotOwner is false, with no groups and with the user as its only
            // account, is deleted on the server and then locally; a server error is logged and the
            // batch stays.
            if (!batch.isNotOwner() && batch.getGroups().size() <= 0) {
                ArrayList accounts = batch.getAccounts();
                if (accounts.size() == 1 && StringHelper.equals(((ShareBatch.Account) accounts.get(0)).getAccountName(),
                        MemoryStore.INSTANCE.EMAIL, true)) {
                    try {
                        if (false) {
                            throw (ServerException) null;
                        }
                        Logger2.info("delete batch: %s, without accounts", batch.getShareGroup());
                        getApiV5().deleteShareBatch(batch);
                        shareRepository.runBatchTasks(batch);
                    } catch (ServerException e) {
                        Logger2.info("Got server error during delete empty batches", e);
                    }
                }
            }
        }
        Logger2.info("processApiResponse: done deleteEmptyBatches");
        // A missing email is treated as empty here, so the comparisons below do not throw and
        // match no receiver.
        String email = MemoryStore.INSTANCE.EMAIL;
        if (email == null) {
            email = "";
        }
        List sharesWithData;
        try {
            sharesWithData = shareRepository.getShareDao().queryBuilder().where().isNotNull("data").query();
        } catch (SQLException e) {
            throw new DataException(e);
        }
        // only active pending shares addressed to this user keep their data
        for (Share share : (List<Share>) sharesWithData) {
            if (share.isActive() && email.equals(share.getReceiver()) && share.getStatus() == ShareStatus.PENDING) {
                continue;
            }
            share.setData(null);
            share.setLastModifiedDateNow();
            shareRepository.updateShare(share);
        }
        Logger2.info("processApiResponse: done cleanupShareData");
        Logger2.info("processApiResponse: finish ");
    }

    /**
     * Downloads and applies the emergency file of a share. The data file's id is resolved through
     * the secure file API to a download URL, the body is fetched with the shared client, then
     * decrypted and applied by applyEmergencyPayload, and a reply with the share's status is added
     * to responses. A missing id or URL returns without change, and an I/O error becomes
     * ServerNotAvailableException.
     */
    public final void processFileShare(ShareRepository shareRepository, ArrayList responses, ShareJson json,
            Share share) throws DataException, ServerNotAvailableException {
        ShareBatch shareBatch = share.getShareBatch();
        requireEmergencyAccess(shareBatch);
        ShareJson.DataFile dataFile = json.getDataFile();
        if ((dataFile != null ? dataFile.getDownloadUrl() : null) == null) {
            return;
        }
        ApiClient api = getApiV5();
        String fileId = dataFile.getDownloadUrl();
        Call<SecureFileResponse> call = api.retrofit.create(SecureFileApi.class).get(fileId);
        Object response = api.execute(call);
        SecureFileJson secureFile = ((SecureFileResponse) response).secureFile;
        if ((secureFile != null ? secureFile.downloadUrl : null) == null) {
            return;
        }
        try {
            OkHttpClient client = DOWNLOAD_CLIENT;
            String downloadUrl = secureFile.downloadUrl;
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(downloadUrl);
            Request request = requestBuilder.build();
            Response downloadResponse = FirebasePerfOkHttpClient.execute(client.newCall(request));
            ResponseBody body = downloadResponse.body();
            // A failed request or a missing body gives null, which decryptPayload then rejects as
            // no data.
            String encrypted = downloadResponse.isSuccessful() && body != null ? body.string() : null;
            // The response is closed before decryption; body.string() has already read the whole
            // body.
            downloadResponse.close();
            ShareBatch fileBatch = share.getShareBatch();
            applyEmergencyPayload(fileBatch, shareRepository, decryptPayload(encrypted));
            ShareJson responseJson = new ShareJson(share.getUuid());
            responseJson.setShareStatus(share.getStatus());
            responses.add(responseJson);
        } catch (IOException e) {
            throw new ServerNotAvailableException();
        }
    }

    // rethrows checked exceptions from methods that do not declare them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so the unchecked cast lets any
        // Throwable pass without a throws clause. Callers write throw sneakyThrow(e) so the
        // compiler also sees that branch end.
        throw (T) thrown;
    }
}
