package unnamed;

import android.app.Activity;

/** Counts the taps on the update dialog's button. */
public final class UpdateAnalytics {
    private final Activity activity;

    public UpdateAnalytics(Activity activity) {
        this.activity = activity;
    }

    public void track() {
        AppComponentHolder.getComponent().analyticsProvider.get().logEvent("Update", activity.getClass().getSimpleName());
    }
}
