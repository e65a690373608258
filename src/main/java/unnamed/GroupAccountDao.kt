package unnamed

/** DAO of the v6 `group_account` table (RoomDaoImpl implements it; each call blocks until done). */
interface GroupAccountDao {
    fun getGroupAccount(groupId: String, accountId: String): GroupAccountEntity?
    fun insertOrReplace(groupAccounts: List<GroupAccountEntity>)
    fun deleteContainerGroups(ids: Set<String>)
}
