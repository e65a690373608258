/*
 * Room's concrete database for DatabaseV6. Each of the thirteen DAOs sits behind its own lazy
 * holder, built from DaoLazyInitializer with this database and a distinct index from 0 to 12. Each
 * getter casts its holder's value. createOpenHelper hands the schema to Room through
 * RoomOpenHelper and DatabaseV6SchemaDelegate, and the static helpers expose protected
 * RoomDatabase state to code outside the class. createInvalidationTracker, clearAllTables and
 * getRequiredTypeConverters each list the same thirteen tables or DAOs, so a new table has to be
 * added in all three. getAutoMigrations supplies the version pairs 1–2 through 5–6 and then one
 * last migration.
 */
package com.dalmetix.android.v6.database;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.EmptyList;

import unnamed.AccountDao;
import unnamed.ContainerAccountDao;
import unnamed.ContainerDao;
import unnamed.ContainerGroupDao;
import unnamed.DaoLazyInitializer;
import unnamed.DatabaseV6AutoMigration;
import unnamed.DatabaseV6LastAutoMigration;
import unnamed.DatabaseV6SchemaDelegate;
import unnamed.DomainRuleDao;
import unnamed.GroupAccountDao;
import unnamed.GroupDao;
import unnamed.NotificationDao;
import unnamed.OrganizationDao;
import unnamed.SecureItemDao;
import unnamed.SecureItemIndexDao;
import unnamed.SecureItemTagDao;
import unnamed.SecurityScoreDao;
import unnamed.SettingAccountDao;

@StabilityInferred(parameters = 0)
public final class DatabaseV6_Impl extends DatabaseV6 {
    /**
     * Read by Compose's stability inference together with the StabilityInferred annotation on the
     * class.
     */
    public static final int $stable;
    /**
     * Each Lazy runs its DaoLazyInitializer on the first getValue call and then keeps returning
     * that same DAO. Kotlin's default lazy is synchronized, so concurrent first calls still build
     * only one instance.
     */
    public final Lazy accountDaoProvider;
    public final Lazy containerDaoProvider;
    public final Lazy containerAccountDaoProvider;
    public final Lazy containerGroupDaoProvider;
    public final Lazy domainRuleDaoProvider;
    public final Lazy groupDaoProvider;
    public final Lazy groupAccountDaoProvider;
    public final Lazy notificationDaoProvider;
    public final Lazy organizationDaoProvider;
    public final Lazy secureItemIndexDaoProvider;
    public final Lazy secureItemTagDaoProvider;
    public final Lazy securityScoreDaoProvider;
    public final Lazy settingAccountDaoProvider;

    static {
        $stable = 0;
    }

    public DatabaseV6_Impl() {
        super();
        // The indices are not in field order (container is 7, notification is 1), so match a
        // provider to its index by reading these lines, not by position.
        this.accountDaoProvider = LazyKt.lazy(new DaoLazyInitializer(this, 0));
        this.containerDaoProvider = LazyKt.lazy(new DaoLazyInitializer(this, 7));
        this.containerAccountDaoProvider = LazyKt.lazy(new DaoLazyInitializer(this, 8));
        this.containerGroupDaoProvider = LazyKt.lazy(new DaoLazyInitializer(this, 9));
        this.domainRuleDaoProvider = LazyKt.lazy(new DaoLazyInitializer(this, 10));
        this.groupDaoProvider = LazyKt.lazy(new DaoLazyInitializer(this, 11));
        this.groupAccountDaoProvider = LazyKt.lazy(new DaoLazyInitializer(this, 12));
        this.notificationDaoProvider = LazyKt.lazy(new DaoLazyInitializer(this, 1));
        this.organizationDaoProvider = LazyKt.lazy(new DaoLazyInitializer(this, 2));
        this.secureItemIndexDaoProvider = LazyKt.lazy(new DaoLazyInitializer(this, 3));
        this.secureItemTagDaoProvider = LazyKt.lazy(new DaoLazyInitializer(this, 4));
        this.securityScoreDaoProvider = LazyKt.lazy(new DaoLazyInitializer(this, 5));
        this.settingAccountDaoProvider = LazyKt.lazy(new DaoLazyInitializer(this, 6));
    }

