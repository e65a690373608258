/*
 * Resolves a DAO for the dependency graph: get asks the database provider for the current
 * DatabaseV6, picks a provide method by kind, and each provide method goes through cached with the
 * DAO's class and one of the database's getters. cached looks the class up in a shared map and
 * calls the getter only on a miss, then logs and stores the result. The map is static, so every
 * DaoProviders instance sees the same entries.
 */
package unnamed;

import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.v6.database.DatabaseV6;

import java.util.function.Supplier;

/**
 * The v6 DAOs of the object graph, each taken from the signed-in user's database; kind picks the
 * DAO. A DAO built once is kept in {@link DebugFlags#daoCache} under its class and handed out
 * again from there.
 */
public final class DaoProviders implements Provider2 {
    public final DefaultsModule module;
    public final Provider2 databaseProvider;
    public final int kind;

    public DaoProviders(DefaultsModule module, Provider2 databaseProvider, int kind) {
        this.module = module;
        this.databaseProvider = databaseProvider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // The database is fetched on every get, even when the DAO then comes out of the cache.
        DatabaseV6 db = (DatabaseV6) databaseProvider.get();
        switch (kind) {
            case 0:
                return provideAccountDao(module, db);
            case 1:
                return provideContainerAccountDao(module, db);
            case 2:
                return provideContainerDao(module, db);
            case 3:
                return provideContainerGroupDao(module, db);
            case 4:
                return provideDomainRuleDao(module, db);
            case 5:
                return provideGroupAccountDao(module, db);
            case 6:
                return provideGroupDao(module, db);
            case 7:
                return provideNotificationDao(module, db);
            // Kind 8, and any kind above 7 or below 0, gives the secure item DAO.
            default:
                return provideSecureItemDao(module, db);
        }
    }

    @SuppressWarnings("unchecked")
    private static <D> D cached(Class<D> daoClass, Supplier<D> create) {
        // The key depends on the DAO class alone, so once a class has an entry the db argument is
        // not consulted for it again, and a DAO built over one database keeps being returned for
        // later ones.
        Object key = ClassRefs.forClass(daoClass);
        D dao = (D) DebugFlags.daoCache.get(key);
        if (dao == null) {
            dao = create.get();
            // Logging happens only on a miss, so each class is reported once per cache entry.
            Logger2.log("provide" + daoClass.getSimpleName() + " for " + MemoryStore.INSTANCE.EMAIL);
            DebugFlags.daoCache.put(key, dao);
        }
        return Logger2.ensureNotNull(dao);
    }

    public static AccountDao provideAccountDao(DefaultsModule module, DatabaseV6 db) {
        return cached(AccountDao.class, db::getAccountDao);
    }

    public static ContainerAccountDao provideContainerAccountDao(DefaultsModule module, DatabaseV6 db) {
        return cached(ContainerAccountDao.class, db::getContainerAccountDao);
    }

    public static ContainerDao provideContainerDao(DefaultsModule module, DatabaseV6 db) {
        return cached(ContainerDao.class, db::getContainerDao);
    }

    public static ContainerGroupDao provideContainerGroupDao(DefaultsModule module, DatabaseV6 db) {
        return cached(ContainerGroupDao.class, db::getContainerGroupDao);
    }

    public static DomainRuleDao provideDomainRuleDao(DefaultsModule module, DatabaseV6 db) {
        return cached(DomainRuleDao.class, db::getDomainRuleDao);
    }

    public static GroupAccountDao provideGroupAccountDao(DefaultsModule module, DatabaseV6 db) {
        return cached(GroupAccountDao.class, db::getGroupAccountDao);
    }

    public static GroupDao provideGroupDao(DefaultsModule module, DatabaseV6 db) {
        return cached(GroupDao.class, db::getGroupDao);
    }

    public static NotificationDao provideNotificationDao(DefaultsModule module, DatabaseV6 db) {
        return cached(NotificationDao.class, db::getNotificationDao);
    }

    public static SecureItemDao provideSecureItemDao(DefaultsModule module, DatabaseV6 db) {
        // The index DAO getter's result is cast through Object to SecureItemDao and cached under
        // SecureItemDao's class; a getter returning another type fails here with a
        // ClassCastException.
        return cached(SecureItemDao.class, () -> (SecureItemDao) (Object) db.getSecureItemIndexDao());
    }
}
