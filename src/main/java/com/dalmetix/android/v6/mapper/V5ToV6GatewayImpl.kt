/*
 * Carries v5 edits into v6. Each mapAndSync overload, and settingsUpdated, launches one task
 * object (MapAndSyncFolder and the like) on this scope. The task is handed the gateway itself, and
 * through it reaches the repositories, the sync use cases and the mappers. These dependencies are
 * built lazily from the app component, so creating the gateway builds none of them. The calls
 * return at once, and the launched tasks run on IO with no order among them.
 */
package com.dalmetix.android.v6.mapper

import com.dalmetix.android.database.beans.Folder
import com.dalmetix.android.database.beans.SecureItem
import com.dalmetix.android.database.beans.Tag
import com.dalmetix.android.database.beans.TagItem
import com.dalmetix.android.database.beans.UserIdentity
import com.dalmetix.android.v6.domain.secure_item.CreateSecureItemUseCase
import com.dalmetix.android.v6.domain.secure_item.SyncSecureItemUseCase
import com.dalmetix.android.v6.domain.secure_item_tag.SyncSecureItemTagUseCase
import com.dalmetix.android.v6.domain.setting_account.SyncSettingAccountUseCase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.AppComponentHolder

/**
 * Carries a change the user made to a v5 bean over to its v6 item and syncs that item, in the
 * background (V6SyncMapper starts it). Nothing runs unless a v6 session is signed in.
 */
class V5ToV6GatewayImpl : CoroutineScope {
    /**
     * SupervisorJob keeps one failing task from cancelling the scope and the other tasks already
     * launched.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    /**
     * This is read once, when the gateway is created, so AppComponentHolder must already hold a
     * component at that point.
     */
    private val component = AppComponentHolder.getComponent()
    private val mapper by lazy { Mapper() }

    val authStore by lazy { component.authV6StoreProvider.get() }
    val secureItemRepository by lazy { component.createSecureItemRepository() }
    val secureItemTagRepository by lazy { component.createSecureItemTagRepository() }
    val settingAccountRepository by lazy { component.createSettingAccountRepository() }
    /**
     * The use case builds its own CreateSecureItemUseCase but passes it the same lazy
     * secureItemRepository, so the create step, the sync and the gateway all share one repository
     * instance.
     */
    val syncSecureItemUseCase by lazy {
        SyncSecureItemUseCase(
            CreateSecureItemUseCase(component.createCryptoService(), component.createNoteRepository(), secureItemRepository),
            component.createSecureItemSyncUseCase(),
            secureItemRepository,
        )
    }
    val syncSecureItemTagUseCase by lazy { SyncSecureItemTagUseCase(secureItemTagRepository) }
    val syncSettingAccountUseCase by lazy { SyncSettingAccountUseCase(settingAccountRepository) }

    /**
     * These getters read through mapper on each access, so the first access to any of them creates
     * the single Mapper that all of them share.
     */
    val foldersMapper get() = mapper.foldersMapper
    val secureItemsMapper get() = mapper.secureItemsMapper
    val tagsMapper get() = mapper.tagsMapper
    val tagItemsMapper get() = mapper.tagItemsMapper
    val identitiesMapper get() = mapper.identitiesMapper
    val settingsMapper get() = mapper.settingsMapper

    /** A v6 session is signed in, so v5 changes have somewhere to go. */
    fun isSignedIn(): Boolean = authStore.user?.token != null

    /**
     * Two quick calls for the same bean launch separate tasks, and those tasks may finish in
     * either order.
     */
    fun mapAndSync(folder: Folder) {
        launch { MapAndSyncFolder(this@V5ToV6GatewayImpl, folder).execute() }
    }

    fun mapAndSync(secureItem: SecureItem) {
        launch { MapAndSyncSecureItem(this@V5ToV6GatewayImpl, secureItem).execute() }
    }

    fun mapAndSync(tag: Tag) {
        launch { MapAndSyncTag(this@V5ToV6GatewayImpl, tag).execute() }
    }

    fun mapAndSync(tag: Tag?, tagItem: TagItem) {
        launch { MapAndSyncTagItem(this@V5ToV6GatewayImpl, tag, tagItem).execute() }
    }

    fun mapAndSync(userIdentity: UserIdentity) {
        launch { MapAndSyncUserIdentity(this@V5ToV6GatewayImpl, userIdentity).execute() }
    }

    fun settingsUpdated() {
        launch { SettingsUpdatedSync(this@V5ToV6GatewayImpl).execute() }
    }
}
