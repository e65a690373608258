/*
 * Stands in for J2V8's com.eclipsesource.v8.V8 (com.eclipsesource.j2v8:j2v8), whose V8 engine is
 * native only. Scripts run on Mozilla Rhino (org.mozilla:rhino), interpreted, at the ES6 language
 * level; the global scope lives as long as the runtime, as a V8 isolate's does.
 */
package com.eclipsesource.v8;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ScriptableObject;

public class V8 {
    private ScriptableObject scope;

    private V8() {
    }

    public static V8 createV8Runtime() {
        V8 runtime = new V8();
        try (Context context = enter()) {
            runtime.scope = context.initStandardObjects();
        }
        return runtime;
    }

    public void executeVoidScript(String script) {
        execute(script);
    }

    /** The script's value, which must be a string. */
    public String executeStringScript(String script) {
        Object result = execute(script);
        if (!(result instanceof CharSequence)) {
            throw new IllegalStateException("script result is not a string: " + Context.toString(result));
        }
        return result.toString();
    }

    public void release(boolean reportMemoryLeaks) {
        scope = null;
    }

    private Object execute(String script) {
        if (scope == null) {
            throw new IllegalStateException("V8 runtime released");
        }
        try (Context context = enter()) {
            return context.evaluateString(scope, script, "script", 1, null);
        }
    }

    private static Context enter() {
        Context context = Context.enter();
        context.setInterpretedMode(true);
        context.setLanguageVersion(Context.VERSION_ES6);
        return context;
    }
}
