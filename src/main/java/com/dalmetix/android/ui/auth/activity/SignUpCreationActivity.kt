/*
 * Creates an account from the email and password passed in the launching intent, then waits for
 * the sync that follows. The create call runs as a Deferred in GlobalScope on the main thread.
 * That Deferred is handed to the next instance on a configuration change, so a recreated screen
 * awaits the same job instead of starting another. A failed create goes to handleError; a
 * successful one starts a background sync. The sticky SyncFinishedEvent then either sends its
 * error to handleError or opens SignUpSuccessfulActivity in a fresh task.
 */
package com.dalmetix.android.ui.auth.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.dalmetix.android.R
import com.dalmetix.android.activity.BaseActivity
import com.dalmetix.android.http.exception.ApiId610Exception
import com.dalmetix.android.sync.event.sync.SyncFinishedEvent
import com.dalmetix.android.sync.model.SyncFlow
import com.dalmetix.android.ui.auth.Authenticator
import com.dalmetix.android.ui.auth.core.AccountAlreadyExistsException
import com.dalmetix.android.ui.auth.core.AccountResetException
import com.dalmetix.android.v6.domain.account.CreateAccountUseCaseV5
import com.dalmetix.android.v6.domain.account.CreateAccountUseCaseV6
import com.dalmetix.android.v6.repository.AuthRepository
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import unnamed.AccountResetHandler
import unnamed.AppComponentHolder
import unnamed.Analytics
import unnamed.Analytics2
import unnamed.ApiErrorResult
import unnamed.DialogBuilder
import unnamed.DialogClickListener2
import unnamed.DialogHelper2
import unnamed.DispatcherProvider
import unnamed.FabHelper
import unnamed.Logger2
import unnamed.SecureDatabaseHelper
import unnamed.SyncScheduler
import unnamed.EventBus
import org.greenrobot.eventbus.Subscribe as qd4

class SignUpCreationActivity : BaseActivity() {

    lateinit var createAccountUseCaseV6: CreateAccountUseCaseV6

    lateinit var analytics: Analytics2

    lateinit var authenticator: Authenticator

    lateinit var syncScheduler: SyncScheduler

    /**
     * Pending account creation: it resolves to the failure, or to null on success. It is set on a
     * fresh start or taken from the retained instance, and cleared once awaited.
     */
    private var creation: Deferred<Throwable?>? = null

