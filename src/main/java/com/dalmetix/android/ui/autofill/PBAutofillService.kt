/*
 * Answers Android autofill fill and save requests. Each fill request parses the latest screen
 * structure with AutofillParser and returns no response for screens with no domain or package, for
 * the app's own screens and for screens with no autofill ids. For any other screen it posts a
 * HideAccessibilityAutofillEvent for the target package. While MemoryStore has no DATABASE_KEY,
 * the reply is an authentication response that opens either the app's launch screen or
 * SignInActivity. Otherwise the service loads data from AutofillDataRepository on the IO
 * dispatcher and FillResponseFactory builds the response. Save requests parse the typed values and
 * pass them to the repository on the main dispatcher.
 */
package com.dalmetix.android.ui.autofill

import android.annotation.TargetApi
import android.app.PendingIntent
import android.app.assist.AssistStructure
import android.content.Intent
import android.os.Build
import android.os.CancellationSignal
import android.service.autofill.AutofillService
import android.service.autofill.FillCallback
import android.service.autofill.FillContext
import android.service.autofill.FillRequest
import android.service.autofill.FillResponse
import android.service.autofill.Presentations
import android.service.autofill.SaveCallback
import android.service.autofill.SaveRequest
import android.widget.RemoteViews
import android.widget.Toast

import com.dalmetix.android.R
import com.dalmetix.android.database.DatabaseHelperNonSecure
import com.dalmetix.android.store.MemoryStore
import com.dalmetix.android.ui.accessibility.HideAccessibilityAutofillEvent
import com.dalmetix.android.ui.auth.activity.SignInActivity
import com.dalmetix.android.ui.autofill.core.AutofillDataRepository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import unnamed.AppComponentProvider
import unnamed.AppLog
import unnamed.PasswordHash.Companion as AppUtils
import com.dalmetix.android.ui.autofill.core.AutofillParser
import unnamed.FillResponseFactory
import unnamed.DatabaseHelper
import unnamed.MessageBus
import kotlinx.coroutines.Dispatchers

/**
 * Autofill services exist from Android O (API 26), so the class is marked for that level.
 */
@TargetApi(Build.VERSION_CODES.O)
class PBAutofillService : AutofillService() {

    /**
     * These four fields are set only in onCreate, so reading them before it runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var autofillDataRepository: AutofillDataRepository

    lateinit var bus: MessageBus

    lateinit var ioDispatcher: CoroutineDispatcher

    lateinit var mainDispatcher: CoroutineDispatcher


    /**
     * Reset at the start of every fill request and set by its cancel listener; the background load
     * checks the request's own cancellation signal before replying.
     */
    var cancelled = false

    override fun onConnected() {
    }

    override fun onDisconnected() {
    }

    /**
     * Pulls the repository and bus from the app component, which must be ready before the service
     * is created.
     */
    override fun onCreate() {
        super.onCreate()
        val component = AppComponentProvider.getComponent()
        autofillDataRepository = component.autofillDataRepositoryProvider.get()
        bus = component.busProvider.get()
        ioDispatcher = Dispatchers.IO
        mainDispatcher = Dispatchers.Main
    }


