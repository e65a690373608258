package unnamed;

import com.google.common.base.Optional;
import com.dalmetix.android.database.bll.SecureItemBll;
import com.dalmetix.android.ui.securebrowser.view.SecureBrowserWebView;

import io.reactivex.functions.Function;

/**
 * The saved items for the page the secure browser shows (found by its domain), as the form
 * handling takes them: an Optional list, absent when the page has no address.
 */
public final class BrowserFunction implements Function<SecureItemBll, Object> {
    public final SecureBrowserWebView webView;

    public BrowserFunction(SecureBrowserWebView webView) {
        this.webView = webView;
    }

    @Override
    public Object apply(SecureItemBll bll) {
        try {
            String url = webView.defaultUrl;
            String domain = url == null ? null : UrlUtils.normalizeDomain(url);
            return Result2.just(domain == null ? Optional.absent() : Optional.of(bll.search(domain)));
        } catch (Exception e) {
            return Result2.error(e);
        }
    }
}
