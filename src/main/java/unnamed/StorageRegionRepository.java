package unnamed;

import com.dalmetix.android.database.beans.StorageRegion;

import java.sql.SQLException;

/** The storage regions the server offers for the vault backup. */
public final class StorageRegionRepository extends BaseBll<StorageRegion> {

    public StorageRegionRepository(SecureDatabaseHelper databaseHelper) throws SQLException {
        super(databaseHelper.getDao(StorageRegion.class));
    }
}
