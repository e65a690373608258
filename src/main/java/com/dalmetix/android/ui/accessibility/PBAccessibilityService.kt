/*
 * Runs as an accessibility service that reads the active window of other apps and, through an
 * overlay managed by PopupManager, offers to fill a login form from the vault's items.
 * onServiceConnected builds the overlay and registers on the event bus. onAccessibilityEvent skips
 * the app's own package, drops the per-app caches when the package changes, and passes the event
 * and the window's root to processAccessibilityEvent in a coroutine on the main dispatcher.
 * collectNodes records the URL bar text, the web view, the first password field and the editable
 * field before it into fields shared with the rest of the service. Each show method inflates a
 * view, wires its buttons and hands it to the overlay; picking an item runs fillFormFields, and
 * onUnbind unregisters and cancels the scope.
 */
package com.dalmetix.android.ui.accessibility

import android.accessibilityservice.AccessibilityService
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalmetix.android.R
import com.dalmetix.android.database.beans.SecureItem
import com.dalmetix.android.store.MemoryStore
import com.dalmetix.android.ui.auth.activity.SignInActivity
import com.dalmetix.android.ui.autofill.core.GooglePlayApi
import com.dalmetix.android.ui.securebrowser.view.CreateAccountView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActionRunnable
import unnamed.AppComponentProvider
import unnamed.CopyClickListener
import unnamed.DispatchRunnable
import unnamed.EventBus
import unnamed.Logger2
import unnamed.PopupManager
import unnamed.SecureItemSearchAdapter
import unnamed.PrefsRepository

/**
 * Accessibility autofill: watches the windows of other apps for login forms, shows a small overlay
 * widget beside them and fills the chosen item's username and password into the form's nodes.
 * The form walk and the item lookups are in the extension files of this package
 * (processAccessibilityEvent, isAccountView, loadPasswords, fillFormFields...).
 */
class PBAccessibilityService : AccessibilityService() {

    /**
     * These lateinit fields are assigned from the app component in onServiceConnected, and reading
     * one before then throws UninitializedPropertyAccessException.
     */
    lateinit var eventBus: EventBus
    lateinit var analytics: Any
    lateinit var userPrefsDataStore: PrefsRepository
    val googlePlayApi by lazy { GooglePlayApi() }

    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
    val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
    /**
     * SupervisorJob keeps one failed child from cancelling the others. Launches run on the main
     * thread unless they switch dispatcher, as onEvent(CreateAccountEvent) does with
     * withContext(ioDispatcher).
     */
    private val scope = CoroutineScope(SupervisorJob() + mainDispatcher)

    /** The overlay windows; set in onServiceConnected. */
    @JvmField
    var overlayHolder: PopupManager? = null
    /**
     * Non-null access for the show methods, which throws before onServiceConnected; the hide and
     * event paths use the nullable overlayHolder instead.
     */
    val overlayVH: PopupManager
        get() = overlayHolder ?: throw UninitializedPropertyAccessException("overlayVH")

    /**
     * Main-looper handler that the DispatchRunnable and ActionRunnable steps are posted to.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Does nothing before onServiceConnected, because overlayHolder is still null then.
     */
    val hideRunnable = Runnable { overlayHolder?.hidePopup() }

    // What the last walk of the active window found (see isAccountView).
    @JvmField
    var emailNode: AccessibilityNodeInfo? = null
    @JvmField
    var passwordNode: AccessibilityNodeInfo? = null
    @JvmField
    var passwordFieldCount = 0
    var webViewNode: AccessibilityNodeInfo? = null
    /**
     * The number of nodes visited so far; collectNodes stops descending once it exceeds MAX_NODES,
     * and nothing in collectNodes resets it.
     */
    var traversalDepth = 0
    /**
     * Text of a known browser URL bar; hasBrowserUrl treats null and empty as no browser.
     */
    var url: String? = null
    /**
     * When an event comes from a package other than this one, cachedSecureItems and
     * cachedSuggestions are cleared.
     */
    var currentPackage: String? = null

    /** Sites matched to the current app, kept in the user preferences. */
    var cachedSuggestions: Array<String?>? = null
    @JvmField
    var cachedSecureItems: List<SecureItem>? = null

    // Credentials queued for the next login form (created account, Google two-step sign-in).
    @JvmField
    var pendingUsername: String? = null
    @JvmField
    var pendingPassword: String? = null
    /**
     * One shared instance; showCopyCredentialsPopup puts the password in pendingValue.
     */
    val pendingState = PendingState()

    class PendingState {
        var awaitingLogin = false
        var pendingValue: Any? = null
    }

    /**
     * Overlay views built in this context take R.style.AppTheme. It is created on first use, which
     * is the PopupManager construction in onServiceConnected.
     */
    private val themedContext by lazy { ContextThemeWrapper(this, R.style.AppTheme) }