    /**
     * Passes the running job to the activity built after a configuration change, so the account is
     * not created twice and its result is not lost.
     */
    override fun onRetainCustomNonConfigurationInstance(): Any? = creation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_up_creation)

        // Resolve dependencies from the app component
        val component = AppComponentHolder.component()
        val applicationModule = component.applicationModule
        val repositoryContext = applicationModule.application.baseContext
        Logger2.checkNotNull(repositoryContext)
        val authRepository = AuthRepository(
            repositoryContext,
            component.apiProvider.get(),
            component.cryptoV6(),
            DispatcherProvider.dispatcher()
        )
        val authStore = component.authStoreProvider.get()
        val useCaseContext = applicationModule.application.baseContext
        Logger2.checkNotNull(useCaseContext)
        val createAccountUseCaseV5 = CreateAccountUseCaseV5(
            useCaseContext,
            component.apiProvider.get(),
            component.userStoreProvider.get(),
            component.preferencesProvider.get(),
            component.analyticsProvider.get(),
            DispatcherProvider.dispatcher()
        )
        createAccountUseCaseV6 = CreateAccountUseCaseV6(
            authRepository,
            authStore,
            createAccountUseCaseV5,
            component.authApi(),
            component.apiProvider.get(),
            component.preferencesProvider.get(),
            component.eventBusProvider.get(),
            DispatcherProvider.dispatcher()
        )
        analytics = component.analyticsProvider.get()
        authenticator = component.authenticatorProvider.get()
        syncScheduler = component.syncSchedulerProvider.get()

        FabHelper.hide(findViewById(R.id.ac_sue_fake_button))

        // Only a fresh start reads the credentials and starts creation; a restored instance picks
        // up the retained job instead.
        if (savedInstanceState == null) {
            val email = intent.getStringExtra("intent_email")
            val password = intent.getStringExtra("intent_password")
            // With either credential missing or empty, the screen closes and nothing is created.
            if (email.isNullOrEmpty() || password.isNullOrEmpty()) {
                finish()
            } else {
                // Copied into locals so the async block captures these values rather than reading
                // the activity's fields.
                val useCase = createAccountUseCaseV6
                val scheduler = syncScheduler
                // GlobalScope keeps the job alive when this instance is destroyed mid-creation. On
                // success the background sync is started and exceptionOrNull yields null; on
                // failure the block returns the Throwable.
                creation = GlobalScope.async(Dispatchers.Main) {
                    useCase.create(email, password, false)
                        .onSuccess { scheduler.startSync(SyncFlow.BACKGROUND) }
                        .exceptionOrNull()
                }
            }
        } else {
            // The retained value is null when no job was pending, and the safe cast also yields
            // null for anything that is not a Deferred.
            @Suppress("UNCHECKED_CAST")
            creation = lastCustomNonConfigurationInstance as? Deferred<Throwable?>
        }
        // Awaiting a job that already finished returns at once. Only a failure is handled here;
        // success is followed up by the SyncFinishedEvent subscriber.
        creation?.let { pending ->
            lifecycleScope.launch {
                pending.await()?.let { handleError(it) }
                // Once cleared, a later recreation retains nothing, so a handled error is not
                // shown a second time.
                creation = null
            }
        }
    }

    override fun onBackPressed() {
        // don't do anything!
    }

    @qd4(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: SyncFinishedEvent) {
        // The event is removed so that, being sticky, it is not delivered again to a later
        // subscriber.
        EventBus.getDefault().removeStickyEvent(event)

        val error = event.error
        if (error != null) {
            handleError(error)
        } else {
            lifecycleScope.launch {
                authenticator.signInAnalytics(applicationContext, analytics as Analytics)
            }
            val i = Intent(this, SignUpSuccessfulActivity::class.java)
            // Clearing the task removes this screen and everything under it, so going back from
            // the success screen cannot return here.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(i)
        }
    }

    fun handleError(error: Throwable) {
        // Either error means the account already exists. The local secure database file is deleted
        // before the non-cancelable dialog appears; its two buttons pass codes 1 and 2 to
        // DialogClickListener2.
        if (error is ApiId610Exception || error is AccountAlreadyExistsException) {
            SecureDatabaseHelper.getDatabaseFile(this).delete()

            DialogBuilder(this)
                .setTitle(R.string.CreateAccountAccountExist)
                .setMessage(R.string.CreateAccountAccounExistsMessage)
                .setPositiveButton(R.string.CreateAccountUseExisting, DialogClickListener2(this, 1))
                .setNegativeButton(R.string.CreateAccountCreateNew, DialogClickListener2(this, 2))
                .setCancelable(false)
                .show()
        } else if (error is AccountResetException) {
            val dbFile = SecureDatabaseHelper.getDatabaseFile(this)
            dbFile.delete()

            val result = ApiErrorResult()
            // Relies on the extras that onCreate found non-empty on a fresh start; the same intent
            // is kept after recreation, and a missing extra throws here.
            result.email = intent.getStringExtra("intent_email")!!
            result.password = intent.getStringExtra("intent_password")!!
            AccountResetHandler.handle(this, result)
        } else {
            // Any other error is shown in the generic throwable dialog, whose listener gets code
            // 0.
            val dialogHelper = DialogHelper2(this, 2)
            val clickListener = DialogClickListener2(this, 0)
            dialogHelper.showThrowableDialog(error, clickListener)
        }
    }

    companion object {
        const val defaultCode = 0
    }
}
