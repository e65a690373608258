package unnamed;

import android.content.Context;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONArray;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The script runtime of the secure browser's autofill: a J2V8 runtime (runtime, made on first use
 * and released when the web view is detached) that runs source (the asset js/autofill-engine.js)
 * once before any method call. Calls run one at a time on the engine's own thread (a V8 runtime
 * belongs to the thread that made it); their results come back on the web view's thread.
 */
public final class ScriptEngine {
    public final Context context;
    public final WebView view;
    public Object runtime;
    public String source;
    private final ExecutorService thread = Executors.newSingleThreadExecutor();

    public ScriptEngine(Context context, WebView webView) {
        this.context = context;
        this.view = webView;
        this.source = AssetFileReader.readText(context, "js/autofill-engine.js");
    }

    /**
     * Calls the engine's function with the arguments as one string, the JSON array of their
     * texts; its result (JSON) goes to callback.
     */
    public void evaluate(WebView view, ValueCallback<String> callback, String function, Object[] args) {
        JSONArray arguments = new JSONArray();
        for (Object arg : args) {
            arguments.put(arg == null ? null : String.valueOf(arg));
        }
        ResultCallback result = value -> view.post(() -> callback.onReceiveValue(value));
        thread.execute(new DispatchTask(this, function, new StringBuilder(arguments.toString()), result, 0));
    }
}