    /**
     * Every path replies through callback except a background load that sees the request
     * cancelled, which sends nothing.
     */
    override fun onFillRequest(request: FillRequest, cancellationSignal: CancellationSignal, callback: FillCallback) {
        AppUtils.logBundle(request.clientState)
        cancelled = false

        cancellationSignal.setOnCancelListener {
            cancelled = true
        }

        val context: List<FillContext> = request.fillContexts
        // The last fill context holds the current screen, and earlier ones belong to previous
        // screens of the same session.
        val structure = context[context.size - 1].structure

        val parser = AutofillParser(structure)
        parser.parseForFill()

        val webDomain = parser.structureHelper.webDomain
        val targetPackage = parser.structureHelper.packageName
        // With neither a web domain nor a package the request is answered with no
        // response.
        if (webDomain == null && targetPackage == null) {
            callback.onSuccess(null)
            return
        }
        if (targetPackage == packageName) {
            // Do not give autofill for our app
            callback.onSuccess(null)
            return
        }
        val autofillIds = parser.structureHelper.autofillIds
        // Without autofill ids there is nothing to attach datasets or authentication to, so the
        // else branch answers with a null response.
        if (autofillIds.isNotEmpty()) {
            bus.post(HideAccessibilityAutofillEvent(parser.structureHelper.packageName))
            val builder = FillResponseFactory(this)
            // With no DATABASE_KEY in MemoryStore no data is loaded. Instead all detected ids are
            // bound to one authentication intent that the user goes through first.
            if (MemoryStore.INSTANCE.DATABASE_KEY == null) {
                // From Android 12 (S) a PendingIntent must state its mutability. It is made
                // mutable so the autofill framework can add its extras to the intent, and
                // FLAG_CANCEL_CURRENT replaces any earlier intent with request code 0.
                val pendingActivity = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
                } else {
                    PendingIntent.FLAG_CANCEL_CURRENT
                }

                // If no database exists, the app's launch intent is used and a toast asks the user
                // to create an account first. Otherwise SignInActivity opens with
                // EXTRA_ALLOW_PIN_OR_FINGERPRINT set to true.
                val authIntentSender = if (!DatabaseHelperNonSecure.hasDatabase(this)) {
                    val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
                    Toast.makeText(this, R.string.AutoFillCreateAccountFirst, Toast.LENGTH_LONG).show()
                    PendingIntent.getActivity(this, 0, launchIntent, pendingActivity).intentSender
                } else {
                    PendingIntent.getActivity(this, 0, Intent(this, SignInActivity::class.java).also {
                        it.putExtra("EXTRA_ALLOW_PIN_OR_FINGERPRINT", true)
                    }, pendingActivity).intentSender
                }

                val presentation: RemoteViews = builder.buildPresentation(getString(R.string.UseDalmeTix), null)
                val responseBuilder = FillResponse.Builder()
                // On Android 13 (TIRAMISU) and later the menu presentation goes through the
                // Presentations overload of setAuthentication, and older versions take the
                // RemoteViews directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val presentationsSet: Presentations = Presentations.Builder()
                        .setMenuPresentation(presentation)
                        .build()
                    responseBuilder.setAuthentication(autofillIds.toTypedArray(), authIntentSender, presentationsSet)
                } else {
                    responseBuilder.setAuthentication(autofillIds.toTypedArray(), authIntentSender, presentation)
                }
                callback.onSuccess(responseBuilder.build())
                return
            }

            // Data is loaded off the main thread, and a fill response is sent only if the request
            // was not cancelled while loading.
            CoroutineScope(ioDispatcher).launch {
                try {
                    val data = autofillDataRepository.loadData(parser.structureHelper)
                    if (cancellationSignal.isCanceled) {
                        return@launch
                    }

                    val fillResponse = builder.createFillResponse(parser.structureHelper, data)

                    callback.onSuccess(fillResponse)
                } catch (throwable: Exception) {
                    if (DatabaseHelper.isReady()) {
                        AppLog.logError(throwable)
                    } else {
                        AppLog.reportError(throwable)
                    }
                    callback.onFailure(throwable.message)
                }
            }
        } else {
            // Log utilizada para debugar qdo o browser não fornece autofillIds
            parser.structureHelper.toString()
            callback.onSuccess(null)
        }
    }

    override fun onSaveRequest(request: SaveRequest, callback: SaveCallback) {
        AppUtils.logBundle(request.clientState)

        // As with fill requests, the structure from the last context is the one parsed.
        val context = request.fillContexts
        val structure: AssistStructure = context[context.size - 1].structure
        // The typed values, by hint, with the app or site they were typed in.
        val parser = AutofillParser(structure)
        parser.parseForSave()

        // Saving runs on the main dispatcher, and success or any exception from saveData is passed
        // to the save callback.
        CoroutineScope(mainDispatcher).launch {
            try {
                autofillDataRepository.saveData(parser.dataCollection)
                callback.onSuccess()
            } catch (throwable: Exception) {
                callback.onFailure(throwable.message)
            }
        }
    }
}
