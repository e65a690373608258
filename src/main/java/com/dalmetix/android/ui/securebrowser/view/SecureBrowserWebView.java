/*
 * A WebView for the in-app secure browser. The constructor enables JavaScript, images, file access
 * and zoom, tries extra storage and cache settings through reflection, installs the chrome and
 * page clients, and exposes a JavaScript interface named AndroidJS. autoFillHelper holds the
 * secure item and form type used for filling; goBack, reload and setAutoFillingSecureItem change
 * that item, and detaching releases the V8 runtime held by its bridge. autoFillForm and
 * fetchAndLoadCredentials run work on the io scheduler and deliver results on the main thread.
 * setDesktopMode rewrites the user agent and switches the viewport and zoom settings.
 */
package com.dalmetix.android.ui.securebrowser.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.eclipsesource.v8.V8;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.ui.securebrowser.SecureBrowserFragment;
import com.dalmetix.android.ui.securebrowser.core.model.JsFormType;
import com.dalmetix.android.ui.settings.general.NightMode;

import java.lang.reflect.Method;

import unnamed.AndroidSchedulers;
import unnamed.MultiCaseCallback;
import unnamed.BrowserFunction;
import unnamed.FormCallback;
import unnamed.SecureBrowserChromeClient;
import unnamed.SecureBrowserWebViewClient;
import unnamed.FragmentHandle;
import unnamed.EmitterSource;
import unnamed.ScriptEngine;
import unnamed.re1;
import io.reactivex.schedulers.Schedulers;
import unnamed.PlatformViewHelper;
import unnamed.Logger2;
import unnamed.AutoFillJsInterface;
import unnamed.SecureItemDataDao;
import unnamed.SecureBrowserJsBridge;
import unnamed.we1;
import unnamed.ResultObserver;

@SuppressLint({"SetJavaScriptEnabled,JavascriptInterface"})
public class SecureBrowserWebView extends WebView {

	public static final int DEFAULT_VISIBILITY;

    static {
        DEFAULT_VISIBILITY = 0;
    }
	public final Context context;
	// Built in the constructor with this view passed twice. It is also the object wrapped by the
	// AndroidJS interface.
	public final SecureBrowserJsBridge autoFillHelper;
	public String defaultUrl;
	// autoFillForm casts this to SecureBrowserFragment when formType is null, so it must be one on
	// that path.
	public FragmentHandle browserStatusListener;
	public String username;
	public Bitmap favicon;

	public SecureBrowserWebView(Context context) {
		this(context, null);
	}

	public SecureBrowserWebView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

    public SecureBrowserWebView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		this.autoFillHelper = new SecureBrowserJsBridge(this, this);

		WebSettings webSettings = getSettings();

		webSettings.setJavaScriptEnabled(true);
        // The value is boxed because Method.invoke below takes Object arguments; the direct
        // setters unbox it.
        final Boolean on = true;
		webSettings.setLoadsImagesAutomatically(on);
		webSettings.setAllowFileAccess(on);
		webSettings.setBuiltInZoomControls(on);
		webSettings.setDisplayZoomControls(false);

		// Each getMethod throws NoSuchMethodException when the platform lacks that setter. The
		// single catch logs it and skips every later step in the block, so one missing method also
		// leaves the settings after it unset.
		try {
			Method domStorage = WebSettings.class.getMethod("setDomStorageEnabled", Boolean.TYPE);
            domStorage.invoke(webSettings, on);
            Method db = WebSettings.class.getMethod("setDatabaseEnabled", Boolean.TYPE);
            db.invoke(webSettings, on);
			Method dbPath = WebSettings.class.getMethod("setDatabasePath", String.class);
			dbPath.invoke(webSettings, "/data/data/" + context.getPackageName() + "/databases/");
			Method maxSize = WebSettings.class.getMethod("setAppCacheMaxSize", Long.TYPE);
			// 1024 * 1024 * 8 = 8,388,608 bytes (8 MiB). invoke widens the boxed int to the long
			// parameter.
			maxSize.invoke(webSettings, 1024 * 1024 * 8);
			Method cachePath = WebSettings.class.getMethod("setAppCachePath", String.class);
			cachePath.invoke(webSettings, "/data/data/" + context.getPackageName() + "/cache/");
			Method cacheEnabled = WebSettings.class.getMethod("setAppCacheEnabled", Boolean.TYPE);
			cacheEnabled.invoke(webSettings, on);
		} catch (Exception e) {
			Logger2.logError(e);
		}

