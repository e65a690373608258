package unnamed

import androidx.room.RoomDatabase

/**
 * DAO of the v6 `organization` table. OrganizationRepository reads through EntityQueryCallable
 * and writes through DatabaseTask3.
 */
class OrganizationDaoImpl(@JvmField val database: RoomDatabase) : OrganizationDao {
    @JvmField val db: RoomDatabase = database
    @JvmField val converter = CodedWriter(19)
    @JvmField val insertionAdapter = EntityInsertAdapter(database, this, 8)
}
