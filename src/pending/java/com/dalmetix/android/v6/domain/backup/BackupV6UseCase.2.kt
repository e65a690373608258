package com.dalmetix.android.v6.domain.backup

import com.dalmetix.android.v6.crypto.CryptoV6
import com.dalmetix.android.v6.database.model.SecureItemV6
import com.dalmetix.android.v6.model.ItemTypeV6
import com.dalmetix.android.v6.model.SecureItemReducer
import com.dalmetix.android.v6.repository.ContainerRepository
import com.dalmetix.android.v6.repository.GroupRepository
import com.dalmetix.android.v6.repository.SecureItemRepository
import com.dalmetix.android.v6.repository.SecureItemTagRepository
import unnamed.ApiClient
import unnamed.AuthV6Store
import unnamed.AuthV6StoreImpl
import unnamed.JsonConverter
import unnamed.JsonConverterBuilder
import unnamed.Logger
import unnamed.Tracing
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class BackupV6UseCase(
    private val authV6Store: AuthV6Store,
    private val cryptoManager: CryptoV6,
    private val apiV5: ApiClient,
    private val containerRepository: ContainerRepository,
    private val secureItemRepository: SecureItemRepository,
    private val itemTagRepository: SecureItemTagRepository,
    private val groupRepository: GroupRepository,
    private val dispatcher: CoroutineDispatcher,
) {

    private val jsonConverter: JsonConverter

    init {
        jsonConverter = JsonConverterBuilder().apply { configure() }.create()
    }

    private suspend fun prepareSecureItems(type: BackupType): List<SecureItemReducer> {
        val items = when (type) {
            BackupType.Organisation -> {
                val user = (authV6Store as AuthV6StoreImpl).getUser()
                val org = user?.getOrganization() ?: throw Exception("Organization not found")
                val container = containerRepository.getOrgContainer(org)
                if (container == null) {
                    val containers = containerRepository.getAll()
                    Logger.log("Containers: ${containers.joinToString()}")
                    (authV6Store as AuthV6StoreImpl).setUser(null)
                    throw Exception("Organization container not found")
                }
                secureItemRepository.getSecureItemsByContainer(container.id)
            }

            BackupType.Personal -> {
                val container = containerRepository.getPersonalContainer()
                if (container == null) {
                    val containers = containerRepository.getAll()
                    Logger.log("Containers: ${containers.joinToString()}")
                    (authV6Store as AuthV6StoreImpl).setUser(null)
                    throw Exception("Personal container not found")
                }
                secureItemRepository.getSecureItemsByContainer(container.id)
            }
        }
        // Skips the tag lookup when the container has no items.
        if (items.isEmpty()) return emptyList()
        val tags = getItemToTags(items)
        val reducers = items.map {
            SecureItemReducer(
                it,
                tags[it.id]
            )
        }
        return reducers
    }

    suspend fun backup(type: BackupType): Result<List<SecureItemReducer>> {
        val trace = Tracing.start("BackupV6")
        val result = withContext(dispatcher) {
            // Any failure, including a missing container or a store that is not AuthV6StoreImpl,
            // is returned as a failed Result instead of being thrown.
            runCatching {
                prepareSecureItems(type)
            }
        }
        // Runs on success and failure alike, because exceptions are already captured in the
        // result.
        trace.stop()
        return result
    }

    private suspend fun getItemToTags(items: List<SecureItemV6>): Map<String, List<String>?> {
        // Maps each tag item's id to its name; the name is null when the item has no content.
        val itemIdToTagId = items.filter { it.type == ItemTypeV6.TAG }.associate {
            it.id to it.content?.getName()
        }
        val tags = itemTagRepository.getAll()
        val tagsToItem =
            tags.groupBy({ it.secureItemId }, valueTransform = { itemIdToTagId[it.tagId] }).mapValues { entry ->
                entry.value.takeIf { it.isNotEmpty() }?.filterNotNull()?.toMutableList()
            }
        return tagsToItem
    }
}
