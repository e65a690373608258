package unnamed

import com.dalmetix.android.database.beans.Message

/**
 * The v5 messages in the secure database, as the messages screen reads and changes them. A
 * deleted message stays as an inactive row.
 */
class MessageRepository(helper: SecureDatabaseHelper) {
    private val dao = DalmeTixDao(helper, 2)

    /** The active messages. */
    @Suppress("UNCHECKED_CAST")
    val all: List<Message>
        get() = dao.findActive() as List<Message>

    fun delete(message: Message) {
        message.deactivate()
        message.updateLastModifiedDate()
        dao.update(message)
    }

    fun deleteAll() {
        dao.dao.callBatchTasks(DaoAction(dao, 2))
    }

    fun markAllAsSeen() {
        dao.dao.callBatchTasks(DaoAction(dao, 0))
    }
}
