package unnamed

import androidx.room.RoomDatabase

/**
 * DAO of the v6 `notification` table (messages). NotificationRepository reads through
 * NotificationQueryCallable and writes through DatabaseTask3 and NotificationMarkSeenCallable.
 */
class NotificationDaoImpl(@JvmField val database: RoomDatabase) : NotificationDao {
    @JvmField val db: RoomDatabase = database
    @JvmField val converter = CodedWriter(19)
    @JvmField val insertionAdapter = EntityInsertAdapter(database, this, 7)
    @JvmField val handler = ContainerEntityDeletion(database, 0)
    @JvmField val deleteAllStatement = StatementFactory(database, 5)
    @JvmField val markSeenStatement = StatementFactory(database, 6)
}
