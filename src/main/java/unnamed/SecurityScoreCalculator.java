/*
 * Computes a score from 0 to 100 for active items of type name "PV" that have owner permission and
 * a false "ea" flag. It first decides whether the statically cached stats list can be reused. When
 * the count of active stats rows differs from the item count, it deactivates stats of items that
 * no longer qualify and runs a batch with password data for items lacking stats. It then walks the
 * stats for the chosen profile, collects weak, reused and old items, and weights these 40, 40 and
 * 20 points.
 */
package unnamed;

import com.google.common.base.Predicates;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.j256.ormlite.cipher.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.Permission;
import com.dalmetix.android.database.beans.History;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.SecureItemData;
import com.dalmetix.android.database.beans.SecureItemShare;
import com.dalmetix.android.database.beans.SecureItemStats;
import com.dalmetix.android.helper.PasswordScanner;
import com.dalmetix.android.ui.profile.core.AllProfile;
import com.dalmetix.android.ui.profile.core.Profile;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.joda.time.Period;

public final class SecurityScoreCalculator {
    /**
     * Shared by every instance and kept between calls; calculateScore replaces it, refreshStats
     * clears it, and it is reused unchanged when the size and hash check finds nothing new.
     */
    public static List secureItemStats = new ArrayList();

    public float score;
    public final PasswordStrengthEvaluator strengthChecker = new PasswordStrengthEvaluator();
    /**
     * These four lists are replaced at the start of each scoring pass, so they hold only the
     * latest call's results; one item can be in several of them.
     */
    public ArrayList weakItems = new ArrayList();
    public ArrayList reusedItems = new ArrayList();
    public ArrayList oldItems = new ArrayList();
    public ArrayList analyzedItems = new ArrayList();

    public final boolean skipShared;

    /**
     * Weight an item adds to the weak, reused or old totals: always 1 when skipShared is true,
     * otherwise 0 for ignored stats and 1 for the rest. An ignored item still counts in
     * analyzedItems, so it is scored as a good item.
     */
    public final int weightOf(SecureItemStats stats) {
        if (this.skipShared) {
            return 1;
        }

        return stats.isIgnore() ? 0 : 1;
    }

