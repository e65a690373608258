/*
 * Reads and writes sharing records through ORMLite daos from one SecureDatabaseHelper: share
 * batches, the shares in a batch, the secure items linked to a batch, and the organization row
 * that a batch's profile points to. Most methods build one dao query and wrap SQLException in
 * DataException. Several methods are marked @SneakyThrows, so DataException reaches their callers
 * without a throws clause. Finding a batch's own share or other share compares share receivers
 * with the email held in MemoryStore. Removing a batch follows a fixed order: its secure items are
 * deactivated in a dao batch task, and then the batch row is marked inactive and saved.
 */
package unnamed;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.dao.RawRowMapper;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.Permission;
import com.dalmetix.android.database.bll.SecureItemBll;
import com.dalmetix.android.database.beans.Message;
import com.dalmetix.android.database.beans.Organization;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.SecureItemShare;
import com.dalmetix.android.database.beans.Share;
import com.dalmetix.android.database.beans.ShareBatch;
import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.ui.profile.Profiles;
import com.dalmetix.android.ui.profile.core.OrganizationProfile;
import com.dalmetix.android.ui.profile.core.Profile;
import com.dalmetix.android.ui.share.model.ShareType;
import com.dalmetix.android.v6.ui.message.UpdateMessagesCountEvent;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import lombok.SneakyThrows;

public final class ShareRepository {
  /**
   * Source of every dao used here; deactivateOrganization reads it from the repository passed to
   * it.
   */
  public final SecureDatabaseHelper dbHelper;

  public ShareRepository(SecureDatabaseHelper dbHelper) {
    this.dbHelper = dbHelper;
  }

  public final ArrayList<SecureItem> getSortedSecureItems(ShareBatch batch) {
    ArrayList<SecureItem> items = getActiveSecureItems(batch);
    // Sorts in place with SecureItem.ORDERING_A_Z; the list is newly built by
    // getActiveSecureItems, so no list held by a caller is reordered.
    Collections.sort(items, SecureItem.ORDERING_A_Z);
    return items;
  }

  @SneakyThrows
  public final ArrayList<SecureItem> getActiveSecureItems(ShareBatch batch) {
    try {
      Logger2.debug("getActiveSecureItems: start");
      ArrayList<SecureItem> items = new ArrayList<>();
      Dao folderDao = dbHelper.getFolderDao();
      // Walks the batch's active link rows whose joined item is active; a link whose getSecureItem
      // is null is skipped rather than failing.
      for (SecureItemShare secureItemShare : queryActiveSecureItemShares(batch)) {
        SecureItem secureItem = secureItemShare.getSecureItem();
        if (secureItem != null) {
          // The item's folder is reloaded from the database through the folder dao before the item
          // is kept, so the folder's fields match its stored row.
          folderDao.refresh(secureItem.getFolder());
          items.add(secureItem);
        }
      }
      Logger2.debug("getActiveSecureItems: after gather secure items: %d", items.size());
      Dao<SecureItem, ?> secureItemDao = dbHelper.getDao(SecureItem.class);
      // A second pass reloads each gathered item from its row; it runs only after every folder has
      // been refreshed.
      for (SecureItem item : items) {
        secureItemDao.refresh(item);
      }
      Logger2.debug("getActiveSecureItems: finish");
      return items;
    } catch (SQLException e) {
      throw new DataException(e);
    }
  }

  public final List<SecureItemShare> queryActiveSecureItemShares(ShareBatch batch) throws SQLException {
    // The join keeps only links whose secure item has active = true; SelectArg binds each value
    // instead of writing it into the SQL text.
    QueryBuilder<SecureItem, ?> secureItemQueryBuilder = dbHelper.getDao(SecureItem.class).queryBuilder();
    secureItemQueryBuilder.where().eq("active", new SelectArg(true));

    return dbHelper.getDao(SecureItemShare.class).queryBuilder()
        .join(secureItemQueryBuilder).where()
        .eq("share_group", new SelectArg(batch))
        .and().eq("active", new SelectArg(true))
        .query();
  }

  @SneakyThrows
  public final List<Share> getActiveSharesOfBatch(ShareBatch batch) {
    try {
      // Unlike queryActiveSecureItemShares, this matches on batch.getShareGroup() rather than on
      // the batch object; inactive shares are left out.
      return getShareDao().queryBuilder()
          .where().eq("share_group", new SelectArg(batch.getShareGroup()))
          .and().eq("active", new SelectArg(true))
          .query();
    } catch (SQLException e) {
      throw new DataException(e);
    }
  }

  public final long countActiveShares(ShareType shareType) throws DataException {
    try {
      // Counts batches, not shares: the active share_batch rows of the given type.
      return getShareBatchDao().queryBuilder()
          .where().eq("share_type", shareType)
          .and().eq("active", true)
          .countOf();
    } catch (SQLException e) {
      throw new DataException(e);
    }
  }

