/*
 * Creates an emergency access share from the chosen folders and secure items. createEa first
 * filters items, then folders, by sharing mode on the IO dispatcher, logging any SQLException and
 * returning it as a failure. For v6 it merges the folder and item ids into one set and passes them
 * to createEaV6, which builds the recipients and hands everything to the container use case.
 * Otherwise it runs CreateEaShareTask with the filtered items only. The container name is the view
 * model's random uuid.
 */
package com.dalmetix.android.v6.ui.emergency.new_ea

import androidx.lifecycle.ViewModel
import com.dalmetix.android.database.beans.Folder
import com.dalmetix.android.database.beans.SecureItem
import com.dalmetix.android.ui.emergency.model.WaitingPeriod
import com.dalmetix.android.ui.share.model.SharedItems
import com.dalmetix.android.v6.domain.container.CreateContainerUseCase
import com.dalmetix.android.v6.model.PermissionV6
import java.sql.SQLException
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import unnamed.ApiClient
import unnamed.ContainerAccountRecipient
import unnamed.Logger

/**
 * FULL sharing takes every active item (of the personal profile for v6), INDIVIDUAL the given
 * ones; items shared already are left out.
 */
private suspend fun filterSecureItems(
    sharedItems: SharedItems,
    isV6: Boolean,
    secureItems: List<SecureItem>,
): List<SecureItem>? {
    return FilteredSecuredItemsTask(sharedItems, isV6, secureItems)()
}

/**
 * FULL sharing takes every folder (of the personal profile for v6), INDIVIDUAL the given ones.
 */
private suspend fun filterFolders(
    sharedItems: SharedItems,
    isV6: Boolean,
    folders: List<Folder>,
): List<Folder>? {
    return FilteredFoldersTask(sharedItems, isV6, folders)()
}

class EmergencyNewDataViewModel(
    private val createContainerUseCase: CreateContainerUseCase,
    val apiV5: ApiClient,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Generated once per view model instance, so every container this instance creates gets the
     * same name.
     */
    private val uuid = UUID.randomUUID().toString()

    suspend fun createEa(
        folders: List<Folder>,
        secureItems: List<SecureItem>,
        isV6: Boolean,
        recipients: List<String>,
        waitingPeriod: WaitingPeriod,
        sharedItems: SharedItems,
    ): Result<Any?> {
        // Only SQLException is caught and turned into a failure; any other exception from
        // filtering propagates to the caller.
        val filteredSecureItems = try {
            withContext(ioDispatcher) {
                filterSecureItems(sharedItems, isV6, secureItems)
            }
        } catch (e: SQLException) {
            Logger.logException(e)
            return Result.failure(e)
        }
        // Runs only after item filtering succeeded, so an item failure returns before folders are
        // touched.
        val filteredFolders = try {
            withContext(ioDispatcher) {
                filterFolders(sharedItems, isV6, folders)
            }
        } catch (e: SQLException) {
            Logger.logException(e)
            return Result.failure(e)
        }

        return if (isV6) {
            val folderIds = filteredFolders?.map { it.id } ?: emptyList()
            // Folder ids come first and toSet drops duplicates, e.g. folders [a] and items [a, b]
            // give {a, b}.
            val containerIds = (folderIds + filteredSecureItems!!.map { it.id }).toSet()
            // The waiting period is converted to its v6 form, and its Int value is what each
            // recipient receives.
            val wait = waitingPeriod.mapToV6().value
            // A FULL share becomes accountShare = true in the container request; INDIVIDUAL
            // becomes false.
            val full = sharedItems == SharedItems.FULL
            createEaV6(containerIds, recipients, wait, full)
        } else {
            withContext(ioDispatcher) {
                // The non-v6 path receives the filtered items but not the filtered folders.
                CreateEaShareTask(this@EmergencyNewDataViewModel, filteredSecureItems, recipients, waitingPeriod, sharedItems)()
            }
        }
    }

    suspend fun createEaV6(
        containerIds: Set<String>,
        users: List<String>,
        waitingPeriod: Int,
        full: Boolean,
    ): Result<Any?> {
        // Each recipient is an account by its email. Every user gets READONLY_VISIBLE with the
        // same waiting period.
        val emergencyAccessUsers = users.map {
            ContainerAccountRecipient(
                email = it,
                permission = PermissionV6.READONLY_VISIBLE,
                waitingPeriod = waitingPeriod,
            )
        }
        // The description is the same fixed text for every emergency access container.
        return createContainerUseCase.createEa(
            name = uuid,
            description = "Emergency Access",
            secureItemIds = containerIds,
            recipients = emergencyAccessUsers,
            accountShare = full,
        )
    }
}
