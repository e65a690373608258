package com.dalmetix.android.ui.auth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dalmetix.android.sync.SyncJobTest;
import com.dalmetix.android.sync.event.error.UpdateAppEvent;
import com.dalmetix.android.sync.exception.DowngradeDatabaseException;
import com.dalmetix.android.ui.auth.SignInJobTest;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.device.Device;
import stubs.device.DeviceRunner;

/** Play has a newer version and this one is more than 30 days old: the app opens Play's forced (immediate) update at its start. */
@RunWith(DeviceRunner.class)
public class ForcedUpdateJobTest {
    @Test
    public void staleVersionStartsTheImmediateUpdate() throws Exception {
        FakeAppUpdateManager play = (FakeAppUpdateManager) AppUpdateManagerFactory.create(RuntimeEnvironment.getApplication());
        play.setUpdateAvailable(Integer.MAX_VALUE, AppUpdateType.IMMEDIATE);
        play.setClientVersionStalenessDays(31);
        Device device = new Device().start().show("j13-start");
        assertEquals(SignInActivity.class, device.activity().getClass());
        assertTrue(play.isImmediateFlowVisible());
        assertFalse(play.isConfirmationDialogVisible());

        // Signed in, a sync that meets a vault of a newer version asks for the update once, and keeps it for later screens.
        SignInJobTest.signIn(device, "upd@mail.example", "Upd-Secret-2031");
        int shown = ShadowDialog.getShownDialogs().size();
        SyncJobTest.syncEndsIn(device, new DowngradeDatabaseException("newer vault"));
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        assertTrue(device.settle().show("j13-sync").texts().contains("Update required"));
        assertNotNull(EventBus.getDefault().getStickyEvent(UpdateAppEvent.class));
    }
}