    override fun onServiceConnected() {
        super.onServiceConnected()
        // The overlay and the dependencies are set before register, so an event delivered straight
        // away finds them; isRunning is raised last.
        val component = AppComponentProvider.getComponent()
        eventBus = EventBus.getDefault()
        analytics = component.analyticsProvider.get()
        userPrefsDataStore = component.userPrefsProvider.get()
        // The anchor is built together with the manager and stored on it, so showWidget can
        // compare currentView against it.
        overlayHolder = PopupManager(themedContext).also { it.anchorView = createAnchorView(it) }
        eventBus.register(this)
        isRunning = true
    }

    override fun onUnbind(intent: Intent?): Boolean {
        // isRunning drops first. The unregister is guarded because eventBus stays unset if the
        // service unbinds without having connected.
        isRunning = false
        if (this::eventBus.isInitialized) {
            eventBus.unregister(this)
        }
        overlayHolder?.hidePopup()
        // Cancels any walk, load or fill still running, and later launches on this scope no longer
        // run.
        scope.cancel()
        return super.onUnbind(intent)
    }

    override fun onInterrupt() {
        overlayHolder?.hidePopup()
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        // A null event or a null package name ends the method here.
        val packageName = event?.packageName?.toString() ?: return
        // Our own overlay windows and screens are never filled.
        if (packageName == this.packageName || overlayHolder == null) {
            return
        }
        // Example: moving from one app to another clears both caches, so the next lookup loads
        // items for the new package.
        if (packageName != currentPackage) {
            cachedSecureItems = null
            cachedSuggestions = null
        }
        // The root is passed on inside a mutable box rather than as the bare node.
        val nodeInfo = Ref.ObjectRef<AccessibilityNodeInfo?>()
        // With no active window root, nothing is launched.
        nodeInfo.element = rootInActiveWindow ?: return
        // Exceptions are logged and not rethrown, and the supervisor job keeps the scope alive, so
        // a failing window does not stop later events.
        scope.launch {
            try {
                processAccessibilityEvent(event, packageName, nodeInfo)
            } catch (e: Exception) {
                Logger2.logException(e)
            }
        }
    }

    fun hasBrowserUrl(): Boolean = !url.isNullOrEmpty()

    /** Walks the node tree, noting the browser URL, the web view, the username and password fields. */
    fun collectNodes(node: AccessibilityNodeInfo?, nodes: MutableList<AccessibilityNodeInfo>) {
        // Null children and a count above MAX_NODES both stop the descent. The check comes before
        // the increment, so a walk starting from 0 adds at most MAX_NODES + 1 nodes.
        if (node == null || traversalDepth > MAX_NODES) {
            return
        }
        // This counts nodes, not depth: it grows with every node in the walk and is not lowered on
        // the way back up.
        traversalDepth++
        nodes.add(node)
        val viewId = node.viewIdResourceName
        // Only the ids in BROWSER_URL_BAR_IDS count, and a later matching node overwrites url.
        if (viewId != null && viewId in BROWSER_URL_BAR_IDS) {
            url = node.text?.toString()
        }
        if (node.className == "android.webkit.WebView") {
            // The last WebView in walk order is the one kept.
            webViewNode = node
        }
        if (node.isPassword) {
            passwordFieldCount++
            if (passwordNode == null) {
                passwordNode = node
            }
        } else if (node.isEditable && passwordNode == null) {
            // The username is the last text field before the first password field.
            emailNode = node
        }
        // Depth-first, children in index order; a null child from getChild is stopped by the guard
        // at the top.
        for (i in 0 until node.childCount) {
            collectNodes(node.getChild(i), nodes)
        }
    }

