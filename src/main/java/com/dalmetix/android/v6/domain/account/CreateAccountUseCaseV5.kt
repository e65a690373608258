/*
 * Sets up a local vault for an email and master password, then brings the server account into line
 * with it. create fills the shared MemoryStore, restores the stored device id, and builds sharing
 * keys and a default database on the IO dispatcher. One of three branches follows, then an
 * analytics event is sent. Any throw becomes a failed Result, and the trace stops either way.
 */
package com.dalmetix.android.v6.domain.account

import android.content.Context
import com.dalmetix.android.store.MemoryStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import unnamed.Analytics as AppAnalytics
import unnamed.AppLogger
import unnamed.ApiClient
import com.google.firebase.perf.FirebasePerformance
import unnamed.PrefStore
import unnamed.PreferenceStore
import unnamed.PrefsRepository
import unnamed.SecureDatabaseHelper
import unnamed.SegmentAnalyticsTracker

class CreateAccountUseCaseV5(
    internal val context: Context,
    internal val v5Api: ApiClient,
    internal val userPrefsDataStore: PrefStore,
    private val appPrefsDataStore: PreferenceStore,
    private val analytics: AppAnalytics,
    private val ioDispatcher: CoroutineDispatcher,
) {
    suspend fun create(
        email: String,
        masterPassword: String,
        accountExistsOnV5Api: Boolean,
        accountExistsOnV6Api: Boolean,
        deviceVerified: Boolean,
    ): Result<Unit> {
        val transaction = FirebasePerformance.startTrace("CreateAccountUseCase")
        return runCatching {
            AppLogger.info(
                "CreateAccountUseCase, accountExistsOnV5Api: $accountExistsOnV5Api, accountExistsOnV6Api: $accountExistsOnV6Api, deviceId: ${MemoryStore.INSTANCE.DEVICE_UUID}",
            )
            MemoryStore.INSTANCE.EMAIL = email
            MemoryStore.INSTANCE.PASSWORD = masterPassword
            val databaseKey = SecureDatabaseHelper.buildHashKey(email, masterPassword)
            MemoryStore.INSTANCE.DATABASE_KEY = databaseKey

            // restore deviceId if exists
            MemoryStore.INSTANCE.DEVICE_UUID = appPrefsDataStore.getDeviceUuid(email)
            appPrefsDataStore.putString("EMAIL", email)

            val (publicKey, privateKey) = withContext(ioDispatcher) {
                generateSharingKeys()
            }

            withContext(ioDispatcher) {
                // A null key from generateSharingKeys throws here, and runCatching turns that into
                // a failed Result before any server call.
                createDatabaseAndFillWithDefaultData(email, publicKey!!, privateKey!!)
            }

            when {
                // Patching needs both a V5 account and a restored device id, so without a stored
                // id an existing V5 account falls through to the later branches.
                // CreateAccountUseCaseV6 always passes false for the V5 flag, so from there only
                // the last two branches run.
                accountExistsOnV5Api && MemoryStore.INSTANCE.DEVICE_UUID != null -> {
                    withContext(ioDispatcher) {
                        patchAccountWithPublicKey(publicKey!!)
                    }
                }

                // flow: already exists on V6
                accountExistsOnV6Api -> {
                    // EMAIL holds a fixed placeholder while the device is registered, and the also
                    // block below puts the real email back.
                    MemoryStore.INSTANCE.EMAIL = "defaults@local.install"
                    if (!deviceVerified) {
                        withContext(ioDispatcher) {
                            registerDevice(email)
                        }
                    }
                    (userPrefsDataStore as PrefsRepository).setEmail(email)
                }

                // flow: create account
                else -> {
                    MemoryStore.INSTANCE.EMAIL = "defaults@local.install"
                    withContext(ioDispatcher) {
                        // This runs when no V6 account is flagged and the first branch didn't
                        // match, including a V5 account with no restored device id.
                        createAccountOnV5Api(email, publicKey!!)
                    }
                    if (!deviceVerified) {
                        withContext(ioDispatcher) {
                            registerDevice(email)
                        }
                    }
                }
            }

            // The cast needs a SegmentAnalyticsTracker. It runs after the server steps, so if it
            // fails the Result is a failure even though the account is already set up.
            val tracker = analytics as SegmentAnalyticsTracker
            val properties = SegmentAnalyticsTracker.newProperties()
            properties.put("User Login", email)
            properties.put("Account Type", "Regular account")
            tracker.analytics.track("Account Created", properties)
        }.also {
            it.exceptionOrNull()?.let(AppLogger::error)
            // This runs on success and failure alike, so EMAIL never stays on the placeholder set
            // in the branches above.
            MemoryStore.INSTANCE.EMAIL = email
        }.also {
            transaction.stop()
        }
    }
}
