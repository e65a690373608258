/*
 * Runs one action chosen by actionId, casting target to the type that action needs, so a
 * mismatched pair fails with a ClassCastException. Most branches are single steps: setting a
 * typeface, showing the accessibility widget, starting sync, focusing a field, connecting billing,
 * posting a notification or locking. The id-14 branch is a PIN flow driven by the fragment's mode.
 * It reads and writes the fragment's enteredPin, firstPin and failedAttempts and schedules delayed
 * PinResetTask steps that the fragment holds through addSubscription.
 */
package unnamed

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.dalmetix.android.R
import com.dalmetix.android.sync.model.SyncFlow
import com.dalmetix.android.ui.accessibility.AutofillTileService
import com.dalmetix.android.ui.accessibility.PBAccessibilityService
import com.dalmetix.android.ui.accessibility.SetupAccessibilityActivity
import com.dalmetix.android.ui.auth.activity.AutoLockActivity
import com.dalmetix.android.ui.billing.billing.BillingManager
import com.dalmetix.android.ui.settings.developeroptions.DeveloperToolsSettingsFragment
import com.dalmetix.android.ui.settings.event.PinCheckResultEvent
import com.dalmetix.android.widget.PasswordEditText
import com.dalmetix.android.widget.PasswordTextView
import io.reactivex.Flowable
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

public class ActionRunnable(val target: Any, val actionId: Int) : Runnable {

