package unnamed

import androidx.room.RoomDatabase

/**
 * DAO of the v6 `setting_account` table. SettingAccountRepository reads through
 * SettingAccountQueryCallable and writes through BackgroundCallable (cases 0 to 3).
 */
class SettingAccountDatabaseImpl(@JvmField val database: RoomDatabase) : SettingAccountDao {
    @JvmField val db: RoomDatabase = database
    @JvmField val converter = CodedWriter(19)
    @JvmField val insertAdapter = EntityInsertAdapter(database, this, 12)
    @JvmField val sharedStatement = StatementFactory(database, 13)
}