		setFocusableInTouchMode(true);
		setFocusable(true);
		// 0 is View.SCROLLBARS_INSIDE_OVERLAY.
		setScrollBarStyle(0);
		setSaveEnabled(true);
		setWebChromeClient(new SecureBrowserChromeClient(this, new BrowserFunction(this)));
		setWebViewClient(new SecureBrowserWebViewClient(this));

		setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Force dark applies only on API 29 and above, and only when the context resolves
        // night-mode resources.
        if (Build.VERSION.SDK_INT >= 29 && NightMode.isUsingNightModeResources(context)) {
            PlatformViewHelper.enableForceDark(webSettings);
        }

		SecureBrowserJsBridge autoFillProvider = this.autoFillHelper;
		// Page scripts reach the bridge through window.AndroidJS.
		addJavascriptInterface(new AutoFillJsInterface(autoFillProvider), "AndroidJS");

		// 130 is View.FOCUS_DOWN.
		requestFocus(130);
	}

	// A static helper: the DAO chain runs on io, and the result goes to a ResultObserver built
	// with the given view on the main thread. The numbers 17 and 9 are case selectors for those
	// classes.
	public static void fetchAndLoadCredentials(SecureBrowserWebView webView, String secureItemId, String url) {
		SecureItemDataDao.createFactory().b(new MultiCaseCallback(17, secureItemId,url)).h(Schedulers.io()).d(AndroidSchedulers.mainThread()).f(new ResultObserver(webView, webView.getContext(), 9));
	}

	// Reversing the words hides the mobile markers in the user agent so sites serve the desktop layout.
	public final void setDesktopMode(boolean z) {
		// Both directions use plain replace, so calling with true twice changes nothing more, and
		// false restores the text. For example, "Linux; Android 13 ... Mobile Safari" becomes
		// "Linux; diordnA 13 ... eliboM Safari" and back again.
		getSettings().setUserAgentString(z ? getSettings().getUserAgentString().replace("Mobile", "eliboM").replace("Android", "diordnA") : getSettings().getUserAgentString().replace("eliboM", "Mobile").replace("diordnA", "Android"));

		// Desktop mode turns on the wide viewport, overview scaling and zoom together, and turning
		// it off disables all of them.
		getSettings().setUseWideViewPort(z);

		getSettings().setLoadWithOverviewMode(z);

        getSettings().setSupportZoom(z);
        getSettings().setBuiltInZoomControls(z);
	}

	public final void autoFillForm(JsFormType formType, String payload, String clientCallback) {
        // A null form type opens or closes the keyboard through the fragment instead of filling a
        // form.
        if (formType == null) {
            ((SecureBrowserFragment) this.browserStatusListener).toggleKeyboard();
        } else {
            EmitterSource obj = new EmitterSource(11);
            // Reading the field makes sure re1 is initialized before the chain is built.
            int initialized = re1.a;
            // The callback name, form type and payload go to FormCallback, which runs on the main
            // thread once the io work is done.
            new we1(obj,0).b(new BrowserFunction(this)).h(Schedulers.io()).d(AndroidSchedulers.mainThread()).f(new FormCallback(this, this.context, clientCallback, formType, payload));
        }
	}

	@Override
	public final void goBack() {
		super.goBack();
		// Navigating back drops the item attached for autofill, so the page that comes back has no
		// item to fill.
		this.autoFillHelper.currentItem = null;
	}

	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
        ScriptEngine scriptEngine = this.autoFillHelper.bridge;
        // After a release the runtime is set to null, so a second detach skips it. A release that
        // throws is logged, and the runtime is still cleared.
        if ((V8) (scriptEngine.runtime) != null) {
            try {
                ((V8) (scriptEngine.runtime)).release(true);
            } catch (Exception e) {
                Logger2.logException(e);
            }
            scriptEngine.runtime = null;
        }
	}

	@Override
	public final void reload() {
		super.reload();
		// As with goBack, a reload leaves no item attached for autofill.
		this.autoFillHelper.currentItem = null;
	}

    public void setAutoFillingSecureItem(SecureItem item) {
        this.autoFillHelper.currentItem = item;
        // A non-null item forces the login form type; a null item clears the item and leaves
        // formType as it was.
        if (item != null) {
            this.autoFillHelper.formType = JsFormType.LOGIN_FORM;
        }
    }

	public void setOnBrowserStatusListener(FragmentHandle fragment) {
		this.browserStatusListener = fragment;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
