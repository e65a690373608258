/*
 * Maps an index to a newly constructed DAO implementation over the given database.
 */
package unnamed;

import com.dalmetix.android.v6.database.DatabaseV6_Impl;

import kotlin.jvm.functions.Function0;

/** Builds one DAO of DatabaseV6_Impl on first use; the index picks which (see DatabaseV6_Impl). */
public final class DaoLazyInitializer implements Function0<Object> {
    public final DatabaseV6_Impl database;
    public final int index;

    public DaoLazyInitializer(DatabaseV6_Impl database, int index) {
        this.database = database;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Each invoke constructs a new DAO and nothing here remembers it, so building it only once
        // depends on how the caller holds this function.
        switch (index) {
            case 0:
                return new AccountDaoImpl(database);
            case 1:
                return new NotificationDaoImpl(database);
            case 2:
                return new OrganizationDaoImpl(database);
            case 3:
                return new SecureItemDao(database);
            case 4:
                return new SecureItemTagDao2(database);
            case 5:
                return new SecurityScoreDao2(database);
            case 6:
                return new SettingAccountDatabaseImpl(database);
            case 7:
                return new ContainerDaoImpl(database);
            case 8:
                return new ContainerAccountDao2(database);
            case 9:
                return new ContainerGroupDao(database);
            case 10:
                return new DomainRuleDao(database);
            case 11:
                return new GroupDao(database);
            // Index 12, and any index outside 0 to 11 including negatives, yields RoomDaoImpl.
            default:
                return new RoomDaoImpl(database);
        }
    }
}
