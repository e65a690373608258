package unnamed;

import android.content.Context;

/** Records that the user went to the store to update (analytics are not sent from this build; the step is logged). */
public final class UpdateAnalytics {
    private final Context context;

    public UpdateAnalytics(Context context) {
        this.context = context;
    }

    public void track() {
        AppLog.logInfo("Update App: store opened from " + context.getClass().getSimpleName());
    }
}