  public final void sendShareMessage(Share share) throws DataException {
    try {
      DalmeTixDao dao = new DalmeTixDao(dbHelper, 2);
      Message message = DalmeTixDao.shareMessage(share);
      // When shareMessage yields no message, nothing is stored and no count event is posted.
      if (message == null) {
        return;
      }
      dao.insertOrUpdate(message);
      // Posted as sticky, so a subscriber that registers later still receives the latest count
      // update.
      EventBus.getDefault().postSticky(new UpdateMessagesCountEvent());
    } catch (Exception e) {
      // Any exception, not just SQLException, is logged and then rethrown as DataException.
      Logger2.error(e);
      throw new DataException(e);
    }
  }

  public final void deactivateShare(Share share) throws DataException {
    try {
      share.getUuid();
      share.isActive();
      // Soft delete: the row stays in place, is marked inactive with a new modification time, and
      // is written back with update, which changes only an existing row.
      share.setActive(false);
      share.setLastModifiedDateNow();
      getShareDao().update(share);
    } catch (SQLException e) {
      throw new DataException(e);
    }
  }

  @SneakyThrows
  public final void runBatchTasks(ShareBatch batch) {
    try {
      Callable<Void> task = () -> {
        unshareSecureItems(batch);
        return null;
      };
      try {
        // callBatchTasks runs unshareSecureItems as one batch of dao work; failures from either
        // layer come out wrapped in DataException.
        getShareDao().callBatchTasks(task);
      } catch (Exception e) {
        throw new DataException(e);
      }
    } catch (Exception e) {
      throw new DataException(e);
    }
  }

  public final void unshareSecureItems(ShareBatch shareBatch) throws DataException {
    try {
      SecureItemBll secureItemBll = new SecureItemBll(dbHelper);
      Dao<SecureItemShare, ?> secureItemShareDao = dbHelper.getDao(SecureItemShare.class);
      List<SecureItemShare> secureItemShares;
      try {
        // Unlike queryActiveSecureItemShares, this takes every link of the batch, active or not,
        // and applies no filter on the item's state.
        secureItemShares = secureItemShareDao.queryBuilder()
            .where().eq("share_group", new SelectArg(shareBatch))
            .query();
      } catch (SQLException e) {
        throw new DataException(e);
      }
      for (SecureItemShare secureItemShare : secureItemShares) {
        SecureItem item = secureItemShare.getSecureItem();
        // Items that are absent or already inactive are skipped; each active one is deactivated by
        // id through SecureItemBll.
        if (item != null && item.isActive()) {
          secureItemBll.deactivateById(item.getId());
        }
      }
    } catch (SQLException e) {
      throw new DataException(e);
    }
  }

  // Share

  public final Share findOwnShare(ShareBatch batch) {
    List<Share> shares = getActiveSharesOfBatch(batch);
    // A null email becomes "", so the comparison below cannot throw; a share whose receiver is
    // null never counts as the own share.
    String receiver = MemoryStore.INSTANCE.EMAIL;
    if (receiver == null) {
      receiver = "";
    }

    for (Share share : shares) {
      // equalsIgnoreCase lets "A@x" match "a@x". The first match in query order is returned, or
      // null when nothing matches.
      if (receiver.equalsIgnoreCase(share.getReceiver())) {
        return share;
      }
    }

    return null;
  }

  public final Share findOtherReceiverShare(ShareBatch batch) {
    List<Share> shares = getActiveSharesOfBatch(batch);
    String receiver = MemoryStore.INSTANCE.EMAIL;
    if (receiver == null) {
      receiver = "";
    }

    for (Share share : shares) {
      // The reverse of findOwnShare: returns the first active share whose receiver differs from
      // the stored email, and a null receiver counts as different.
      if (!receiver.equalsIgnoreCase(share.getReceiver())) {
        return share;
      }
    }

    return null;
  }

  public final Share findShareByUuid(String shareUuid) throws DataException {
    try {
      // queryForFirst returns null when no share has this uuid.
      return getShareDao().queryBuilder()
          .where().eq("uuid", shareUuid)
          .queryForFirst();
    } catch (SQLException e) {
      throw new DataException(e);
    }
  }

  public final Dao<Share, String> getShareDao() throws DataException {
    try {
      return dbHelper.getDao(Share.class);
    } catch (SQLException e) {
      throw new DataException(e);
    }
  }

  // Sharing Commons

