/*
 * Stand-in for Google Play's in-app update service on the phone (stubs/device): Robolectric holds no Play Store, so
 * the library's AppUpdateManagerFactory hands out the library's own FakeAppUpdateManager, which answers as Play does
 * when no update is available. As the phone has one Play Store, every caller gets the same one: a test makes an update
 * available on it (setUpdateAvailable) and plays the user's answers to Play's screens.
 */
package stubs.device;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = AppUpdateManagerFactory.class, isInAndroidSdk = false)
public class PlayStore {
    private static FakeAppUpdateManager store;

    @Implementation
    public static synchronized AppUpdateManager create(Context context) {
        if (store == null) {
            store = new FakeAppUpdateManager(context.getApplicationContext());
        }
        return store;
    }
}
