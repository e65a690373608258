package unnamed

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import com.dalmetix.android.v6.database.model.SecureItemV6

class SecureItemDao(__db: RoomDatabase) : SecureItemStore {
    val converters = Converters(19)
    val db: RoomDatabase = __db
    val insertAdapter = DatabaseInsertAdapter(__db, this, 9)
    val changeAdapter = DatabaseChangeAdapter(__db, 3)
    val firstWriteStatement = DatabaseStatement(__db, 7)
    val secondWriteStatement = DatabaseStatement(__db, 8)
    val thirdWriteStatement = DatabaseStatement(__db, 9)
    val fourthWriteStatement = DatabaseStatement(__db, 10)

    suspend fun deleteByUuid(uuid: String) {
        // inTransaction is true, so each operation runs inside a database transaction and the
        // caller suspends until it finishes.
        CoroutinesRoom.execute(db, true, UuidOperation(this, uuid, 0))
    }

    suspend fun upsertItem(item: SecureItemV6) {
        CoroutinesRoom.execute(db, true, ItemOperation(this, item, 1))
    }
}