    // Exposes the protected callback list of RoomDatabase
    public static final List getCallbacks(DatabaseV6_Impl impl) {
        return impl.mCallbacks;
    }

    // Runs RoomDatabase's protected invalidation-tracker set-up for the schema delegate
    public static final void initInvalidationTracker(DatabaseV6_Impl impl, SupportSQLiteDatabase database) {
        impl.internalInitInvalidationTracker(database);
    }

    // Sets the protected database field of RoomDatabase
    public static final void setDatabase(DatabaseV6_Impl impl, SupportSQLiteDatabase database) {
        impl.mDatabase = database;
    }

    @Override  // com.dalmetix.android.v6.database.DatabaseV6
    public final AccountDao getAccountDao() {
        // The first call on any of these getters builds that DAO, and later calls reuse it.
        return (AccountDao)this.accountDaoProvider.getValue();
    }

    @Override  // com.dalmetix.android.v6.database.DatabaseV6
    public final ContainerAccountDao getContainerAccountDao() {
        return (ContainerAccountDao)this.containerAccountDaoProvider.getValue();
    }

    @Override  // com.dalmetix.android.v6.database.DatabaseV6
    public final ContainerDao getContainerDao() {
        return (ContainerDao)this.containerDaoProvider.getValue();
    }

    @Override  // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Room's check throws when this runs on the main thread, because deleting every row and
        // vacuuming can take long.
        this.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = this.getOpenHelper().getWritableDatabase();
        try {
            // All thirteen deletes run in one transaction. If any of them throws,
            // setTransactionSuccessful is skipped and endTransaction in the finally block rolls
            // back, leaving every table as it was.
            this.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `account`");
            writableDatabase.execSQL("DELETE FROM `container`");
            writableDatabase.execSQL("DELETE FROM `container_account`");
            writableDatabase.execSQL("DELETE FROM `container_group`");
            writableDatabase.execSQL("DELETE FROM `domain_rule`");
            // The backticks let the reserved SQL word group serve as a table name.
            writableDatabase.execSQL("DELETE FROM `group`");
            writableDatabase.execSQL("DELETE FROM `group_account`");
            writableDatabase.execSQL("DELETE FROM `notification`");
            writableDatabase.execSQL("DELETE FROM `organization`");
            writableDatabase.execSQL("DELETE FROM `secure_item`");
            writableDatabase.execSQL("DELETE FROM `secure_item_tag`");
            writableDatabase.execSQL("DELETE FROM `security_score`");
            writableDatabase.execSQL("DELETE FROM `setting_account`");
            this.setTransactionSuccessful();
        }
        finally {
            this.endTransaction();
            // This runs once the transaction has ended, even after a failure. A full WAL
            // checkpoint writes the deletions into the main database file, and the cursor is
            // closed at once because no rows are needed.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it runs only when the caller has no
            // outer transaction open. VACUUM then rebuilds the file to release the freed pages.
            if(!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override  // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps start empty because there are no FTS shadow tables and no views. Observers are
        // notified only for the thirteen names passed after the maps, and these must match the
        // table names used in SQL.
        HashMap<String, String> shadowTables = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTables, viewTables, "account", "container", "container_account", "container_group", "domain_rule", "group", "group_account", "notification", "organization", "secure_item", "secure_item_tag", "security_score", "setting_account");
    }

    @Override  // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // RoomOpenHelper acts as the SQLite open callback and drives the schema delegate's create,
        // migrate and open steps. The two strings are passed as Room's identity hash and legacy
        // hash.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new DatabaseV6SchemaDelegate(this), "bce034716c2e0209a33ecd13cdb45932", "c73a9a8ca1072008c45d303f7e3a8049");
        // Carries the context and file name from Room's configuration, with openHelper as the
        // callback, so opening the file triggers Room's create, upgrade and open handling.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.Companion.builder(config.context).name(config.name).callback(openHelper).build();
        // The concrete helper comes from whatever factory the DatabaseConfiguration holds, so this
        // method does not fix the SQLite implementation.
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override  // com.dalmetix.android.v6.database.DatabaseV6
    public final ContainerGroupDao getContainerGroupDao() {
        return (ContainerGroupDao)this.containerGroupDaoProvider.getValue();
    }