    /**
     * The widget is the app icon with a hidden progress bar centred over it. The bar is handed to
     * the manager, and a tap goes to AccessibilityClickListener with code 1.
     */
    private fun createAnchorView(popupManager: PopupManager): View {
        val anchor = FrameLayout(themedContext)
        val icon = ImageView(themedContext)
        icon.setImageDrawable(applicationInfo.loadIcon(packageManager))
        icon.contentDescription = getString(R.string.UseDalmeTix)
        anchor.addView(icon)
        val progressBar = ProgressBar(themedContext)
        progressBar.visibility = View.INVISIBLE
        anchor.addView(progressBar, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        popupManager.progressBar = progressBar
        anchor.setOnClickListener(AccessibilityClickListener(this, 1))
        return anchor
    }

    /** Shows the widget beside a login form and loads the matching items in the background. */
    fun showWidget() {
        val overlay = overlayVH
        // Items are reloaded only when the anchor is not already the shown, visible view; showing
        // an anchor that is already on screen again keeps the current cache.
        if (overlay.currentView != overlay.anchorView || !overlay.anchorView.isShown) {
            cachedSecureItems = null
            scope.launch {
                try {
                    CachedPasswordsLoader(this@PBAccessibilityService).run()
                } catch (e: Exception) {
                    Logger2.logException(e)
                }
            }
        }
        overlay.showPopup(overlay.anchorView, null, false)
    }

    /** The vault is locked: offers to open the app. */
    fun showUsePbPopup() {
        val overlay = overlayVH
        // Reuses the add-account prompt layout, with the yes button relabelled to unlock.
        val view = LayoutInflater.from(themedContext).inflate(R.layout.view_app_login_add_account_prompt, null)
        view.findViewById<TextView>(R.id.vw_al_btn_yes)!!.setText(R.string.UnlockDalmeTix)
        view.findViewById<View>(R.id.vw_al_btn_yes)!!.setOnClickListener {
            overlay.hidePopup()
            val intent = Intent(this, SignInActivity::class.java)
            // A service has no activity task of its own, so FLAG_ACTIVITY_NEW_TASK is needed to
            // start the sign-in screen from it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
        view.findViewById<View>(R.id.vw_al_btn_no)!!.setOnClickListener { overlay.hidePopup() }
        overlay.overlayView = view
        overlay.showPopup(view, null, true)
    }

    /** A sign-up form (many password fields): create a new account, or pick an existing item. */
    fun showAddAccountPrompt() {
        val overlay = overlayVH
        val view = LayoutInflater.from(themedContext).inflate(R.layout.view_app_login_add_account_prompt, null)
        // Yes opens the create-account form; no goes to AccessibilityClickListener with code 0.
        view.findViewById<View>(R.id.vw_al_btn_yes)!!.setOnClickListener { showCreateAccountPopup() }
        view.findViewById<View>(R.id.vw_al_btn_no)!!.setOnClickListener(AccessibilityClickListener(this, 0))
        overlay.thirdView = view
        overlay.showPopup(view, null, true)
    }

    private fun showCreateAccountPopup() {
        val overlay = overlayVH
        // The app's label is shown on the form. An unknown package falls back to the package name
        // itself, and no current package gives null.
        val appName = currentPackage?.let {
            try {
                packageManager.getApplicationLabel(packageManager.getApplicationInfo(it, 0)).toString()
            } catch (e: Exception) {
                it
            }
        }
        val view = CreateAccountView(themedContext, CreateAccountView.Source.APP_LOGIN, appName, null)
        // Only the no button is wired here; the submitted form comes back as a CreateAccountEvent
        // with source APP_LOGIN.
        view.findViewById<View>(R.id.vw_ca_btn_no)!!.setOnClickListener { overlay.hidePopup() }
        overlay.createAccountPopup = view
        overlay.showPopup(view, null, true)
    }

    /** The items that match the current app or site; the keyboard link searches all items. */
    fun showPasswordChooser(items: List<SecureItem>, unverified: Boolean) {
        val overlay = overlayVH
        val view = LayoutInflater.from(themedContext).inflate(R.layout.view_app_login_chooser, null)
        view.findViewById<TextView>(R.id.vw_al_tv_title)!!.setText(R.string.FillDataOverlayHeaderTextLogin)
        val recyclerView = view.findViewById<RecyclerView>(R.id.vw_al_rb_login_items)!!
        recyclerView.layoutManager = LinearLayoutManager(themedContext)
        // Tapping a row fills that item through fill.
        recyclerView.adapter = SecureItemSearchAdapter(themedContext, items) { fill(it) }
        view.findViewById<View>(R.id.vw_al_iv_keyboard)!!.setOnClickListener(AccessibilityClickListener(this, 2))
        // The unverified flag only adds a log line; the list is shown the same way.
        if (unverified) {
            Logger2.log("accessibility: items not verified for $currentPackage")
        }
        overlay.popupView = view
        overlay.showPopup(view, null, true)
    }

    /** Shows the chooser for items already loaded (from the widget's click). */
    fun showLoadedItems(items: List<SecureItem>) {
        // These entry points only launch on the main-dispatcher scope and return at once.
        scope.launch { handleLoadedSecureItems(items) }
    }

    fun loadWidgetItems() {
        scope.launch { ShowWidgetLoader(this@PBAccessibilityService).run() }
    }

    fun loadAddAccountItems() {
        scope.launch { loadAndShowAddAccountSecureItems() }
    }

    fun loadChooserItems() {
        scope.launch { loadAndShowPasswordChooserSecureItems() }
    }

    private fun fill(item: SecureItem) {
        // false marks an item chosen in the overlay; onEvent(AutofillEvent) passes true for an
        // item picked in the app.
        scope.launch { fillFormFields(item, false) }
    }

    /** Fills the form's fields and offers to copy either value for fields that take no text. */
    fun showCopyCredentialsPopup(username: String?, password: String?) {
        val overlay = overlayVH
        // The password is stored first. The DispatchRunnable with code 3 then runs as its own step
        // on the main looper, the same step that follows account creation in
        // onEvent(CreateAccountEvent).
        pendingState.pendingValue = password
        handler.post(DispatchRunnable(this, 3, username, password))
        val view = CopyCredentialsView(themedContext)
        // Codes 0 and 1 tell each copy listener which of the two values it holds.
        view.binding.btCopyUsername.setOnClickListener(CopyClickListener(this, username, 0))
        view.binding.btCopyPassword.setOnClickListener(CopyClickListener(this, password, 1))
        view.binding.ivClose.setOnClickListener { overlay.hidePopup() }
        overlay.copyCredentialsPopup = view
        overlay.showPopup(view, null, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AutofillEvent) {
        // An item picked (and linked to the app) in the app's own dialog.
        scope.launch { fillFormFields(event.secureItem, true) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TileAutofillEvent) {
        // The tile request is posted to the main looper as ActionRunnable code 27.
        handler.post(ActionRunnable(this, 27))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: HideAccessibilityAutofillEvent) {
        // The system autofill service serves this app: the widget stays away from it.
        ignoredPackages.add(event.message)
        overlayHolder?.hidePopup()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CreateAccountView.CreateAccountEvent) {
        // Only forms opened from showCreateAccountPopup, which uses APP_LOGIN, are handled here.
        if (event.source != CreateAccountView.Source.APP_LOGIN) {
            return
        }
        overlayHolder?.hidePopup()
        scope.launch {
            try {
                // The item is saved on the IO dispatcher. The fill with the new credentials is
                // posted only after the save returns, and any failure is reported instead.
                withContext(ioDispatcher) { createAccountItem(event) }
                handler.post(DispatchRunnable(this@PBAccessibilityService, 3, event.username, event.password))
            } catch (e: Exception) {
                Logger2.report(e)
            }
        }
    }

    companion object {
        /**
         * Limit on the nodes collectNodes visits, so that very large view trees end the walk
         * early.
         */
        private const val MAX_NODES = 2000
        /**
         * Resource ids of the Chrome and Firefox URL bars whose text is taken as the page URL.
         */
        private val BROWSER_URL_BAR_IDS = setOf(
            "com.android.chrome:id/url_bar",
            "org.mozilla.firefox:id/mozac_browser_toolbar_url_view",
            "org.mozilla.firefox:id/url_bar_title",
        )

        @JvmField
        var isRunning = false

        /** Apps served by the system autofill service. */
        @JvmField
        val ignoredPackages: MutableSet<String?> = HashSet()

        @JvmStatic
        fun isPasswordField(node: AccessibilityNodeInfo?): Boolean = node != null && node.isPassword

        @JvmStatic
        fun setNodeText(node: AccessibilityNodeInfo?, text: String?) {
            // A null node or null text does nothing, and the result of performAction is discarded.
            if (node == null || text == null) {
                return
            }
            val arguments = Bundle()
            arguments.putCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE, text)
            node.performAction(AccessibilityNodeInfo.ACTION_SET_TEXT, arguments)
        }

        @JvmStatic
        fun fillNode(node: AccessibilityNodeInfo?, text: String?) {
            if (node == null || text == null) {
                return
            }
            // Focus is requested before the text is set, and ACTION_SET_TEXT replaces the field's
            // whole content.
            node.performAction(AccessibilityNodeInfo.ACTION_FOCUS)
            setNodeText(node, text)
        }

        /** All items, with a search box; the chosen item is filled. */
        @JvmStatic
        fun showSearchPrompt(service: PBAccessibilityService, items: List<SecureItem>) {
            val overlay = service.overlayVH
            val view = LayoutInflater.from(service.themedContext).inflate(R.layout.dialog_search, null)
            val adapter = SecureItemSearchAdapter(service.themedContext, items) { service.fill(it) }
            val recyclerView = view.findViewById<RecyclerView>(R.id.dg_sr_rv_items)!!
            recyclerView.layoutManager = LinearLayoutManager(service.themedContext)
            recyclerView.adapter = adapter
            view.findViewById<View>(R.id.dg_sr_iv_close)!!.setOnClickListener { overlay.hidePopup() }
            view.findViewById<SearchView>(R.id.dg_sr_iv_search_view)!!.setOnQueryTextListener(
                object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String): Boolean {
                        // Submitting and each keystroke both re-filter the same adapter.
                        adapter.filter(query)
                        return true
                    }

                    override fun onQueryTextChange(newText: String): Boolean {
                        adapter.filter(newText)
                        return true
                    }
                },
            )
            // The search view goes into the manager's contentView slot, separate from the slots
            // that the other show methods fill.
            overlay.contentView = view
            overlay.showPopup(view, null, true)
        }
    }
}
