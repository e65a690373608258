/*
 * Creates a share of the fragment's selected folders and secure items for its chosen recipients.
 * It first gathers the item ids, then resolves each recipient to a v6 account, group or email-only
 * entry with a mapped permission. Everything is passed to createContainerUseCase.createShare,
 * which returns a Result. A failure is shown in an error dialog; a success starts a background
 * sync, cancels scheduled syncs and posts a ShareChangedEvent. The loading dialog is dismissed
 * after either outcome.
 */
package com.dalmetix.android.v6.ui.sharing.new_share

import com.dalmetix.android.database.Permission
import com.dalmetix.android.sync.model.SyncFlow
import com.dalmetix.android.ui.share.event.ShareChangedEvent
import com.dalmetix.android.ui.share.model.ShareRecipient
import com.dalmetix.android.v6.model.PermissionV6
import org.joda.time.DateTime
import unnamed.AppComponentProvider
import unnamed.ContainerAccountRecipient
import unnamed.ContainerRecipient
import unnamed.DialogHelper2
import unnamed.LoadingDialog
import unnamed.Recipient
import unnamed.ShareSummaryFragment
import unnamed.SyncStarter

suspend fun ShareSummaryFragment.shareV6Action(
    name: String,
    expirationDate: DateTime?,
    dialog: LoadingDialog
) {
    // Insertion order keeps folders before secure items, and an id present in both lists is kept
    // once, at its first position; a null list adds nothing.
    val ids = LinkedHashSet<String>().apply {
        data.folders?.map { it.id }?.toSet()?.let { addAll(it) }
        data.secureItems?.map { it.id }?.toSet()?.let { addAll(it) }
    }

    val recipients = ArrayList<Recipient>()

    // The recipients stand in the v6 database: an account by its email (fetched from the server
    // when this device does not know it yet, and sent by its email when it has no account), a group by its id.
    val component = AppComponentProvider.get()
    val accountRepository = component.createAccountRepository()
    // Only ACCOUNT recipients give emails, and their recipientName is taken as the email.
    val emails = data.recipients.filter { it.type == ShareRecipient.Type.ACCOUNT }.map { it.recipientName }
    val knownAccounts = accountRepository.getAccountsByEmails(ArrayList(emails))
    // The API is asked only for emails not matched exactly by a local account: with emails {a, b}
    // and local a, only {b} is fetched. A failed call counts as no accounts found.
    val accounts = knownAccounts + accountRepository.getAccountsByEmailFromApi(
        emails.toSet() - knownAccounts.map { it.email }.toSet()
    ).getOrDefault(emptyList())
    val groupDao = component.getDatabase().getGroupDao()

    // Only the entity matching the recipient type is passed; the other slot stays null.
    data.recipients.forEach { recipient ->
        recipients.add(
            ContainerRecipient(
                if (recipient.type == ShareRecipient.Type.ACCOUNT) accounts.firstOrNull { it.email.equals(recipient.recipientName, ignoreCase = true) } else null,
                if (recipient.type == ShareRecipient.Type.GROUP) recipient.id?.let { groupDao.getGroup(it) } else null,
                recipient.permission.run {
                    // Both null and NONE become UNKNOWN; every other value maps to its namesake.
                    when (this) {
                        null -> PermissionV6.UNKNOWN
                        Permission.OWNER -> PermissionV6.OWNER
                        Permission.EDITOR -> PermissionV6.EDITOR
                        Permission.READONLY_VISIBLE -> PermissionV6.READONLY_VISIBLE
                        Permission.READONLY_HIDDEN -> PermissionV6.READONLY_HIDDEN
                        Permission.NONE -> PermissionV6.UNKNOWN
                    }
                },
            ).let { if (recipient.type == ShareRecipient.Type.ACCOUNT && it.account == null) ContainerAccountRecipient(recipient.recipientName, it.permission) else it }
        )
    }

    // The expiration is converted to a java.util.Date, or stays null when none was chosen.
    val result = createContainerUseCase.createShare(
        uuid,
        name,
        ids,
        recipients,
        expirationDate?.toDate(),
        null
    )

    // A failed Result is shown to the user here; nothing below runs for it except the dismiss.
    result.exceptionOrNull()?.let { throwable ->
        DialogHelper2(requireContext(), 2).showThrowableDialog(throwable, null)
    }

    result.onSuccess {
        // The sync start comes first, then scheduled syncs are cancelled, then listeners are told
        // the share changed.
        SyncStarter.start(requireContext(), SyncFlow.BACKGROUND, null, null, false, false, 0)
        syncScheduler.cancelScheduledSyncs()
        bus.post(ShareChangedEvent())
    }

    // Reached after both a success and a failure of the Result.
    dialog.dismiss()
}
