/*
 * Shows one of four autofill dialogs, chosen by a type extra, and turns the outcome into the
 * activity result. Companion helpers pack the type plus a package id, URL, secure item or assist
 * structure into intent extras. onCreate reads them back with version-specific getters and opens
 * the matching dialog fragment. The activity then waits on the event bus: an
 * authentication-success event stores its intent as the result and finishes, while a dismiss event
 * finishes without one. finish reports RESULT_OK only when such an intent was stored.
 */
package com.dalmetix.android.ui.autofill

import android.annotation.SuppressLint
import android.app.Activity
import android.app.assist.AssistStructure
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.RequiresApi
import com.dalmetix.android.activity.BaseActivity
import com.dalmetix.android.app.App
import com.dalmetix.android.database.beans.SecureItem
import com.dalmetix.android.ui.autofill.core.AutofillAuthSuccessfulEvent
import com.dalmetix.android.ui.dialog.ActivityDialogFragment
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject
import unnamed.Logger2
import unnamed.EventBusWrapper
import org.greenrobot.eventbus.Subscribe as EventSubscribe
import unnamed.LoginUrlDialogFragment
import unnamed.UnverifiedPopup

class AutofillDialogActivity : BaseActivity() {

    /**
     * Enum constants travel as a Serializable extra, so onCreate reads the type with
     * getSerializableExtra; an absent or unrecognised value becomes null and ends the activity.
     */
    enum class Type {
        UNVERIFIED,
        LINK_APP,
        CREATE_ACCOUNT,
        SEARCH_PASSWORD
    }

    @Inject
    lateinit var eventBus: EventBusWrapper

    /**
     * Set only by the authentication-success event; it stays null for every other way out, so
     * finish reports cancellation.
     */
    private var resultIntent: Intent? = null

    override fun finish() {
        // Copying the mutable property into a local val lets Kotlin smart-cast it to non-null.
        val resultIntent = resultIntent
        if (resultIntent != null) setResult(Activity.RESULT_OK, resultIntent)
        else setResult(Activity.RESULT_CANCELED)
        super.finish()
    }

    @SuppressLint("NewApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the event handlers run, since they use eventBus.
        App.getComponent().inject(this)
        val intent = intent
        // From Android 13 the typed overload is used; older versions use the deprecated one with a
        // safe cast, so an extra of another type yields null rather than an exception.
        val secureItem: SecureItem? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(EXTRA_SECURE_ITEM, SecureItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(EXTRA_SECURE_ITEM) as? SecureItem
        }
        val type: Type? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_TYPE, Type::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(EXTRA_TYPE) as? Type
        }
        val packageId = intent.getStringExtra(EXTRA_PACKAGE_ID)
        val url = intent.getStringExtra(EXTRA_URL)
        val assistStructure: AssistStructure? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(EXTRA_ASSIST_STRUCTURE, AssistStructure::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(EXTRA_ASSIST_STRUCTURE) as? AssistStructure
        }
        Logger2.log("type: $type, package: $packageId, secureItem: $secureItem, url: $url, assist structure: $assistStructure")

        // Extras that a type does not use are ignored; for LINK_APP, for example, the URL and
        // assist structure are never read.
        when (type) {
            Type.UNVERIFIED -> UnverifiedPopup.show(supportFragmentManager)
            Type.LINK_APP -> LoginUrlDialogFragment.show(supportFragmentManager, secureItem, packageId)
            Type.CREATE_ACCOUNT -> CreateAccountPopup.show(supportFragmentManager, packageId, url, assistStructure)
            Type.SEARCH_PASSWORD -> SearchPopup.show(supportFragmentManager, packageId, url, assistStructure)
            // With no type there is nothing to show, so the activity closes at once with
            // RESULT_CANCELED.
            null -> finish()
        }
    }

    /**
     * Sticky delivery means an event posted before this activity subscribed still arrives;
     * removing it keeps it from being delivered again to a later subscriber.
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: AutofillAuthSuccessfulEvent) {
        eventBus.removeStickyEvent(event)
        // Must be set before finish, because that is where the result is applied.
        resultIntent = event.intent
        finish()
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ActivityDialogFragment.DismissDialogActivityEvent) {
        finish()
    }

    companion object {

        private const val EXTRA_TYPE = "EXTRA_TYPE"
        private const val EXTRA_SECURE_ITEM = "EXTRA_SECURE_ITEM"
        private const val EXTRA_PACKAGE_ID = "EXTRA_PACKAGE_ID"
        private const val EXTRA_URL = "EXTRA_URL"
        private const val EXTRA_ASSIST_STRUCTURE = "EXTRA_ASSIST_STRUCTURE"

        /**
         * FLAG_ACTIVITY_NEW_TASK lets the intent be started from a context that is not an
         * Activity.
         */
        fun createIntent(context: Context, type: Type): Intent {
            val intent = Intent(context, AutofillDialogActivity::class.java)
            intent.putExtra(EXTRA_TYPE, type)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }

        fun start(context: Context, type: Type) {
            context.startActivity(createIntent(context, type))
        }

        fun startLinkApp(context: Context, secureItem: SecureItem, packageId: String) {
            val intent = createIntent(context, Type.LINK_APP)
            // The cast selects the Parcelable overload of putExtra, matching the
            // getParcelableExtra read in onCreate.
            intent.putExtra(EXTRA_SECURE_ITEM, secureItem as Parcelable)
            intent.putExtra(EXTRA_PACKAGE_ID, packageId)
            context.startActivity(intent)
        }

        /**
         * Builds the intent without starting it and without the task flag that createIntent adds;
         * packageId and url may be null, while an assist structure is required.
         */
        @RequiresApi(Build.VERSION_CODES.M)
        fun createAccountIntent(
            context: Context,
            packageId: String?,
            url: String?,
            assistStructure: AssistStructure
        ): Intent {
            val intent = Intent(context, AutofillDialogActivity::class.java)
            intent.putExtra(EXTRA_TYPE, Type.CREATE_ACCOUNT)
            intent.putExtra(EXTRA_PACKAGE_ID, packageId)
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_ASSIST_STRUCTURE, assistStructure)
            return intent
        }

        /**
         * Carries the same extras as createAccountIntent and differs only in the type that
         * onCreate dispatches on.
         */
        @RequiresApi(Build.VERSION_CODES.M)
        fun searchPasswordIntent(
            context: Context,
            packageId: String?,
            url: String?,
            assistStructure: AssistStructure
        ): Intent {
            val intent = Intent(context, AutofillDialogActivity::class.java)
            intent.putExtra(EXTRA_TYPE, Type.SEARCH_PASSWORD)
            intent.putExtra(EXTRA_PACKAGE_ID, packageId)
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_ASSIST_STRUCTURE, assistStructure)
            return intent
        }
    }
}
