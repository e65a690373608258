/*
 * Suspending contract for reading, counting, saving and deleting Container rows by id, by type or
 * in bulk; the implementing class supplies the SQL and transactions.
 */
package unnamed

/** DAO of the v6 `container` table. */
interface ContainerDao {
    suspend fun findById(id: String): Container?
    suspend fun findByType(type: Int): List<Container>
    suspend fun findByTypeNullable(type: Int): List<Container>
    suspend fun findAll(): List<Container>
    suspend fun countContainers(): Int
    suspend fun insertOrReplace(containers: List<Container>)
    suspend fun saveInTransaction(entity: Container)
    suspend fun deleteById(id: String)
    suspend fun deleteByIds(ids: Set<String>)
    suspend fun deleteEntityInTransaction(entity: Container)
}
