package unnamed

/** DAO of the v6 `security_score` table (SecurityScoreDao2 implements it). */
interface SecurityScoreDao {
    suspend fun insertOrReplaceAll(scores: List<SecurityScoreEntity>)
    suspend fun deleteByIds(ids: Set<String>)
}