    override fun run() {
        when (actionId) {
            // This test comes first, so any id outside 0..28, such as 29 or -1, sets the typeface
            // on a PasswordTextView. Ids inside the range that have no branch, such as 0 or 5, do
            // nothing.
            !in 0..28 -> {
                (target as PasswordTextView).setTypeface(Typeface.create("serif-monospace", Typeface.NORMAL))
            }

            28 -> {
                (target as PasswordEditText).setTypeface(Typeface.create("serif-monospace", Typeface.NORMAL))
            }

            27 -> {
                val packagesToIgnore = PBAccessibilityService.ignoredPackages
                val service = target as PBAccessibilityService
                if (!packagesToIgnore.contains(service.currentPackage)) {
                    service.showWidget()
                }
            }

            20 -> {
                val focusHost = (target as DeveloperToolsSettingsFragment)
                Toast.makeText(focusHost.requireContext().applicationContext, "Sync is starting now", Toast.LENGTH_SHORT).show()
                try {
                    // Blocks whichever thread runs this runnable for one second after the toast is
                    // queued. An interrupt is swallowed, and the sync still starts.
                    Thread.sleep(1000)
                } catch (e: InterruptedException) {
                }
                focusHost.syncController.startSync(SyncFlow.BACKGROUND)
            }

            19 -> {
                val view = target as EditText
                view.requestFocus()
                // Focus is requested first, and the ViewAction is posted to the view's queue, so
                // it runs after this call returns rather than immediately.
                view.post(ViewAction(1, view))
            }

            14 -> {
                val view = (target as ChangePinFragments)
                val mode = view.mode
                // Modes 1 and 4 skip this block and verify the PIN below. Mode 2 records the first
                // entry, mode 3 checks the confirmation, and any other mode returns without doing
                // anything.
                if (mode != 1) {
                    if (mode == 2) {
                        view.firstPin = view.enteredPin
                        // PinResetTask step 1 runs on the main thread PIN_STEP_DELAY_MS (200 ms)
                        // later, and the fragment keeps the observer among its subscriptions.
                        val observable = Flowable.timer(PIN_STEP_DELAY_MS, TimeUnit.MILLISECONDS, UiSchedulers.mainThread())
                        val observer = PinResetTask(view, view.context, 1)
                        observable.subscribe(observer)
                        view.addSubscription(observer)
                        return
                    }

                    if (mode == 3) {
                        if (view.enteredPin == view.firstPin) {
                            val observable = Flowable.timer(PIN_STEP_DELAY_MS, TimeUnit.MILLISECONDS, UiSchedulers.mainThread())
                            val observer = PinResetTask(view, view.context, 2)
                            observable.subscribe(observer)
                            view.addSubscription(observer)
                            return
                        }
                        // A confirmation that differs from firstPin clears the input, shows the
                        // error label and hides the hint, with no delayed step scheduled.
                        view.clearInput(null)
                        (view.binding.errorLabel as TextView).visibility = View.VISIBLE
                        (view.binding.hintLabel as TextView).visibility = View.INVISIBLE
                        return
                    }

                    if (mode != 4) {
                        return
                    }
                }

                // modes 1 and 4 check the entered PIN against the stored one
                val pin = view.enteredPin
                // The stored PIN is read under the key PINv2. If none is stored, isValid stays
                // false and the attempt counts as a failure.
                val userPin: String? =
                    (view.pinStorage as PrefsRepository).sharedPreferences.getString("PINv2", null)
                var isValid = false
                if (userPin != null) {
                    isValid = userPin == pin
                }
                if (!isValid) {
                    view.failedAttempts++
                }
                // The limit is checked before validity. The third failure (failedAttempts going
                // from 2 to 3) locks, and once the count is 3 or more even a correct PIN locks.
                // The toast shows either way, but the lock happens only if the activity is an
                // AutoLockActivity.
                if (view.failedAttempts >= 3) { // failed more than 2 times.
                    Toast.makeText(view.activity, R.string.PinLoginFailedMessage, Toast.LENGTH_LONG).show()
                    (view.activity as? AutoLockActivity)?.lock()
                } else if (isValid) {
                    // A correct PIN in mode 1 switches to mode 2; in mode 4 the result is posted
                    // as a PinCheckResultEvent instead.
                    if (view.mode != 4) {
                        view.switchMode(2)
                    } else {
                        EventBus.getDefault().post(PinCheckResultEvent(isValid))
                    }
                } else {
                    // Below the limit, a wrong PIN shows the error at once and schedules
                    // PinResetTask step 0 after the same delay.
                    val observable = Flowable.timer(PIN_STEP_DELAY_MS, TimeUnit.MILLISECONDS, UiSchedulers.mainThread())
                    val observer = PinResetTask(view, view.context, 0)
                    observable.subscribe(observer)
                    view.addSubscription(observer)

                    (view.binding.errorLabel as TextView).visibility = View.VISIBLE
                    (view.binding.hintLabel as TextView).visibility = View.INVISIBLE
                }
            }

            9 -> {
                val request = target as BillingHelper
                val manager = BillingManager(request.context)
                Logger2.log("sync")
                manager.isPurchaseFlowActive = true
                manager.connectToPlayBillingService()
            }

            8 -> {
                val service = target as AutofillTileService
                val autofillChangedInSettingsText =
                    service.getString(R.string.AutofillTurnedOffInSystemSettings)
                val settingsIntent = Intent(service, SetupAccessibilityActivity::class.java)
                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a service
                // context, not an activity.
                settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls
                // and updates it in place. FLAG_IMMUTABLE keeps the receiver from changing it.
                val pi = PendingIntent.getActivity(
                    service, 0, settingsIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                val notificationContext: Context = service
                val builder = NotificationCompat.Builder(notificationContext, "3")
                builder.setColor(ContextCompat.getColor(notificationContext, R.color.accent))
                builder.setPriority(NotificationCompat.PRIORITY_HIGH)
                builder.setDefaults(NotificationCompat.DEFAULT_LIGHTS).setVibrate(longArrayOf(0L))
                builder.setAutoCancel(true)
                builder.setOnlyAlertOnce(true)
                builder.setSmallIcon(2131231001)
                builder.setContentText(autofillChangedInSettingsText)
                builder.setStyle(NotificationCompat.BigTextStyle().bigText(autofillChangedInSettingsText))
                builder.setContentIntent(pi)
                builder.addAction(R.drawable.ic_settings_gray_24dp, service.getString(R.string.GoToSettings), pi)
                val notification = builder.build()
                val notificationManager =
                    service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Posting with the fixed id 22 replaces any earlier notification with that id, and
                // setOnlyAlertOnce keeps a replacement from alerting again.
                notificationManager.notify(22, notification)
            }

            6 -> {
                (target as AutoLockActivity).lock()
            }
        }
    }

    companion object {
        /** How long the entered PIN stays on screen before the next step. */
        const val PIN_STEP_DELAY_MS = 200L
    }
}
