package unnamed

import androidx.activity.OnBackPressedCallback
import com.dalmetix.android.R
import com.dalmetix.android.ui.auth.activity.AutoLockActivity
import com.dalmetix.android.ui.auth.activity.SignInActivity
import com.dalmetix.android.ui.main.MainActivity

class BackPressHandler(@JvmField val activity: AutoLockActivity, @JvmField val mode: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (this.mode) {
            0 -> {
                val act = activity as MainActivity
                // Order matters: activity, then third pane, then the unsaved-changes dialog, then
                // secondary handling, then the section's pane, then back stack, and finishing comes last.
                if (act.consumeBackPressed()) return
                val third = act.findPaneFragment(R.id.ac_mn_pane_third)
                if (third !is BackPressConsumer || !third.consumeBackPress()) {
                    if (act.hasPendingChanges()) {
                        // With pending changes, the back press only asks to discard and does
                        // nothing else yet.
                        DialogHelper2(act, 1).showDiscardChangesDialog(MainActivityAction(act, 3))
                    } else if (!act.consumeSecondaryBackPressed()) {
                        // No pane is left open: the section picked in the drawer takes the press
                        // (a list inside a folder goes up to its parent).
                        val second = act.findPaneFragment(R.id.primary_view)
                        if (second !is BackPressListener || !second.handleBackPress()) {
                            val manager = act.supportFragmentManager
                            // Pops a fragment if there is one; the activity finishes only when the
                            // stack is empty.
                            if (manager.backStackEntryCount > 0) {
                                manager.popBackStack()
                            } else {
                                act.finish()
                            }
                        }
                    }
                }
            }
            else -> {
                val signIn = activity as SignInActivity
                if (signIn.findCurrentFragment() is BackPressConsumer) {
                    val current = signIn.findCurrentFragment() as BackPressConsumer
                    if (current.consumeBackPress()) {
                        return
                    }
                }
                // While authentication is running, the press is swallowed and the activity stays
                // open. The lock screen (EXTRA_UNLOCK) covers an open vault: it leaves the front
                // with the app instead of finishing.
                if (!signIn.authenticator.isInProgress) {
                    if (signIn.intent.getBooleanExtra("EXTRA_UNLOCK", false)) signIn.moveTaskToBack(true) else signIn.finish()
                }
            }
        }
        return
    }
}
