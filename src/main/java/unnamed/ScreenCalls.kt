/*
 * Turns the share and emergency screens' suspend extension functions into SuspendCall objects,
 * which Java code can use as a suspend (CoroutineScope) -> Unit block and launch. Each factory
 * only captures its fragment and arguments in a lambda. Nothing runs until the returned object is
 * invoked, and each invocation runs the wrapped call again.
 */
package unnamed

import com.dalmetix.android.v6.ui.emergency.edit.EmergencyEditFragmentV6
import com.dalmetix.android.v6.ui.emergency.edit.deleteContainer
import com.dalmetix.android.v6.ui.emergency.edit.sendInvitation
import com.dalmetix.android.v6.ui.emergency.new_ea.SendEmergencyAccessTask
import com.dalmetix.android.v6.ui.sharing.fragment.ShareEditFragmentV6
import com.dalmetix.android.v6.ui.sharing.fragment.ShareEditItemsFragmentV6
import com.dalmetix.android.v6.ui.sharing.fragment.save
import com.dalmetix.android.v6.ui.sharing.fragment.deleteContainer
import com.dalmetix.android.v6.ui.sharing.fragment.loadItemsFromDatabase
import com.dalmetix.android.v6.ui.sharing.fragment.loadData
import com.dalmetix.android.ui.share.ShareAddItemsFragment
import com.dalmetix.android.ui.share.ShareAddFoldersFragment
import com.dalmetix.android.ui.share.loadData as loadFolderTree
import android.os.Bundle
import com.dalmetix.android.v6.ui.sharing.fragment.saveShare
import com.dalmetix.android.v6.ui.sharing.new_share.shareV6Action
import kotlinx.coroutines.CoroutineScope
import org.joda.time.DateTime

/** A suspend call of a screen, as the block a Java listener launches in the screen's scope. */
class SuspendCall(private val call: suspend () -> Unit) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored. The call runs in whichever coroutine invokes it, so it uses
     * that coroutine's dispatcher and cancellation.
     */
    override suspend fun invoke(scope: CoroutineScope) = call()
}

/** The share and emergency screens' suspend work, for their Java listeners to launch. */
object ScreenCalls {
    @JvmStatic
    fun saveShare(fragment: ShareEditFragmentV6, dialog: LoadingDialog) = SuspendCall { fragment.saveShare(dialog) }

    @JvmStatic
    fun deleteShareContainer(fragment: ShareEditFragmentV6, dialog: LoadingDialog) = SuspendCall { fragment.deleteContainer(dialog) }

    @JvmStatic
    fun loadShareItems(fragment: ShareEditFragmentV6) = SuspendCall { fragment.loadItemsFromDatabase() }

    /**
     * Resolves to the emergency edit package's deleteContainer because the receiver is
     * EmergencyEditFragmentV6; deleteShareContainer above uses the sharing package's function.
     */
    @JvmStatic
    fun deleteEmergencyContainer(fragment: EmergencyEditFragmentV6, progress: ProgressDialogHelper) =
        SuspendCall { fragment.deleteContainer(progress) }

    @JvmStatic
    fun sendInvitation(fragment: EmergencyEditFragmentV6, containerAccountId: String, progress: ProgressDialogHelper) =
        SuspendCall { fragment.sendInvitation(containerAccountId, progress) }

    @JvmStatic
    fun loadAddItems(fragment: ShareAddItemsFragment, savedInstanceState: Bundle?) =
        SuspendCall { fragment.loadData(savedInstanceState) }

    /**
     * loadFolderTree is the import alias for the share package's loadData on
     * ShareAddFoldersFragment, not the sharing fragment's loadData used by loadEditItems.
     */
    @JvmStatic
    fun loadFolders(fragment: ShareAddFoldersFragment, savedInstanceState: Bundle?) =
        SuspendCall { fragment.loadFolderTree(savedInstanceState) }

    @JvmStatic
    fun loadEditItems(fragment: ShareEditItemsFragmentV6, savedInstanceState: Bundle?) =
        SuspendCall { fragment.loadData(savedInstanceState) }

    @JvmStatic
    fun saveEditItems(fragment: ShareEditItemsFragmentV6, dialog: LoadingDialog) = SuspendCall { fragment.save(dialog) }

    /**
     * A new SendEmergencyAccessTask is built inside the lambda, so each invocation creates and
     * runs a fresh task with the same emails and dialog.
     */
    @JvmStatic
    fun sendEmergencyAccess(fragment: EmergencyNewDataFragment, emails: List<String>, dialog: LoadingDialog) =
        SuspendCall { SendEmergencyAccessTask(fragment, emails, dialog).run() }

    /**
     * expirationDate may be null and is passed through unchanged to shareV6Action.
     */
    @JvmStatic
    fun shareV6(fragment: ShareSummaryFragment, name: String, expirationDate: DateTime?, dialog: LoadingDialog) =
        SuspendCall { fragment.shareV6Action(name, expirationDate, dialog) }
}
