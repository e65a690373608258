/*
 * Lets only one click through at a time across every subclass instance: the static flag closes on
 * the first click, and the shared runnable is queued on the main looper before the subclass
 * handler runs.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * prevent multiple click on items
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
    public static final PostedRunnable clickAction = new PostedRunnable(1);
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static boolean clickEnabled = true;

    @Override
    public final void onClick(View view) {
        if (clickEnabled) {
            clickEnabled = false;
            mainHandler.post(clickAction);
            onDebouncedClick(view);
        }
    }

    public abstract void onDebouncedClick(View view);
}
