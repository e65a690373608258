package unnamed

/** DAO of the v6 `container_account` table: a container's recipients (accounts), with their keys. */
interface ContainerAccountDao {
    suspend fun getContainerAccount(containerId: String, accountId: String): ContainerAccount?
}