    public final float calculateScore(Profile profile) {
        try {
            OrmLiteSqliteOpenHelper databaseHelper = SecureDatabaseHelper.getInstance();
            databaseHelper.getDao(SecureItem.class);
            databaseHelper.getDao(SecureItemData.class);
            databaseHelper.getDao(History.class);
            databaseHelper.getDao(SecureItemShare.class);

            long secureItemsCount;
            try {
                // Count of eligible items; the same four conditions recur in both later item
                // queries and must stay in step with this one.
                secureItemsCount = databaseHelper.getDao(SecureItem.class).queryBuilder().where().eq("secure_item_type_name", "PV")
                        .and().eq("active", Boolean.TRUE).and().eq("ea", Boolean.FALSE).and().eq("permission", Permission.OWNER).countOf();

            } catch (SQLException e) {
                throw new DataException(e);
            }
            Dao statsDao = databaseHelper.getDao(SecureItemStats.class);
            DalmeTixDao dalmeTixDao = new DalmeTixDao(statsDao);
            long statsCount = 0;
            try {
                // Only active stats rows are counted; this number decides below whether stats are
                // synchronised with the items.
                statsCount = statsDao.queryBuilder().where().eq("active", new SelectArg(Boolean.TRUE)).countOf();
            } catch (SQLException e) {
                throw new DataException(e);
            }
            // Cached stats are kept when their number and the hash over all stored hashes are unchanged.
            boolean unchanged = false;
            // Hashes are read sorted, so row order does not affect the digest, and all stats rows
            // are read, active or not. The new digest is always stored, so the next call compares
            // against this one.
            if (secureItemsCount == secureItemStats.size()) {
                try {
                    List<SecureItemStats> hashList = statsDao.queryBuilder().selectColumns("hash").orderBy("hash", true).query();
                    StringBuilder sb = new StringBuilder();
                    Iterator iterator = hashList.iterator();
                    while (iterator.hasNext()) {
                        sb.append(((SecureItemStats) iterator.next()).getHash());
                    }
                    String hash = AppUtils.md5Hex(sb.toString());
                    unchanged = hash.equals(DalmeTixDao.cachedValue);
                    DalmeTixDao.cachedValue = hash;
                } catch (SQLException e) {
                    throw new DataException(e);
                }
            }
            if (!unchanged) {
                try {
                    secureItemStats = dalmeTixDao.findAll();
                } catch (Exception e) {
                    // Only SQLException is handled: with the database open, the cache is rebuilt
                    // by refreshStats and the read is retried once, and a second failure
                    // propagates. With the database closed, the error is only logged and the
                    // previous list stays.
                    if (!(e instanceof SQLException)) {
                        throw e;
                    }
                    if (SecureDatabaseHelper.isInstanceOpen()) {
                        Logger2.logError(e);
                        refreshStats();
                        secureItemStats = dalmeTixDao.findAll();
                    } else {
                        Logger2.logException(e);
                    }
                }

                // A null result from findAll becomes an empty list, so the scoring loop always has
                // a list.
                if (secureItemStats == null) {
                    ArrayList arrayList = new ArrayList();
                    secureItemStats = arrayList;
                }
            }

            // Differing counts mean stats exist for items that no longer qualify, or eligible
            // items lack stats; this block handles both.
            if (statsCount != secureItemsCount) {
                List<SecureItem> items;
                try {
                    Dao itemDao = databaseHelper.getDao(SecureItem.class);
                    QueryBuilder itemQuery = itemDao.queryBuilder();
                    items = itemQuery.where().eq("secure_item_type_name", "PV")
                            .and().eq("active", Boolean.TRUE).and().eq("ea", Boolean.FALSE).and().eq("permission", Permission.OWNER).query();
                } catch (SQLException e) {
                    throw new DataException(e);
                }
                ImmutableList activeItemIds = FluentIterable.from(items).transform(item -> ((SecureItem) item).getId()).filter(Predicates.notNull()).toList();
                try {
                    // Every stats row whose item id is not in the eligible list is marked inactive
                    // and stamped with the current time.
                    UpdateBuilder updateBuilder = dalmeTixDao.dao.updateBuilder();
                    Where updateWhere = updateBuilder.where();
                    updateWhere.notIn("secure_item_id", activeItemIds);
                    updateBuilder.updateColumnValue("active", Boolean.FALSE);
                    updateBuilder.updateColumnValue("last_modified_date", Clock.now().toString());
                    updateBuilder.update();
                } catch (SQLException e) {
                    throw new DataException(e);
                }

                // These ids come from the cached list, not the table, so any eligible item the
                // cache does not reference is treated as lacking stats.
                ImmutableList statsItemIds = FluentIterable.from(secureItemStats).transform(stats -> ((SecureItemStats) stats).getSecureItem() == null ? null : ((SecureItemStats) stats).getSecureItem().getId()).filter(Predicates.notNull()).toList();
                try {
                    Dao itemDao = databaseHelper.getDao(SecureItem.class);
                    QueryBuilder missingQuery = itemDao.queryBuilder();
                    Where whereNotIn = missingQuery.where().notIn("id", statsItemIds);
                    items = whereNotIn.and().eq("secure_item_type_name", "PV").and()
                            .eq("active", Boolean.TRUE).and().eq("ea", Boolean.FALSE).and()
                            .eq("permission", Permission.OWNER).query();
                } catch (SQLException e) {
                    throw new DataException(e);
                }

                List itemsWithoutStats = Lists.transform(items, SecureItem::getId);
                items.size();
                Dao itemDataDao = databaseHelper.getDao(SecureItemData.class);
                List<SecureItemData> passwordInfoQuery;
                try {
                    List itemsWithoutStats2 = Lists.transform(items, SecureItem::getId);
                    QueryBuilder dataQuery = itemDataDao.queryBuilder();
                    Where whereIn = dataQuery.where().eq("identifier", "password").and().in("secure_item_id", itemsWithoutStats2);
                    passwordInfoQuery = whereIn.and().eq("active", Boolean.TRUE).query();
                } catch (Exception e) {
                    throw new DataException(e);
                }
                // Items that have no active password row get an unsaved entry with an empty value
                // and the item's dates and active flag, so they still reach the batch. With 5
                // items and 3 rows for 3 different items, 2 entries are added.
                if (passwordInfoQuery.size() != items.size()) {
                    List itemsWithPasswordData = Lists.transform(passwordInfoQuery, data -> data.getSecureItem().getId());
                    for (SecureItem secureItem : items) {
                        if (!itemsWithPasswordData.contains(secureItem.getId())) {
                            SecureItemData secureItemData = new SecureItemData();
                            secureItemData.setIdentifier("password");
                            secureItemData.setSecureItem(secureItem);
                            secureItemData.setCreatedDate(secureItem.getCreatedDate());
                            secureItemData.setActive(secureItem.isActive());
                            secureItemData.setValue("");
                            secureItemData.setLastModifiedDate(secureItem.getLastModifiedDate());
                            passwordInfoQuery.add(secureItemData);
                        }
                    }
                }
                passwordInfoQuery.size();

                List ignoredItemIds;
                try {
                    // Items whose active data row has identifier ignoreItemInSecurityScore and
                    // value "1" are collected for the batch; a null result becomes an empty list.
                    List ignoredData = itemDataDao.queryBuilder().where().in("secure_item_id", itemsWithoutStats).and().eq("active", Boolean.TRUE).and().eq("value", "1").and().eq("identifier", "ignoreItemInSecurityScore").query();
                    if (ignoredData == null) {
                        ignoredItemIds = new ArrayList();
                    } else {
                        ignoredItemIds = Lists.transform(ignoredData, new IndexedFunction(28));
                    }
                } catch (Exception e) {
                    throw new DataException(e);
                }
                ArrayList ignoredIds = new ArrayList(ignoredItemIds);

                ignoredIds.size();

                dalmeTixDao.runBatch(new DataSyncTask(this, passwordInfoQuery, dalmeTixDao, ignoredIds));

                // Reloaded after the batch, so the cache reflects the table as the batch left it.
                secureItemStats = dalmeTixDao.findAll();

                if (secureItemStats == null) {
                    ArrayList arrayList3 = new ArrayList();
                    secureItemStats = arrayList3;
                }
                long size = secureItemStats.size();
                // A count mismatch after syncing is not treated as an error: it triggers
                // refreshAll and a log line, and scoring goes on with the list just loaded.
                if (size != secureItemsCount) {
                    dalmeTixDao.refreshAll();
                    Logger2.log("secureItemsCount = %d doesn't equal secureItemsStatsCount = %d", secureItemsCount, size);
                }
            }

            this.weakItems = new ArrayList();
            this.reusedItems = new ArrayList();
            this.oldItems = new ArrayList();
            this.analyzedItems = new ArrayList();
            // Maps each password to the last stats seen with it; a null password is keyed as the
            // empty string, so all items without a password count as reusing one another.
            HashMap map = new HashMap();
            int weight = 0;
            int reusedWeight = 0;
            int oldWeight = 0;
            for (SecureItemStats stats : (List<SecureItemStats>) secureItemStats) {
                String key = "";
                String profileId;
                // Stats with no item or an inactive item are passed to updateStats and kept out of
                // the score.
                if (stats.getSecureItem() == null) {
                    Logger2.log("Empty secureItemStats detected, id: " + stats.getId());
                    dalmeTixDao.updateStats(stats);
                } else if (!stats.getSecureItem().isActive()) {
                    dalmeTixDao.updateStats(stats);
                } else if (profile == null || (profile instanceof AllProfile) || ((profileId = stats.getSecureItem().getProfileId()) != null && profileId.equals(profile.name))) {
                    String password = stats.getPassword();
                    if (password != null) {
                        key = password;
                    }

                    this.analyzedItems.add(stats);
                    // The first repeat of a password adds both the earlier and the current item,
                    // and later repeats add only the current one, so three items sharing one
                    // password give three entries.
                    if (map.containsKey(key)) {
                        SecureItemStats previousStats = (SecureItemStats) map.get(key);
                        if (!this.reusedItems.contains(previousStats)) {
                            this.reusedItems.add(previousStats);
                            reusedWeight += weightOf(previousStats);
                        }
                        this.reusedItems.add(stats);
                        reusedWeight += weightOf(stats);
                    }
                    map.put(key, stats);

                    // An item counts as old when its last password change lies more than 180 days
                    // in the past.
                    if (stats.getLastPasswordChangeDate().withPeriodAdded(Period.days(180), 1).isBeforeNow()) {
                        this.oldItems.add(stats);
                        oldWeight += weightOf(stats);
                    }
                    // Strength is evaluated only when missing and is then saved with a new
                    // modification date, so later calls read the stored value.
                    if (stats.getStrength() == null) {
                        this.strengthChecker.evaluate(key);
                        stats.setStrength(this.strengthChecker.strength);
                        stats.setLastModifiedDate();
                        dalmeTixDao.update(stats);
                    }
                    PasswordScanner.Strength strength = stats.getStrength();
                    if (strength == PasswordScanner.Strength.VERY_WEAK || strength == PasswordScanner.Strength.WEAK) {
                        this.weakItems.add(stats);
                        weight += weightOf(stats);
                    }
                }
            }

            // With no analyzed items the score is full, which also avoids a division by zero.
            if (this.analyzedItems.isEmpty()) {
                this.score = 100.0f;
            } else {
                int size2 = this.analyzedItems.size();
                int size3 = this.analyzedItems.size();
                int size4 = this.analyzedItems.size();
                // Each part is the share of items not flagged, times its points: 10 items with old
                // weight 2, weak weight 3 and reused weight 4 give 8*20/10 + 7*40/10 + 6*40/10 =
                // 16 + 28 + 24 = 68.
                this.score = (float) ((size4 - oldWeight) * 20) / size4
                        + ((float) ((size3 - weight) * 40) / size3 + (float) ((size2 - reusedWeight) * 40) / size2);
            }
            this.analyzedItems.size();
            return this.score;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Clears the shared cache and has a new DalmeTixDao refresh all stats; the stored digest is
     * kept, but the emptied list fails the size check on the next calculation whenever an eligible
     * item exists.
     */
    public static void refreshStats() throws DataException {
        secureItemStats.clear();
        SecureDatabaseHelper secureDatabaseHelper = SecureDatabaseHelper.getInstance();
        new DalmeTixDao(secureDatabaseHelper, 5).refreshAll();
    }

    public SecurityScoreCalculator(boolean skipShared) {
        this.skipShared = skipShared;
    }

    // Rethrows checked database exceptions without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