    @Override  // com.dalmetix.android.v6.database.DatabaseV6
    public final DomainRuleDao getDomainRuleDao() {
        return (DomainRuleDao)this.domainRuleDaoProvider.getValue();
    }

    @Override  // com.dalmetix.android.v6.database.DatabaseV6
    public final GroupAccountDao getGroupAccountDao() {
        return (GroupAccountDao)this.groupAccountDaoProvider.getValue();
    }

    @Override  // com.dalmetix.android.v6.database.DatabaseV6
    public final GroupDao getGroupDao() {
        return (GroupDao)this.groupDaoProvider.getValue();
    }

    @Override  // androidx.room.RoomDatabase
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // Migrations are added in ascending order: the pairs 1–2, 2–3, 3–4, 4–5 and 5–6, each with
        // a third argument counting up from 0, then DatabaseV6LastAutoMigration with no arguments.
        // The autoMigrationSpecs map is not consulted.
        ArrayList list = new ArrayList();
        list.add(new DatabaseV6AutoMigration(1, 2, 0));
        list.add(new DatabaseV6AutoMigration(2, 3, 1));
        list.add(new DatabaseV6AutoMigration(3, 4, 2));
        list.add(new DatabaseV6AutoMigration(4, 5, 3));
        list.add(new DatabaseV6AutoMigration(5, 6, 4));
        list.add(new DatabaseV6LastAutoMigration());
        return list;
    }

    @Override  // androidx.room.RoomDatabase
    public final Set getRequiredAutoMigrationSpecs() {
        // No auto-migration here needs a spec, so the set is empty and Room expects none to be
        // supplied.
        return new HashSet();
    }

    @Override  // androidx.room.RoomDatabase
    public final Map getRequiredTypeConverters() {
        // Maps each of the thirteen DAO classes to an empty list, which tells Room that none of
        // them needs a type converter supplied when the database is built.
        HashMap converters = new HashMap();
        converters.put(AccountDao.class, EmptyList.INSTANCE);
        converters.put(ContainerDao.class, EmptyList.INSTANCE);
        converters.put(ContainerAccountDao.class, EmptyList.INSTANCE);
        converters.put(ContainerGroupDao.class, EmptyList.INSTANCE);
        converters.put(DomainRuleDao.class, EmptyList.INSTANCE);
        converters.put(GroupDao.class, EmptyList.INSTANCE);
        converters.put(GroupAccountDao.class, EmptyList.INSTANCE);
        converters.put(NotificationDao.class, EmptyList.INSTANCE);
        converters.put(OrganizationDao.class, EmptyList.INSTANCE);
        converters.put(SecureItemIndexDao.class, EmptyList.INSTANCE);
        converters.put(SecureItemTagDao.class, EmptyList.INSTANCE);
        converters.put(SecurityScoreDao.class, EmptyList.INSTANCE);
        converters.put(SettingAccountDao.class, EmptyList.INSTANCE);
        return converters;
    }

    @Override  // com.dalmetix.android.v6.database.DatabaseV6
    public final NotificationDao getNotificationDao() {
        return (NotificationDao)this.notificationDaoProvider.getValue();
    }

    @Override  // com.dalmetix.android.v6.database.DatabaseV6
    public final OrganizationDao getOrganizationDao() {
        return (OrganizationDao)this.organizationDaoProvider.getValue();
    }

    @Override  // com.dalmetix.android.v6.database.DatabaseV6
    public final SecureItemDao getSecureItemIndexDao() {
        return (SecureItemDao)this.secureItemIndexDaoProvider.getValue();
    }

    @Override  // com.dalmetix.android.v6.database.DatabaseV6
    public final SecureItemTagDao getSecureItemTagDao() {
        return (SecureItemTagDao)this.secureItemTagDaoProvider.getValue();
    }

    @Override  // com.dalmetix.android.v6.database.DatabaseV6
    public final SecurityScoreDao getSecurityScoreDao() {
        return (SecurityScoreDao)this.securityScoreDaoProvider.getValue();
    }

    @Override  // com.dalmetix.android.v6.database.DatabaseV6
    public final SettingAccountDao getSettingAccountDao() {
        return (SettingAccountDao)this.settingAccountDaoProvider.getValue();
    }
}
