/*
 * Tears down a signed-in session and sends the user back to sign-in. onUserUnauthorized marks the
 * local database for deletion and clears stored identity, then calls clearAuthAndSignIn. That
 * method clears session data, resets analytics and starts SignInActivity. The static initFlagAuth
 * makes both entry points return early once one run has begun. Dependencies arrive from the
 * service locator as untyped fields and are cast at each use.
 */
package unnamed;

import android.content.Context;
import android.webkit.CookieManager;

import com.dalmetix.android.app.App;
import com.dalmetix.android.http.exception.ApiId412Exception;
import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.ui.auth.activity.SignInActivity;
import com.dalmetix.android.ui.profile.Profiles;
import com.dalmetix.android.ui.securebrowser.SecureBrowserFragment;


/**
 * Executes actions which must be performed during user logout
 */
public final class SessionCleaner {

    /**
     * Set once clearing starts and never reset in this class, so a later unauthorized error in the
     * same process does nothing.
     */
    public static volatile boolean initFlagAuth = false;

    public final Object context;
    public Object database;
    public Object syncManager;
    public Object databaseManager;
    public Object keyStore;
    public Object preferences;
    public Object preferencesProvider;
    public Object analytics;
    /**
     * Stays null unless onUserUnauthorized ran first, so sign-in can be started without an error.
     */
    public Object unauthorizedError;
    public boolean databaseResetNeeded = false;

    public SessionCleaner(Context context) {
        this.context = context;

        // inject dependencies
        final App app = App.instance;
        AppServiceLocator component = AppComponentHolder.component();
        preferencesProvider = component.tokenLazy.get();
        preferences = component.accountApiLazy.get();
        databaseManager = component.sharedPrefsLazy.get();
        syncManager = component.userSessionLazy.get();
        analytics = component.settingsLazy.get();
        keyStore = component.storeLazy.get();
        database = component.getDatabase();
    }

    public void onUserUnauthorized(ApiId412Exception error) {
        // Stored before the guard, so the latest error is kept even when the rest of the handling
        // is skipped.
        this.unauthorizedError = error;
        Logger2.log("userUnauthorized");
        if (initFlagAuth) {
            Logger2.log("skip unauthorized logic because auth is already in progress");
            return;
        }
        this.databaseResetNeeded = true;
        ((PreferenceStore) preferences).putUserValue(MemoryStore.INSTANCE.EMAIL, null);
        ((PreferenceStore) preferences).putString("INSTALLATION_UUID", null);
        MemoryStore.INSTANCE.clearDeviceInfo();
        clearAuthAndSignIn();
    }

    public void clearAuthAndSignIn() {
        Logger2.log("clearAuthAndGoToSignIn");
        if (initFlagAuth) {
            Logger2.log("skip clear auth logic because user already restarted process");
            return;
        }
        // Set before any clearing starts, so a repeat call made while the steps below run is
        // skipped.
        initFlagAuth = true;

        clearSessionData();

        // reset analytics
        ((Analytics) analytics).client.reset();

        // navigate to log in screen
        ApiErrorResult result = new ApiErrorResult();
        result.apiError = (ApiId412Exception) unauthorizedError;
        SignInActivity.startActivity((Context) context, result.apiError);
    }

    public void clearSessionData() {

        ((Store) keyStore).remove(MemoryStore.INSTANCE.EMAIL);
        Profiles.INSTANCE.clear();

        ((SyncScheduler) preferencesProvider).stopAllSyncs();

        // A failure in any reset step is logged and swallowed, so memory, the browser URL and
        // cookies are still cleared; resetRequested is set only when every step before it
        // succeeded.
        try {
            if (databaseResetNeeded) {

                ((PrefsRepository) databaseManager).clearAll();

                ((AuthV6Store) syncManager).clear2();

                SecureDatabaseHelper.getInstance().deleteDatabase();

                DatabaseState.resetRequested = true;
            }
        } catch (Exception e) {
            Logger2.logError(e);
        }

        // clear auth data from memory
        MemoryStore.INSTANCE.clearAuth();

        SecureBrowserFragment.lastLoadedUrl = null;

        // remove cookies
        try {
            // Has its own try, so a CookieManager failure is logged with context and does not
            // escape to the caller.
            CookieManager.getInstance().removeAllCookies(null);
        } catch (Exception e) {
            Logger2.logErrorWithContext(e, "removeAllCookies");
        }
    }
}
