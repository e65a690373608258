package unnamed;

import android.app.Activity;

import com.google.common.base.Function;

/**
 * Small callbacks of several screens, the kind picking the body: 8 leaves a screen whose changes
 * the user chose to discard, 20 maps each element through the given function (Guava's view of
 * it), 23 is the history password field's listener, holding the entry whose reveals are tracked.
 */
public final class ActivityCallback implements DialogCallback, Function<Object, Object>, PasswordViewListener {
    public final Object item;
    public final int kind;

    public ActivityCallback(Object item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onConfirm() {
        // kind 8: the changes are dropped, so the screen closes without saving
        ((Activity) item).finish();
    }

    @Override
    public Object apply(Object input) {
        // kind 20
        return ((SingleArgFunction) item).invoke(input);
    }
}
