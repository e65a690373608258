package unnamed;

import android.app.Activity;
import android.content.Context;

/** Rebuilds the screen so it shows the newly chosen language. */
public final class ActivityRestarter {
    private ActivityRestarter() {
    }

    public static void restart(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).recreate();
        }
    }
}
