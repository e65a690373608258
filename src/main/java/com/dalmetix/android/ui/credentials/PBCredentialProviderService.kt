/*
 * Implements an Android 14+ Credential Manager provider that answers the system's begin-create,
 * begin-get and clear-state requests. Create and get requests first check the caller's origin
 * against a privileged allowlist, then ask CredentialsRepository for entries on the IO dispatcher
 * and report the outcome from a coroutine started on the main dispatcher. Before querying entries,
 * a get request checks whether MemoryStore holds a database key; without one it returns only an
 * authentication action that opens sign-in or the app itself. The repository and both dispatchers
 * are assigned in onCreate, which must run before any request callback touches them.
 */
package com.dalmetix.android.ui.credentials

import android.app.PendingIntent
import android.content.Intent
import android.os.CancellationSignal
import android.os.OutcomeReceiver
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.ClearCredentialUnknownException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnknownException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import androidx.credentials.exceptions.NoCredentialException
import androidx.credentials.provider.AuthenticationAction
import androidx.credentials.provider.BeginCreateCredentialRequest
import androidx.credentials.provider.BeginCreateCredentialResponse
import androidx.credentials.provider.BeginGetCredentialRequest
import androidx.credentials.provider.BeginGetCredentialResponse
import androidx.credentials.provider.CredentialProviderService
import androidx.credentials.provider.ProviderClearCredentialStateRequest
import com.dalmetix.android.R
import com.dalmetix.android.database.DatabaseHelperNonSecure
import com.dalmetix.android.store.MemoryStore
import com.dalmetix.android.ui.auth.activity.SignInActivity
import com.dalmetix.android.ui.credentials.data.CredentialOrigins
import com.dalmetix.android.ui.credentials.data.CredentialsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import unnamed.ExceptionLogger
import unnamed.Injection
import unnamed.Logger

@RequiresApi(34)
class PBCredentialProviderService : CredentialProviderService() {
    /**
     * Assigned in onCreate from the injection component; each create and get request reads it, and
     * touching it before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var credentialsRepository: CredentialsRepository

    /**
     * Both dispatchers are fields assigned in onCreate, so each request coroutine runs on whatever
     * dispatcher they hold rather than on a fixed one.
     */
    lateinit var mainDispatcher: CoroutineDispatcher
    lateinit var ioDispatcher: CoroutineDispatcher

    override fun onCreate() {
        super.onCreate()
        Logger.info("PBCredentialProviderService: onCreate")
        // The cast throws ClassCastException if the provider yields any other type, and onCreate
        // then fails.
        credentialsRepository = Injection.component().credentialsRepositoryProvider.get() as CredentialsRepository
        ioDispatcher = Dispatchers.IO
        mainDispatcher = Dispatchers.Main
    }

    override fun onBeginCreateCredentialRequest(
        request: BeginCreateCredentialRequest,
        cancellationSignal: CancellationSignal,
        callback: OutcomeReceiver<BeginCreateCredentialResponse, CreateCredentialException>
    ) {
        val callingAppInfo = request.callingAppInfo
        val candidateQueryData = request.candidateQueryData
        Logger.info("onBeginCreateCredentialRequest, callingAppInfo: $callingAppInfo, candidateQueryData: $candidateQueryData, request: $request,cancellationSignal: $cancellationSignal, callback: $callback")
        // An IllegalStateException here means the calling app's origin can't be verified
        val passkeySupported = try {
            // The returned origin is discarded; only whether the call throws matters. If
            // callingAppInfo is null the safe call skips getOrigin, so the request counts as
            // supported.
            request.callingAppInfo?.getOrigin(CredentialOrigins.privilegedAllowlist.value)
            true
        } catch (e: IllegalStateException) {
            Logger.error(e)
            false
        }
        if (!passkeySupported) {
            callback.onError(CreateCredentialUnsupportedException("Unsupported origin"))
        } else {
            try {
                // This try only guards starting the coroutine; failures inside buildCreateEntry
                // are caught by the inner try, which reports the error and returns before
                // onResult, so the callback gets exactly one answer.
                CoroutineScope(mainDispatcher).launch {
                    val entry = try {
                        withContext(ioDispatcher) {
                            credentialsRepository.buildCreateEntry(request)
                        }
                    } catch (e: Exception) {
                        ExceptionLogger.log(e)
                        callback.onError(CreateCredentialUnknownException())
                        return@launch
                    }
                    // A null entry yields a response with an empty create-entry list, so this
                    // provider offers no create option for the request.
                    callback.onResult(
                        BeginCreateCredentialResponse.Builder()
                            .setCreateEntries(entry?.let { listOf(it) } ?: emptyList())
                            .build()
                    )
                }
            } catch (e: Exception) {
                ExceptionLogger.log(e)
                callback.onError(CreateCredentialUnknownException())
            }
        }
    }