  public final List<ShareBatch> getShareBatchesForCenter(String shareCenterOrder) throws SQLException {
    Dao<ShareBatch, String> dao = getShareBatchDao();
    // Tags active standard batches with share_center_order. Group 2 holds owner or editor batches
    // that have an active share not in a waiting status. Group 3 holds readonly batches under the
    // same conditions. Group 1 holds batches with an active pending share whose profile_id differs
    // from the active organization that has a role, or from '' when there is none. EXCEPT drops
    // from groups 2 and 3 any batch that also has an active pending share, so a batch with one
    // accepted share and one pending share can appear in group 1 but not in group 2.
    final String shareBatchesForCenterSqlQuery =
        "SELECT sb.share_group FROM (" +
            "SELECT sb.* FROM ( " +
            "SELECT * FROM (SELECT sb.*, 2 as share_center_order FROM share_batch sb " +                                                          // SHARED BY ME
            "JOIN share s on sb.share_group = s.share_group " +
            "JOIN user_info ui on ui.email = s.receiver " +
            "WHERE sb.permission IN ('owner', 'editor') AND sb.share_type = 'standard' AND sb.active = 1 AND s.active = 1 AND s.status NOT IN ('waiting', 'waiting4data') " +
            "EXCEPT SELECT sb.*, 2 as share_center_order FROM share_batch sb " +
            "JOIN share s on sb.share_group = s.share_group " +
            "JOIN user_info ui on ui.email = s.receiver " +
            "WHERE sb.active = 1 AND sb.share_type = 'standard' AND s.status = 'pending' AND s.active = 1 " +
            ") " +
            "UNION " +
            "SELECT * FROM ( " +
            "SELECT sb.*, 3 as share_center_order FROM share_batch sb " +                                                                         // SHARED WITH ME
            "JOIN share s on sb.share_group = s.share_group " +
            "WHERE sb.permission IN ('readonly-visible', 'readonly-hidden') AND sb.active = 1 AND s.active = 1 AND sb.share_type = 'standard' AND s.status NOT IN ('waiting', 'waiting4data') " +
            "EXCEPT SELECT sb.*, 3 as share_center_order FROM share_batch sb " +
            "JOIN share s on sb.share_group = s.share_group " +
            "JOIN user_info ui on ui.email = s.receiver " +
            "WHERE sb.active = 1 AND sb.share_type = 'standard' AND s.status = 'pending' AND s.active = 1 " +
            "UNION " +
            "SELECT sb.*, 1 as share_center_order FROM share_batch sb " +                                                                         // INCOMING SHARES
            "JOIN share s on sb.share_group = s.share_group " +
            "JOIN user_info ui on ui.email = s.receiver " +
            "WHERE sb.active = 1 AND sb.share_type = 'standard' AND s.status = 'pending' AND sb.profile_id <> COALESCE((SELECT uuid FROM organization WHERE active = 1 AND role IS NOT NULL),'') AND s.active = 1 " +
            ") " +
            ") as sb JOIN share s ON sb.share_group = s.share_group WHERE s.active = 1 GROUP BY s.share_group HAVING COUNT(s.uuid) > 0 ORDER BY share_center_order, nickname" +
            ") AS sb WHERE sb.share_center_order = ";

    // Only the first selected column, share_group, is read from each row.
    final RawRowMapper<String> rowMapper = (columnNames, resultColumns) -> resultColumns[0];
    // the order is bound as a parameter instead of being appended to the SQL text
    GenericRawResults<String> shareBatchesGenericList =
        dao.queryRaw(shareBatchesForCenterSqlQuery.concat("CAST(? AS INTEGER)"), rowMapper, shareCenterOrder);

    List<String> shareGroups = shareBatchesGenericList.getResults();

    // Turns the group keys back into ShareBatch entities. For example, an order of "2" selects the
    // owner or editor group, and a value outside 1 to 3 matches no rows.
    return dao.queryBuilder().where().in("share_group", shareGroups).query();
  }

  /** The repository over the open database, built when the stream is subscribed. */
  public static io.reactivex.Maybe<ShareRepository> instance() {
    return io.reactivex.Maybe.fromCallable(() -> new ShareRepository(SecureDatabaseHelper.getHelper()));
  }

  /** The active emergency-access batches, both the ones I set up and the ones naming me. */
  public final List<ShareBatch> getShareBatches() throws DataException {
    try {
      return getShareBatchDao().queryBuilder()
          .where().eq("active", true)
          .and().eq("share_type", ShareType.EMERGENCY_ACCESS)
          .query();
    } catch (SQLException e) {
      throw new DataException(e);
    }
  }

  /** In a batch someone set up for me, my own share. */
  public final Share getTrustMeShare(ShareBatch batch) {
    return findOwnShare(batch);
  }

  /** In a batch I set up, the trusted person's share. */
  public final Share getTrustedShare(ShareBatch batch) {
    return findOtherReceiverShare(batch);
  }

  public final ArrayList<SecureItem> getSecureItems(ShareBatch batch) {
    return getSortedSecureItems(batch);
  }

