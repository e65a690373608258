/*
 * Connects a secure-browser WebView to its injected JavaScript. The constructor starts an
 * asynchronous configuration load, and each loaded URL gets the content script once that
 * configuration and its type definition are present. Outgoing messages are logged with secret
 * values masked, then posted to the WebView. Secure items for a fill are collected from a key and
 * its identity, mapped on the IO scheduler and handed on the main thread to a form-fill request.
 * The remaining fields hold page, form and multi-step login state between these calls.
 */
package unnamed;

import android.content.Context;

import com.dalmetix.android.app.App;
import com.dalmetix.android.database.DatabaseHelperNonSecure;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.UserIdentity;
import com.dalmetix.android.ui.securebrowser.core.model.JsFormType;
import com.dalmetix.android.ui.securebrowser.view.SecureBrowserWebView;

import java.util.ArrayList;

public final class SecureBrowserJsBridge {
    public final Callback config;
    public String contentScript;
    public String url;
    public SecureItem currentItem;
    public final ScriptEngine bridge;

    public final SecureBrowserWebView fallbackWebView;
    public String formId;
    public String formName;
    public boolean pending;
    public String pendingScript;
    public final SecureBrowserWebView webView;
    public JsFormType formType = JsFormType.UNKNOWN_FORM;
    public String fieldName;
    public String fieldValue;
    public boolean autoFill;
    public final Analytics2 settingsRepository;
    public final Context repository;
    public final JsonSerializer userRepository;
    public final EventDispatcher syncManager;
    public String lastMessage = "";
    /** The page's form record and extra data for the next fill, as its script last sent them. */
    public String formInfo;
    public String extraData = "";
    /** Multi-step logins (name and password on separate pages) keep their item for the next page. */
    public boolean multiStepEnabled;
    public SecureItem multiStepItem;

    public SecureBrowserJsBridge(SecureBrowserWebView webView, SecureBrowserWebView fallbackWebView) {
        this.pendingScript = "";
        this.webView = webView;
        this.fallbackWebView = fallbackWebView;
        Context applicationContext = webView.getContext().getApplicationContext();
        JsBridgeEvent configCallback = new JsBridgeEvent(this);
        Callback loader = new Callback();
        loader.context = applicationContext;
        App app = App.instance;
        // The loader gets the same crypto-lazy serializer that later backs userRepository.
        loader.serializer = (JsonSerializer) AppComponentHolder.get().cryptoLazy.get();
        Logger2.debug("loadConfiguration");
        // The database read is mapped on the IO scheduler and delivered on the main thread, so the
        // constructor returns before the configuration is ready; onUrlLoaded checks for it.
        Result2.of(DatabaseHelperNonSecure.getInstance(applicationContext)).map(new ActivityCallback(loader, 10)).subscribeOn(BackgroundSchedulers.io).observeOn(MainThreadSchedulers.mainThread()).subscribe(new ErrorAwareTask(loader, applicationContext, configCallback, 0));
        this.config = loader;
        this.bridge = new ScriptEngine(applicationContext, webView);
        App app2 = App.instance;
        AppServiceLocator locator = AppComponentHolder.get();
        this.settingsRepository = (Analytics2) locator.settingsLazy.get();
        this.repository = applicationContext;
        this.userRepository = (JsonSerializer) locator.cryptoLazy.get();
        this.syncManager = (EventDispatcher) locator.passwordHashLazy.get();
    }

    /** Masks secret values in a JSON message so it can be logged. */
    public static String hidePasswords(String str) {
        // A null message stays null rather than throwing.
        if (str == null) {
            return null;
        }
        // Each .* is greedy, so {"password":"a","x":"b"} becomes {"password":"hidden"}: everything
        // up to the last quote is masked. The sixth pattern matches the backslash-escaped form of
        // value inside nested JSON text.
        return str.replaceAll("Password\":\".*\"", "Password\":\"hidden\"").replaceAll("password\":\".*\"", "password\":\"hidden\"").replaceAll("fieldValue\":\".*\"", "fieldValue\":\"hidden\"").replaceAll("inputValue\":\".*\"", "inputValue\":\"hidden\"").replaceAll("value\":\".*\"", "value\":\"hidden\"").replaceAll("value\\\\\":\\\\\".*\\\\\"", "value\":\"hidden\"").replaceAll("new\":\".*\"", "new\":\"hidden\"").replaceAll("old\":\".*\"", "old\":\"hidden\"").replaceAll("passwordValue\":\".*\"", "passwordValue\":\"hidden\"");
    }

    /**
     * Collects the key's own item plus, when an identity is attached, all of that identity's
     * items, then hands the mapped list to a FormFillRequest on the main thread along with
     * fillForm.
     */
    public final void loadSecureItems(SecureItemIdentityKey secureItemKeyV2, boolean fillForm) {
        Context loader = this.repository;
        // getClass() here only forces a NullPointerException for a null key before any work
        // starts.
        secureItemKeyV2.getClass();
        ArrayList arrayList = new ArrayList();
        arrayList.add(secureItemKeyV2.secureItem);
        UserIdentity userIdentity = secureItemKeyV2.userIdentity;
        if (userIdentity != null) {
            arrayList.addAll(userIdentity.getSecureItems());
        }
        FormFillRequest formFillRequest = new FormFillRequest(0, this, fillForm);
        loader.getClass();
        SecureItemDataDao.createFactory().map(new SecureItemListMapper(arrayList, 0)).subscribeOn(BackgroundSchedulers.io).observeOn(MainThreadSchedulers.mainThread()).subscribe(new MultiTypeSubscriber(loader, formFillRequest));
    }

    public final void onUrlLoaded(String url) {
        Logger2.debug(PathBuilderHelper.concatStrings("onUrlLoaded: ", url));
        this.url = url;
        this.lastMessage = "";
        Callback callback = this.config;
        // Nothing is injected until both configuration and typeDefinition are set, so a page that
        // loads before then gets no script from this call.
        if (callback.configuration != null && callback.typeDefinition != null) {
            Logger2.debug("send content script");
            // The asset is read and its TYPE_DEFINITION_TEMPLATE placeholder replaced only once;
            // later pages reuse the cached script.
            if (callback.contentScript == null) {
                String script = AssetFileReader.readText((Context) callback.context, "js/content-android.min.js");
                callback.contentScript = script;
                callback.contentScript = script.replace("TYPE_DEFINITION_TEMPLATE", (String) callback.typeDefinition);
            }
            this.webView.evaluateJavascript((String) callback.contentScript, null);
        }
    }

    /**
     * Only the masked form reaches the log; the dispatch runnable is posted to the WebView, so it
     * runs on the UI thread.
     */
    public final void sendToJs(String message) {
        Logger2.debug("send message to js: " + hidePasswords(message));
        DispatchRunnable2 runnable = new DispatchRunnable2(20, this, message);
        this.webView.post(runnable);
    }
}
