@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.ComponentDialog
import androidx.activity.FullyDrawnReporter
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.constraintlayout.helper.widget.Carousel
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.room.InvalidationTracker
import com.google.android.material.carousel.CarouselLayoutManager
import com.journeyapps.barcodescanner.CameraPreview
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView
import com.dalmetix.android.R
import com.dalmetix.android.sync.model.SyncFlow
import com.dalmetix.android.ui.accessibility.AutofillTileService
import com.dalmetix.android.ui.accessibility.PBAccessibilityService
import com.dalmetix.android.ui.accessibility.SetupAccessibilityActivity
import com.dalmetix.android.ui.auth.activity.AutoLockActivity
import com.dalmetix.android.ui.autofill.core.AutofillDataRepository
import com.dalmetix.android.ui.billing.billing.BillingManager
import com.dalmetix.android.ui.changemasterpassword.ChangeMasterPasswordFragment
import com.dalmetix.android.ui.settings.developeroptions.DeveloperToolsSettingsFragment
import com.dalmetix.android.ui.settings.event.PinCheckResultEvent
import com.dalmetix.android.widget.PasswordEditText
import com.dalmetix.android.widget.PasswordTextView
import com.segment.analytics.Analytics
import java.util.concurrent.TimeUnit
import java.util.logging.Level

/**
 * Each actionId expects one target type; a target of any other type makes the cast throw
 * ClassCastException when run.
 */
public class ActionRunnable(val target: Any, val actionId: Int) : Runnable {

