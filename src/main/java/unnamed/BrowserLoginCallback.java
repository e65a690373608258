package unnamed;

import android.webkit.ValueCallback;

import com.dalmetix.android.database.beans.SecureItem;

/**
 * Receives the fill message the page script built for the chosen items and sends it back to the
 * page, which fills the form with it.
 */
public final class BrowserLoginCallback implements ValueCallback<String> {
    public final SecureBrowserJsBridge bridge;
    public final boolean siteLogin;
    public final SecureItem siteItem;

    public BrowserLoginCallback(SecureBrowserJsBridge bridge, boolean siteLogin, SecureItem siteItem) {
        this.bridge = bridge;
        this.siteLogin = siteLogin;
        this.siteItem = siteItem;
    }

    @Override
    public void onReceiveValue(String message) {
        // The page answers "null" when its script is not (yet) on the page: nothing to fill then.
        if (message == null || message.equals("null")) {
            return;
        }
        if (siteLogin) {
            Logger2.debug("fill login of " + siteItem.getName());
        }
        bridge.sendToJs(message);
    }
}