    override fun onBeginGetCredentialRequest(
        request: BeginGetCredentialRequest,
        cancellationSignal: CancellationSignal,
        callback: OutcomeReceiver<BeginGetCredentialResponse, GetCredentialException>
    ) {
        val callingAppInfo = request.callingAppInfo
        val beginGetCredentialOptions = request.beginGetCredentialOptions
        Logger.info(
            "onBeginCreateCredential, callingAppInfo: $callingAppInfo, beginGetCredentialOptions: $beginGetCredentialOptions, cancellationSignal: $cancellationSignal, callback: $callback"
        )
        // A null callingAppInfo also lands here, so by the origin check below callingAppInfo is
        // known to be non-null.
        if (request.callingAppInfo?.packageName == null) {
            Logger.warn("Calling package is null")
            callback.onError(NoCredentialException())
        } else {
            // An IllegalStateException here means the calling app's origin can't be verified
            val passkeySupported = try {
                request.callingAppInfo?.getOrigin(CredentialOrigins.privilegedAllowlist.value)
                true
            } catch (e: IllegalStateException) {
                Logger.error(e)
                false
            }
            if (!passkeySupported) {
                callback.onError(GetCredentialUnsupportedException("Unsupported origin"))
            } else {
                try {
                    // A null or empty key sends the caller to authentication instead of listing
                    // stored credentials; only a non-empty key reaches the repository.
                    if (MemoryStore.INSTANCE.DATABASE_KEY.isNullOrEmpty()) {
                        Logger.info("Use Password Boss to login?")
                        val builder = BeginGetCredentialResponse.Builder()
                        val title = getString(R.string.AppLoginUnlockHeadline)
                        // toInt keeps the low 32 bits of the millisecond clock, so the code can be
                        // negative; requests made in different milliseconds get different codes
                        // and so separate PendingIntents.
                        val requestCode = System.currentTimeMillis().toInt()
                        val intent: Intent?
                        if (!DatabaseHelperNonSecure.b(this)) {
                            Toast.makeText(this, R.string.AutoFillCreateAccountFirst, Toast.LENGTH_LONG).show()
                            intent = packageManager.getLaunchIntentForPackage(packageName)
                        } else {
                            // The two extras are read by SignInActivity; both are set to true for
                            // this flow.
                            intent = Intent(this, SignInActivity::class.java).apply {
                                putExtra("EXTRA_ALLOW_PIN_OR_FINGERPRINT", true)
                                putExtra("EXTRA_CREDENTIAL_MANAGER_LOGIN", true)
                            }
                        }
                        // getLaunchIntentForPackage may return null, in which case the !! throws
                        // and the outer catch reports GetCredentialUnknownException.
                        // FLAG_UPDATE_CURRENT replaces the extras of any matching PendingIntent,
                        // and FLAG_MUTABLE lets the system fill in the intent.
                        val pendingIntent =
                            PendingIntent.getActivity(this, requestCode, intent!!, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                        // The response carries the authentication action alone, with no credential
                        // entries.
                        callback.onResult(builder.addAuthenticationAction(AuthenticationAction(title, pendingIntent)).build())
                    } else {
                        // Repository lookup runs on the IO dispatcher; an exception there is
                        // logged and reported as GetCredentialUnknownException, and return@launch
                        // stops the coroutine before onResult.
                        CoroutineScope(mainDispatcher).launch {
                            val list = try {
                                withContext(ioDispatcher) {
                                    credentialsRepository.getCredentialEntries(request)
                                }
                            } catch (e: Exception) {
                                ExceptionLogger.log(e)
                                callback.onError(GetCredentialUnknownException())
                                return@launch
                            }
                            // The list from the repository is passed through as it is; an empty
                            // list means the response lists no credentials.
                            callback.onResult(BeginGetCredentialResponse.Builder().setCredentialEntries(list).build())
                        }
                    }
                } catch (e: Exception) {
                    ExceptionLogger.log(e)
                    callback.onError(GetCredentialUnknownException())
                }
            }
        }
    }

    override fun onClearCredentialStateRequest(
        request: ProviderClearCredentialStateRequest,
        cancellationSignal: CancellationSignal,
        callback: OutcomeReceiver<Void?, ClearCredentialException>
    ) {
        Logger.info("onClearCredentialState, callingAppInfo: ${request.callingAppInfo},  cancellationSignal: $cancellationSignal, callback: $callback")
        // Every clear-state request is answered with ClearCredentialUnknownException and no state
        // is changed.
        callback.onError(ClearCredentialUnknownException())
    }
}
