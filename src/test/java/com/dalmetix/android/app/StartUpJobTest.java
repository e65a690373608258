package com.dalmetix.android.app;

import static com.dalmetix.android.ui.auth.SignInJobTest.createAccount;
import static com.dalmetix.android.ui.auth.SignInJobTest.lastCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.dalmetix.android.ui.auth.activity.SignInActivity;
import com.dalmetix.android.ui.auth.activity.VerificationActivity;
import com.dalmetix.android.ui.main.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import stubs.device.Device;
import stubs.device.DeviceRunner;

/** J01: the app starts on the sign-in screen; once signed in, going to the background schedules the v6 sync. */
@RunWith(DeviceRunner.class)
public class StartUpJobTest {
    @Test
    public void startsOnSignInAndSchedulesTheSyncInTheBackground() throws Exception {
        Device device = new Device().start();
        assertEquals(SignInActivity.class, device.activity().getClass());
        device.home();
        assertTrue(syncWork().isEmpty());

        device.start();
        createAccount("jo@mail.example", "correct horse battery");
        device.type("Email", "jo@mail.example").type("Password", "correct horse battery").tap("Sign in");
        device.waitFor(VerificationActivity.class).type("ac_vr_code", lastCode("jo@mail.example")).tap("ac_vr_button_next");
        device.waitFor(MainActivity.class).home();
        List<WorkInfo> work = syncWork();
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
    }

    private static List<WorkInfo> syncWork() throws Exception {
        return WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork("v6_sync").get();
    }
}
