/*
 * Shows a waiting screen while the sync that follows sign-in runs, and reacts to auth-flow events
 * from the event bus. Progress past 50 switches the label to decrypting text. A successful
 * finished sync hands control to Authenticator.syncFinished. Sync failures and failures of that
 * follow-up step each open an error dialog, with listener codes 0 and 1. A confirmed master
 * password is stored on the authenticator and the matching auth step is run. The auth-finish and
 * autofill events close the screen.
 */
package com.dalmetix.android.ui.auth.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import butterknife.BindView
import butterknife.ButterKnife
import com.dalmetix.android.R
import com.dalmetix.android.activity.BaseActivity
import com.dalmetix.android.sync.event.sync.SyncFinishedEvent
import com.dalmetix.android.sync.event.sync.SyncProgressEvent
import com.dalmetix.android.ui.auth.Authenticator
import com.dalmetix.android.ui.auth.event.FinishAuthScreenEvent
import com.dalmetix.android.ui.auth.model.AuthStep
import com.dalmetix.android.ui.autofill.core.AutofillAuthSuccessfulEvent
import com.dalmetix.android.ui.changemasterpassword.event.MasterPasswordConfirmedToCreateAccountEvent
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppComponentHolder
import unnamed.DialogHelper2
import unnamed.Logger2
import unnamed.UpdateDialogClickListener
import unnamed.EventBus
import org.greenrobot.eventbus.Subscribe as qd4

class UpdateActivity : BaseActivity() {

    lateinit var authenticator: Authenticator

    lateinit var eventBus: EventBus

    @BindView(R.id.ac_up_label)
    lateinit var labelView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update)
        // Binding after setContentView fills labelView; reading that lateinit field before binding
        // would throw.
        ButterKnife.bind(this)

        // Resolve dependencies from the app component
        val component = AppComponentHolder.component()
        component.apiProvider.get()
        authenticator = component.authenticatorProvider.get()
        eventBus = component.eventBusProvider.get()
    }

    override fun onBackPressed() {
        // don't do anything!
    }

    @qd4(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FinishAuthScreenEvent) {
        // Removes any sticky copy of the event so a later subscriber does not receive it again.
        eventBus.removeStickyEvent(event)
        finish()
    }

    @qd4(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: SyncProgressEvent) {
        EventBus.getDefault().removeStickyEvent(event)

        // Failed progress updates leave the label unchanged; the failure is handled when the sync
        // finishes.
        if (event.hasFailure()) {
            return
        }

        // A value of 51 switches the text, while 50 keeps it. Nothing here switches it back.
        if (event.progress > 50) {
            labelView.setText(R.string.DecryptingData)
        }
    }

    @qd4(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: SyncFinishedEvent) {
        EventBus.getDefault().removeStickyEvent(event)

        if (event.hasFailure()) {
            // Code 0 on the listener marks a failed sync, as opposed to code 1 for a failed
            // follow-up step below.
            DialogHelper2(this, 2).showThrowableDialog(event.error, UpdateDialogClickListener(this, 0))
        } else {
            lifecycleScope.launch {
                // The authenticator gets the activity only through a weak reference, so the
                // reference alone does not keep a closed screen in memory.
                authenticator.syncFinished(WeakReference<android.app.Activity>(this@UpdateActivity))
                    .onFailure {
                        DialogHelper2(this@UpdateActivity, 2).showThrowableDialog(
                            it,
                            UpdateDialogClickListener(this@UpdateActivity, 1)
                        )
                    }
            }
        }
    }

    @qd4(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: AutofillAuthSuccessfulEvent) {
        finish()
    }

    @qd4(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: MasterPasswordConfirmedToCreateAccountEvent) {
        EventBus.getDefault().removeStickyEvent(event)

        // Stored first, so the password is on the authenticator when the step below starts.
        authenticator.masterPassword = event.masterPassword

        lifecycleScope.launch {
            // Any exception from the step is logged and shown in a dialog with no click listener.
            try {
                authenticator.performStep(
                    this@UpdateActivity,
                    AuthStep.MASTER_PASSWORD_CONFIRMED_TO_CREATE_ACCOUNT
                )
            } catch (e: Exception) {
                Logger2.logException(e)
                DialogHelper2(this@UpdateActivity, 2).showThrowableDialog(e, null)
            }
        }
    }

    companion object {
        /**
         * Opens this screen over the sign-in flow while the sync that follows sign-in runs; it
         * takes the next auth step when that sync finishes.
         */
        @JvmStatic
        fun checkForUpdate(context: Context) {
            val intent = Intent(context, UpdateActivity::class.java)
            // Android requires NEW_TASK to start an activity from a context that is not an
            // Activity, such as the application context.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // When this screen is already on top, the existing instance is reused instead of a
            // second one being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        }
    }
}
