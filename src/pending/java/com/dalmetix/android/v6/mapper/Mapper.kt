package com.dalmetix.android.v6.mapper

import com.dalmetix.android.app.App
import com.dalmetix.android.v6.mapper.items.DomainRuleSyncMapper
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
import unnamed.appComponent

class Mapper {

    lateinit var organizationsMapper: OrganizationsMapper

    lateinit var foldersMapper: FoldersMapper

    lateinit var secureItemsMapper: SecureItemsMapper

    lateinit var tagItemsMapper: TagItemsMapper

    lateinit var tagsMapper: TagsMapper

    lateinit var identitiesMapper: IdentitiesMapper

    lateinit var domainRulesMapper: DomainRuleSyncMapper

    lateinit var settingsMapper: SettingsMapper

    lateinit var ioDispatcher: CoroutineDispatcher

    init {
        val component = App.instance.appComponent()
        organizationsMapper = OrganizationsMapper(component.profilesStoreProvider.get(), component.organizationRepository())
        foldersMapper = FoldersMapper(component.profilesStoreProvider.get(), component.itemRepository())
        secureItemsMapper = component.secureItemsMapper()
        tagItemsMapper = TagItemsMapper(component.profilesStoreProvider.get(), component.tagItemRepository())
        tagsMapper = TagsMapper(component.profilesStoreProvider.get(), component.itemRepository())
        identitiesMapper = IdentitiesMapper(component.profilesStoreProvider.get(), component.itemRepository())
        domainRulesMapper = DomainRuleSyncMapper(component.profilesStoreProvider.get(), component.domainRuleRepository())
        settingsMapper = SettingsMapper(component.profilesStoreProvider.get(), component.settingsRepository())
        ioDispatcher = AppDispatchers.io()
    }

    suspend fun mapAll() {
        organizationsMapper.mapAll()

        val folders = foldersMapper.mapAll()

        secureItemsMapper.mapAll()
        identitiesMapper.mapAll()
        tagsMapper.mapAll()
        tagItemsMapper.mapAll()
        domainRulesMapper.mapAll()
        settingsMapper.mapAll()

        if (folders.isEmpty()) {
            return
        }
        withContext(ioDispatcher) {
            FoldersMapper.mapAllDeleted(folders)
        }
    }
}
