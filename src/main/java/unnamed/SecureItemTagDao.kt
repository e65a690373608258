/*
 * Suspend methods for reading and writing rows of the tag table, keyed by string id.
 */
package unnamed

/** DAO of the v6 `secure_item_tag` table (SecureItemTagDao2 implements it). */
interface SecureItemTagDao {
    suspend fun getAll(): List<SecureItemTagEntity>
    /**
     * In SecureItemTagDao2 these are the rows whose changes column is not null.
     */
    suspend fun getItemsToSync(): List<SecureItemTagEntity>
    suspend fun getById(id: String): SecureItemTagEntity?
    suspend fun insertOrReplace(entity: SecureItemTagEntity)
    suspend fun insertOrReplaceAll(entities: List<SecureItemTagEntity>)
    suspend fun deleteById(id: String)
    suspend fun deleteAllOnApi(ids: Set<String>)
    suspend fun setSynced(id: String)
}
