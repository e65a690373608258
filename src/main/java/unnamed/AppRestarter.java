package unnamed;

import android.content.Context;
import android.content.Intent;

/** Starts the app again from its launcher screen, in a fresh task. */
public final class AppRestarter {
    public final Context context;

    public AppRestarter(Context context) {
        this.context = context;
    }

    public void restart() {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
