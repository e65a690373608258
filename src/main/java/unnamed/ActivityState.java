/*
 * Holds a delay, a session object and an activity object. One constructor takes all three; the
 * other takes a MainActivity and uses the app component's preference store as the session.
 */
package unnamed;

import com.dalmetix.android.app.App;
import com.dalmetix.android.ui.main.MainActivity;

public final class ActivityState
{
    public long delayMillis;
    public final Object session;
    public final Object activity;

    public ActivityState(long delayMillis, Object session, Object activityLaunchHandler) {
        this.delayMillis = delayMillis;
        this.session = session;
        // The third argument is cast to PasswordHash, so any other type throws ClassCastException
        // here.
        this.activity = (PasswordHash) activityLaunchHandler;
    }

    /**
     * delayMillis is not assigned here, so it keeps the default of 0.
     */
    public ActivityState(MainActivity mainActivity) {
        App app = App.instance;
        PreferenceStore preferenceStore = (PreferenceStore) AppComponentProvider.component().preferenceStoreProvider.get();

        this.session = preferenceStore;
        this.activity = mainActivity;
    }

}
