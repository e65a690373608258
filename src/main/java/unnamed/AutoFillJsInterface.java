package unnamed;

import android.webkit.JavascriptInterface;

/**
 * The page script's way back to the app ("AndroidJS" in the page): each message it posts is
 * logged with its secrets masked and kept as the bridge's last message.
 */
public final class AutoFillJsInterface {
    public final SecureBrowserJsBridge autoFillProvider;

    public AutoFillJsInterface(SecureBrowserJsBridge autoFillProvider) {
        this.autoFillProvider = autoFillProvider;
    }

    @JavascriptInterface
    public void postMessage(String message) {
        Logger2.debug("message from js: " + SecureBrowserJsBridge.hidePasswords(message));
        autoFillProvider.lastMessage = message;
    }
}
