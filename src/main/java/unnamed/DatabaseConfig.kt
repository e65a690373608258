package unnamed

import com.dalmetix.android.store.MemoryStore

/** Where the signed-in account's v6 database lives: its file is named after the hashed email. */
object DatabaseConfig {
    @JvmStatic
    fun databaseName(): String = Hashing.hash(MemoryStore.INSTANCE.EMAIL) + "_v6"
}
