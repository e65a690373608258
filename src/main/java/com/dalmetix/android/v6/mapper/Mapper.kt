/*
 * Drives a one-pass run of several item mappers over the app's stored data. The constructor
 * fetches shared dependencies from the application component once and builds each mapper. mapAll
 * then calls the mappers one after another in the caller's coroutine. It finally hands any folders
 * returned by the folder mapper to MapAllLambda on the IO dispatcher.
 */
package com.dalmetix.android.v6.mapper

import com.dalmetix.android.v6.mapper.items.DomainRulesMapper
import com.dalmetix.android.v6.mapper.items.FoldersMapper
import com.dalmetix.android.v6.mapper.items.IdentitiesMapper
import com.dalmetix.android.v6.mapper.items.OrganizationsMapper
import com.dalmetix.android.v6.mapper.items.SecureItemsMapper
import com.dalmetix.android.v6.mapper.items.SettingsMapper
import com.dalmetix.android.v6.mapper.items.TagItemsMapper
import com.dalmetix.android.v6.mapper.items.TagsMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import unnamed.AppDispatchers
import unnamed.AppComponentHolder
import com.dalmetix.android.v6.repository.OrganizationRepository

class Mapper {

    lateinit var organizationsMapper: OrganizationsMapper

    lateinit var foldersMapper: FoldersMapper

    lateinit var secureItemsMapper: SecureItemsMapper

    lateinit var tagItemsMapper: TagItemsMapper

    lateinit var tagsMapper: TagsMapper

    lateinit var identitiesMapper: IdentitiesMapper

    lateinit var domainRulesMapper: DomainRulesMapper

    lateinit var settingsMapper: SettingsMapper

    lateinit var ioDispatcher: CoroutineDispatcher

    /**
     * This runs at construction, so each new Mapper calls AppComponentHolder.getComponent(). The
     * authV6Store and the secure item repository from here are shared by several mappers rather
     * than created per mapper.
     */
    init {
        val component = AppComponentHolder.getComponent()
        val authV6Store = component.authV6StoreProvider.get()
        val itemRepository = component.createSecureItemRepository()
        organizationsMapper = OrganizationsMapper(authV6Store, OrganizationRepository(AppComponentHolder.getAppContext(), component.database.getOrganizationDao()))
        foldersMapper = FoldersMapper(authV6Store, itemRepository)
        secureItemsMapper = component.createSecureItemMapper()
        tagItemsMapper = TagItemsMapper(authV6Store, component.createSecureItemTagRepository())
        tagsMapper = TagsMapper(authV6Store, itemRepository)
        identitiesMapper = IdentitiesMapper(authV6Store, itemRepository)
        domainRulesMapper = DomainRulesMapper(authV6Store, component.createDomainRuleRepository())
        settingsMapper = SettingsMapper(authV6Store, component.createSettingAccountRepository())
        ioDispatcher = AppDispatchers.io()
    }

    /**
     * The order is fixed: organizations first, folders second, then the rest. Nothing here catches
     * errors, so an exception from one mapper propagates and the remaining mappers do not run.
     */
    suspend fun mapAll() {
        organizationsMapper.mapAll()

        val folders = foldersMapper.mapAll()

        secureItemsMapper.mapAll()
        identitiesMapper.mapAll()
        tagsMapper.mapAll()
        tagItemsMapper.mapAll()
        domainRulesMapper.mapAll()
        settingsMapper.mapAll()

        // When the folder mapper returns no folders, the IO dispatch step is skipped entirely.
        if (folders.isEmpty()) {
            return
        }
        withContext(ioDispatcher, MapAllLambda(folders))
    }
}
