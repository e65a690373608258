package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dalmetix.android.ui.securebrowser.SecureBrowserFragment;
import com.dalmetix.android.ui.securebrowser.view.SecureBrowserWebView;

/**
 * Load progress and page icons of the secure browser: the screen's progress bars follow the
 * load, the web view keeps the icon (the create-account popup shows it).
 */
public final class SecureBrowserChromeClient extends WebChromeClient {
    public final SecureBrowserWebView webView;
    /** The page's items lookup of the same web view. */
    public final BrowserFunction browserFunction;

    public SecureBrowserChromeClient(SecureBrowserWebView webView, BrowserFunction browserFunction) {
        this.webView = webView;
        this.browserFunction = browserFunction;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (webView.browserStatusListener instanceof SecureBrowserFragment) {
            ((SecureBrowserFragment) webView.browserStatusListener).updateProgress(newProgress);
        }
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
        webView.favicon = icon;
    }
}
