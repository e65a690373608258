package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalmetix.android.ui.securebrowser.SecureBrowserFragment;
import com.dalmetix.android.ui.securebrowser.view.SecureBrowserWebView;

/**
 * Page loads of the secure browser: the web view keeps the page's address and icon, the screen
 * shows the load and the address, and a loaded page gets the autofill script.
 */
public final class SecureBrowserWebViewClient extends WebViewClient {
    public final SecureBrowserWebView webView;

    public SecureBrowserWebViewClient(SecureBrowserWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        webView.defaultUrl = url;
        webView.favicon = favicon;
        if (webView.browserStatusListener instanceof SecureBrowserFragment) {
            SecureBrowserFragment fragment = (SecureBrowserFragment) webView.browserStatusListener;
            fragment.handlePageLoadingStarted();
            fragment.onPageUrlChanged(url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.defaultUrl = url;
        webView.autoFillHelper.onUrlLoaded(url);
    }
}
