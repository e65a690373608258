package unnamed

import androidx.room.RoomDatabase

/**
 * DAO of the v6 `account` table. AccountRepository runs its queries through AccountQueryCallable
 * and its writes through AccountWriteCallable and DatabaseTask3 on this object's database.
 */
class AccountDaoImpl(@JvmField val database: RoomDatabase) : AccountDao {
    @JvmField val db: RoomDatabase = database
    @JvmField val converter = CodedWriter(19)
    @JvmField val insertionAdapter = EntityInsertAdapter(database, this, 0)
}