  public final void updateBatch(ShareBatch batch) throws DataException {
    updateShareBatch(batch);
  }

  /** The batch's active shares become inactive. */
  public final void deleteShares(ShareBatch batch) throws DataException {
    // Each active share is deactivated and saved on its own, so a failure partway through leaves
    // the earlier shares already inactive.
    for (Share share : getActiveSharesOfBatch(batch)) {
      deactivateShare(share);
    }
  }

  /** The batch's pending tasks run, then the batch becomes inactive. */
  public final void deleteBatch(ShareBatch batch) {
    // Items are deactivated first; if that step throws, the batch stays active because the update
    // below is never reached.
    runBatchTasks(batch);
    batch.setActive(false);
    updateShareBatch(batch);
  }

  public final List<ShareBatch> getActiveOrganizationBackups() throws DataException {
    try {
      // Same query as getShareBatches, but for ORGANIZATION_BACKUP batches.
      return getShareBatchDao().queryBuilder()
          .where().eq("active", true)
          .and().eq("share_type", ShareType.ORGANIZATION_BACKUP)
          .query();
    } catch (SQLException e) {
      throw new DataException(e);
    }
  }

  public final ShareBatch findShareBatch(String sharingBatch) throws DataException {
    try {
      // queryForId returns null when no batch has this id.
      return getShareBatchDao().queryForId(sharingBatch);
    } catch (SQLException e) {
      throw new DataException(e);
    }
  }

  @SneakyThrows
  public final void updateShare(Share share) {
    try {
      // update changes an existing row only, while saveShare's createOrUpdate inserts the row when
      // it is absent.
      getShareDao().update(share);
    } catch (SQLException e) {
      throw new DataException(e);
    }
  }

  public final void saveShare(Share share) throws DataException {
    try {
      getShareDao().createOrUpdate(share);
    } catch (SQLException e) {
      throw new DataException(e);
    }
  }

  @SneakyThrows
  public final void updateShareBatch(ShareBatch shareBatch) {
    try {
      getShareBatchDao().update(shareBatch);
    } catch (SQLException e) {
      throw new DataException(e);
    }
  }

  public final void saveShareBatch(ShareBatch shareBatch) throws DataException {
    try {
      getShareBatchDao().createOrUpdate(shareBatch);
    } catch (SQLException e) {
      throw new DataException(e);
    }
  }

  @SneakyThrows
  public final void refreshShareBatch(ShareBatch shareBatch) {
    try {
      // refresh overwrites the batch's fields with its stored row.
      getShareBatchDao().refresh(shareBatch);
    } catch (SQLException e) {
      throw new DataException(e);
    }
  }

  public final long countActiveEmergencyAccess() throws DataException {
    try {
      // Counts only active emergency-access batches whose permission is owner.
      return getShareBatchDao().queryBuilder()
          .where().eq("active", true)
          .and().eq("permission", Permission.OWNER)
          .and().eq("share_type", ShareType.EMERGENCY_ACCESS)
          .countOf();
    } catch (SQLException e) {
      throw new DataException(e);
    }
  }

  @SneakyThrows
  public final Dao<ShareBatch, String> getShareBatchDao() {
    // @SneakyThrows lets SQLException from getDao escape unchecked, so the callers' catch blocks
    // wrap it like any other SQL failure.
    return dbHelper.getDao(ShareBatch.class);
  }

  public static void deactivateOrganization(ShareRepository repository, ShareBatch shareBatch) throws DataException, SQLException {
    // The batch's profile id also serves as the organization uuid in the update below.
    String profileId = shareBatch.getProfileId();
    Profiles profiles = Profiles.INSTANCE;
    Profile profile = profiles.findProfile(profileId);
    // Acts only for an organization profile with a non-empty organizationId and only when no
    // active batch still uses this profile id; the given batch is counted too unless it was made
    // inactive before this call.
    if (profile instanceof OrganizationProfile && StringUtils2.isNotEmpty(((OrganizationProfile) profile).organizationId)
        && repository.getShareBatchDao()
            .queryBuilder()
            .where().eq("profile_id", profileId)
            .and().eq("active", true)
            .countOf() == 0L) {
      SecureDatabaseHelper database = repository.dbHelper;
      Dao<Organization, ?> organizationDao = database.getDao(Organization.class);
      try {
        UpdateBuilder<Organization, ?> updateBuilder = organizationDao.updateBuilder();
        // Only the active column changes, and only in the row whose uuid equals profileId.
        updateBuilder.updateColumnValue("active", false);
        updateBuilder.where().eq("uuid", profileId);
        updateBuilder.update();
      } catch (SQLException e) {
        throw new DataException(e);
      }
      // Profiles are reloaded after the update so that the loaded profiles reflect the inactive
      // organization.
      profiles.reload(AppComponentHolder.getAppContext(), database);
    }
  }
}
