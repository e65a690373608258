package unnamed;

import android.content.Context;
import android.content.Intent;

/** Whether some activity on the device can handle an intent, so starting it will not fail. */
public final class IntentChecker {
    public final Context context;
    public final Intent intent;

    public IntentChecker(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    public boolean canResolve() {
        return intent.resolveActivity(context.getPackageManager()) != null;
    }
}