    override fun run() {
        when (actionId) {
            // Every id outside 0..28 lands here, so its target must be a PasswordTextView.
            !in 0..28 -> {
                (target as PasswordTextView).setTypeface(Typeface.create("serif-monospace", Typeface.NORMAL))
            }

            28 -> {
                (target as PasswordEditText).setTypeface(Typeface.create("serif-monospace", Typeface.NORMAL))
            }

            27 -> {
                val packagesToIgnore = PBAccessibilityService.ignoredPackages
                val service = target as PBAccessibilityService
                // The widget is shown only when the current package is not in the ignored set.
                if (!packagesToIgnore.contains(service.currentPackage)) {
                    service.showWidget()
                }
            }

            26 -> {
                (target as ViewHelper).setEnabled(true)
            }

            25 -> {
                val slider = target as MaterialDrawerSliderView
                val drawerLayout = slider.Y1
                // The slider may have no drawer layout; closing is then skipped, but the scroll to
                // the top still happens.
                if (drawerLayout != null) {
                    drawerLayout.closeDrawers()
                }
                if (slider.A) {
                    slider.d().smoothScrollToPosition(0)
                }
            }

            24 -> {
                androidx.work.e(target as CoroutineJob)
            }

            23 -> {
                InvalidationTracker.a(target as InvalidationTracker)
            }

            22 -> {
                FullyDrawnReporter.a(target as FullyDrawnReporter)
            }

            21 -> {
                val host = target as FocusHost
                // The end icon and the stored flag both follow the popup's state at the moment
                // this runs.
                val isShown = host.autoCompleteView.isPopupShowing
                host.updateEndIcon(isShown)
                host.popupShown = isShown
            }

            20 -> {
                val focusHost = (target as DeveloperToolsSettingsFragment)
                // The toast is shown before the one-second sleep, which blocks the calling thread;
                // an interruption cuts the wait short and the sync still starts.
                Toast.makeText(AppHolder.getApp().applicationContext, "Sync is starting now", Toast.LENGTH_SHORT).show()
                try {
                    Thread.sleep(1000)
                } catch (e: InterruptedException) {
                }
                focusHost.syncController.startSync(SyncFlow.BACKGROUND)
            }

            19 -> {
                val view = target as EditText
                view.requestFocus()
                // Focus is requested now; the follow-up ViewAction is posted so it runs after the
                // current pass.
                view.post(ViewAction(1, view))
            }

            18 -> {
                ComponentDialog.a(target as ComponentDialog)
            }

            17 -> {
                ComponentActivity.g(target as ComponentActivity)
            }

            16 -> {
                val closeable = target as AutoCloseable
                try {
                    closeable.close()
                } catch (e: Exception) {
                    // Restores the interrupt flag so the thread still sees the interruption; every
                    // exception is logged as a warning and never rethrown.
                    if (e is InterruptedException) {
                        Thread.currentThread().interrupt()
                    }
                    com.google.common.util.concurrent.c.a.b().log(Level.WARNING, "thrown by close()", e)
                }
            }

            15 -> {
                (target as ClearTextIconController).setIconVisible(true)
            }

            14 -> {
                val view = (target as ChangePinFragments)
                val mode = view.mode
                // Mode 2 stores the entry as the first PIN; mode 3 compares against it, scheduling
                // a reset on a match and showing the error otherwise; modes 1 and 4 fall through
                // to the stored-PIN check; any other mode does nothing.
                if (mode != 1) {
                    if (mode == 2) {
                        view.firstPin = view.enteredPin
                        val observable = EventStream.timer(TimeUnit.MILLISECONDS, MainSchedulers.mainThread())
                        val observer = PinResetTask(view, view.context, 1)
                        observable.subscribe(observer)
                        view.addSubscription(observer)
                        return
                    }

                    if (mode == 3) {
                        if (view.enteredPin == view.firstPin) {
                            val observable = EventStream.timer(TimeUnit.MILLISECONDS, MainSchedulers.mainThread())
                            val observer = PinResetTask(view, view.context, 2)
                            observable.subscribe(observer)
                            view.addSubscription(observer)
                            return
                        }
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
                // With no stored PIN, every entry counts as a failure.
                val userPin: String? =
                    ((view.pinStorage as PreferencesStorage).preferences as SharedPreferences).getString("PINv2", null)
                var isValid = false
                if (userPin != null) {
                    isValid = userPin == pin
                }
                if (!isValid) {
                    view.failedAttempts++
                }
                // This block never lowers the count, so once it reaches 3 every later check locks
                // the user, even with a correct PIN.
                if (view.failedAttempts >= 3) { // failed more than 2 times.
                    Toast.makeText(view.activity, R.string.PinLoginFailedMessage, Toast.LENGTH_LONG).show()
                    UserLocker(view.context).lockUser()
                } else if (isValid) {
                    // Success in mode 1 switches to mode 2; mode 4 only posts the result.
                    if (view.mode != 4) {
                        view.switchMode(2)
                    } else {
                        EventHub.getDefault().post(PinCheckResultEvent(isValid))
                    }
                } else {
                    val observable = EventStream.timer(TimeUnit.MILLISECONDS, MainSchedulers.mainThread())
                    val observer = PinResetTask(view, view.context, 0)
                    observable.subscribe(observer)
                    view.addSubscription(observer)

                    (view.binding.errorLabel as TextView).visibility = View.VISIBLE
                    (view.binding.hintLabel as TextView).visibility = View.INVISIBLE
                }
            }

            13 -> {
                val view = target as ChangeMasterPasswordFragment
                // The runnable may fire after the fragment is removed, so views update only while
                // it is attached.
                if (view.isAdded) {
                    view.updateViews()
                }
            }

            12 -> {
                (target as CarouselLayoutManager).L()
            }

            11 -> {
                Carousel.a(target as Carousel)
            }

            10 -> {
                val converters = target as Converters
                val preview = converters.host as CameraPreview
                // restart the preview when the display rotation changed
                if (preview.a != null && preview.c.defaultDisplay.rotation != preview.k) {
                    preview.c()
                    preview.e()
                }
            }

            9 -> {
                val request = target as BillingHelper
                val manager = BillingManager(request.context as Context)
                Logger2.log("sync")
                manager.isPurchaseFlowActive = true
                manager.connectToPlayBillingService()
            }

            8 -> {
                val service = target as AutofillTileService
                val autofillChangedInSettingsText =
                    service.getString(R.string.AutofillTurnedOffInSystemSettings)
                val settingsIntent = Intent(service, SetupAccessibilityActivity::class.java)
                // Started from a service rather than an activity, so the new-task flag is needed.
                settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // FLAG_IMMUTABLE is required for PendingIntents from Android 12;
                // FLAG_UPDATE_CURRENT replaces the extras of an existing intent with request code
                // 0.
                val pi = PendingIntent.getActivity(
                    service, 0, settingsIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                val notificationContext = service.notifications.context
                // On Android 8 and later the notification is posted only if channel "3" exists.
                val builder = NotificationCompat.Builder(notificationContext, "3")
                builder.setColor(ContextCompat.getColor(notificationContext, R.color.accent))
                builder.setPriority(NotificationCompat.PRIORITY_HIGH)
                builder.setDefaults(NotificationCompat.DEFAULT_LIGHTS).setVibrate(longArrayOf(0L))
                builder.setAutoCancel(true)
                // Reposting under the same id then updates without alerting again.
                builder.setOnlyAlertOnce(true)
                builder.setSmallIcon(2131231001)
                builder.setContentText(autofillChangedInSettingsText)
                builder.setStyle(NotificationCompat.BigTextStyle().bigText(autofillChangedInSettingsText))
                builder.setContentIntent(pi)
                builder.addAction(R.drawable.ic_settings_gray_24dp, service.getString(R.string.GoToSettings), pi)
                val notification = builder.build()
                val notificationManager =
                    service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // A fixed id of 22 makes repeated runs replace one notification instead of
                // stacking new ones.
                notificationManager.notify(22, notification)
            }

            7 -> {
                val repository = target as AutofillDataRepository
                Toast.makeText(repository.context, R.string.TwoFACopied, Toast.LENGTH_SHORT).show()
            }

            6 -> {
                (target as AutoLockActivity).lock()
            }

            5 -> {
                val holder = target as CallbackHolder
                val callback = holder.callback
                // Cleared before dispatch, so a new schedule made during dispatch is not undone
                // afterwards.
                callback.scheduled = false
                callback.dispatch()
            }

            4 -> {
                AndroidContentCaptureManager.a(target as AndroidContentCaptureManager)
            }

            3 -> {
                AndroidComposeViewAccessibilityDelegateCompat.c(target as AndroidComposeViewAccessibilityDelegateCompat)
            }

            2 -> {
                AndroidComposeView.b(target as AndroidComposeView)
            }

            1 -> {
                Analytics.b(target as Analytics)
            }

            0 -> {
                ActivityCompat.a(target as Activity)
            }
        }
    }
}
