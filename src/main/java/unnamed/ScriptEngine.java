package unnamed;

import android.content.Context;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * The script runtime of the secure browser's autofill: a J2V8 runtime (runtime, made on first use
 * and released when the web view is detached) that runs source once before any method call, and
 * the page's own script, whose functions evaluate calls in the web view.
 */
public final class ScriptEngine {
    public final Context context;
    public final WebView view;
    public Object runtime;
    public String source;

    public ScriptEngine(Context context, WebView webView) {
        this.context = context;
        this.view = webView;
    }

    /** Calls the page script's function with the arguments as strings; its result (JSON) goes to callback. */
    public void evaluate(WebView view, ValueCallback<String> callback, String function, Object[] args) {
        StringBuilder call = new StringBuilder(function).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                call.append(',');
            }
            call.append(args[i] == null ? "null" : JSONObject.quote(String.valueOf(args[i])));
        }
        view.evaluateJavascript(call.append(");").toString(), callback);
    }
}
