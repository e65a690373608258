package unnamed;

import android.content.Context;
import android.webkit.WebView;

/**
 * The script runtime of the secure browser's autofill: a J2V8 runtime (runtime, made on first use
 * and released when the web view is detached) that runs source once before any method call.
 */
public final class ScriptEngine {
    public final Context context;
    public final WebView webView;
    public Object runtime;
    public String source;

    public ScriptEngine(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }
}
