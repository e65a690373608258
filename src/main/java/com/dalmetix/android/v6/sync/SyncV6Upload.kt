/*
 * Uploads pending local changes for secure items, tags, domain rules and account settings, then
 * runs backups. The init block builds every collaborator from the app component, so the class is
 * created with no arguments. sync() works through each repository's pending items in a fixed
 * order, posts a refresh event on the bus, and finally calls backup(). Items go to their use case
 * one at a time, in sequence, inside the caller's coroutine.
 */
package com.dalmetix.android.v6.sync

import com.dalmetix.android.database.beans.Policy
import com.dalmetix.android.event.SecureItemsRefreshEvent
import com.dalmetix.android.policy.Policies
import com.dalmetix.android.v6.domain.backup.BackupType
import com.dalmetix.android.v6.domain.backup.BackupV6UseCase
import com.dalmetix.android.v6.domain.domain_rule.SyncDomainRuleUseCase
import com.dalmetix.android.v6.domain.secure_item.CreateSecureItemUseCase
import com.dalmetix.android.v6.domain.secure_item.SyncSecureItemUseCase
import com.dalmetix.android.v6.domain.secure_item_tag.SyncSecureItemTagUseCase
import com.dalmetix.android.v6.domain.setting_account.SyncSettingAccountUseCase
import com.dalmetix.android.v6.repository.DomainRuleRepository
import com.dalmetix.android.v6.repository.SecureItemRepository
import com.dalmetix.android.v6.repository.SecureItemTagRepository
import com.dalmetix.android.v6.repository.SettingAccountRepository

import unnamed.MessageBus
import unnamed.AppComponentHolder
import unnamed.DispatcherProvider
import unnamed.Logger

class SyncV6Upload {

    lateinit var secureItemRepository: SecureItemRepository
    lateinit var syncSecureItemUseCase: SyncSecureItemUseCase
    lateinit var secureItemTagRepository: SecureItemTagRepository
    lateinit var secureItemTagUseCase: SyncSecureItemTagUseCase
    lateinit var domainRuleRepository: DomainRuleRepository
    lateinit var syncDomainRuleUseCase: SyncDomainRuleUseCase
    lateinit var syncSettingAccountUseCase: SyncSettingAccountUseCase
    lateinit var settingAccountRepository: SettingAccountRepository
    lateinit var bus: MessageBus
    lateinit var backupV6UseCase: BackupV6UseCase

    /**
     * Every lateinit field is assigned here, so all of them are set before any method can run.
     * Each consumer gets its own create* call; whether these return shared instances is up to the
     * component.
     */
    init {
        val component = AppComponentHolder.getComponent()
        component.createNotificationManager()
        secureItemRepository = component.createSecureItemRepository()
        syncSecureItemUseCase =
            SyncSecureItemUseCase(
                CreateSecureItemUseCase(
                    component.createCryptoService(),
                    component.createNoteRepository(),
                    component.createSecureItemRepository()
                ),
                component.createSecureItemSyncUseCase(),
                component.createSecureItemRepository()
            )
        secureItemTagRepository = component.createSecureItemTagRepository()
        secureItemTagUseCase = SyncSecureItemTagUseCase(component.createSecureItemTagRepository())
        domainRuleRepository = component.createDomainRuleRepository()
        syncDomainRuleUseCase = SyncDomainRuleUseCase(component.createDomainRuleRepository())
        syncSettingAccountUseCase = SyncSettingAccountUseCase(component.createSettingAccountRepository())
        settingAccountRepository = component.createSettingAccountRepository()
        bus = component.eventBusLazy.get()

        backupV6UseCase =
            BackupV6UseCase(
                component.authV6StoreLazy.get(),
                component.createCryptoService(),
                component.dalmeTixApiLazy.get(),
                component.createNoteRepository(),
                component.createSecureItemRepository(),
                component.createSecureItemTagRepository(),
                component.createFolderGroupRepository(),
                DispatcherProvider.getDispatcher()
            )
    }

    // Business items are backed up only when the company policy asks for it; failures are logged, not thrown.
    suspend fun backup() {
        // The business backup depends on the policy, but the personal backup below always runs. It
        // also runs after a failed business backup, because exceptionOrNull turns that failure
        // into a logged error instead of a throw.
        if (Policies.INSTANCE.isEnabled(Policy.Identifier.BACKUP_ALL_COMPANY_ITEMS)) {
            backupV6UseCase.backup(BackupType.BUSINESS).exceptionOrNull()?.let {
                Logger.logError(it);
            }
        }
        backupV6UseCase.backup(BackupType.PERSONAL).exceptionOrNull()?.let {
            Logger.logError(it);
        }
    }

    suspend fun sync() {
        Logger.log("SyncV6Upload")
        // The steps run one after another. An exception thrown by any step skips all later steps,
        // including the refresh event and backup().
        syncSecureItems()
        syncSecureItemTags()
        syncDomainRules()
        syncSettingAccounts()
        // Posted after all four uploads and before backup(), so listeners can refresh without
        // waiting for the backups to finish.
        bus.post(SecureItemsRefreshEvent())
        backup()
    }

    suspend fun syncSecureItems() {
        // If there are no pending items, the loop does nothing. Each item is awaited before the
        // next one starts, so a throw from one item leaves the rest unsynced.
        secureItemRepository.getItemsToSync().forEach {
            syncSecureItemUseCase.sync(it)
        }
    }

    suspend fun syncSecureItemTags() {
        secureItemTagRepository.getItemsToSync().forEach {
            // This use case is called through its invoke operator, while secure items use an
            // explicit sync method.
            secureItemTagUseCase(it)
        }
    }

    suspend fun syncDomainRules() {
        domainRuleRepository.getItemsToSync().forEach {
            // Same pattern as the tag loop: items are handled one by one, and an empty list is a
            // no-op.
            syncDomainRuleUseCase(it)
        }
    }

    suspend fun syncSettingAccounts() {
        // This is the last upload step; the refresh event and the backups follow only if it
        // completes.
        settingAccountRepository.getItemsToSync().forEach {
            syncSettingAccountUseCase(it)
        }
    }
}
