/*
 * Starts the app, checks the sign-in screen, and sends it home before any sign-in, when no unique
 * work named v6_sync may exist. After restarting and signing in, going home must leave that work
 * enqueued.
 */
package com.dalmetix.android.app;

import static com.dalmetix.android.ui.auth.SignInJobTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.dalmetix.android.ui.auth.activity.SignInActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import stubs.device.Device;
import stubs.device.DeviceRunner;

/** The app starts on the sign-in screen; once signed in, going to the background schedules the v6 sync. */
@RunWith(DeviceRunner.class)
public class StartUpJobTest {
    @Test
    public void startsOnSignInAndSchedulesTheSyncInTheBackground() throws Exception {
        Device device = new Device().start();
        assertEquals(SignInActivity.class, device.activity().getClass());
        device.home();
        assertTrue(syncWork().isEmpty());

        device.start();
        signIn(device, "jo@mail.example", "correct horse battery").home();
        List<WorkInfo> work = syncWork();
        // get(0) throws if nothing was scheduled, so an empty list fails here too.
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
    }

    private static List<WorkInfo> syncWork() throws Exception {
        // The future's get blocks until WorkManager answers; an empty list means no work under
        // that unique name.
        return WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork("v6_sync").get();
    }
}
