package unnamed;

import android.content.Context;

/**
 * A stream subscriber tied to a context (a screen or a service): values go to the handler a
 * subclass overrides, a failure is shown as {@link AsyncLoader} shows it. Used as is, it only
 * runs the stream for its side effects.
 */
public class ContextSubscriber extends AsyncLoader<Object> {

    public ContextSubscriber(Context context) {
        this(context, 0);
    }

    public ContextSubscriber(Context context, int kind) {
        super(context, kind);
    }
}
