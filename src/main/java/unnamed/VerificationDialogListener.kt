package unnamed

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import com.dalmetix.android.store.MemoryStore
import com.dalmetix.android.ui.auth.activity.VerificationActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Dialog buttons of the email verification screen, by action: 0 closes the screen after a failed
 * sync, 1 lets the code be typed again, 2 has a new code mailed.
 */
class VerificationDialogListener(private val activity: VerificationActivity, private val action: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (action) {
            0 -> activity.finish()
            1 -> activity.codeView.text?.clear()
            else -> {
                activity.codeView.text?.clear()
                activity.lifecycleScope.launch {
                    try {
                        withContext(activity.ioDispatcher) {
                            activity.sessionStore.postVerification(MemoryStore.INSTANCE.EMAIL)
                        }
                    } catch (e: Exception) {
                        if (e is CancellationException) throw e
                        logError(e)
                        DialogHelper2(activity, 2).showThrowableDialog(e, null)
                    }
                }
            }
        }
    }
}
