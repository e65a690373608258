package com.dalmetix.android.ui.accessibility;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.dalmetix.android.ui.auth.SignUpJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import stubs.device.Device;
import stubs.device.DeviceRunner;
import stubs.device.SystemServices;

/** The quick-settings tile starts the accessibility autofill: its widget over another app, or the way to turn it on. */
@RunWith(DeviceRunner.class)
public class AutofillTileJobTest {
    @Test
    public void theTileBringsTheWidgetOrAsksToTurnTheServiceOn() throws Exception {
        Device device = SignUpJobTest.signUp("hal@mail.example", "Hal-Secret-2034").back().tap("Close").tap("No").tap("Finished");
        SystemServices system = new SystemServices(device);

        // The accessibility service is off: the tile posts a notification that leads to its setup.
        system.tapTile();
        Notification notification = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class))
                .getAllNotifications().get(0);
        assertEquals("Autofill turned off in system settings", notification.extras.getString(Notification.EXTRA_TEXT));
        device.startFromSystem(notification.contentIntent, new Intent());
        assertEquals(SetupAccessibilityActivity.class, device.activity().getClass());

        // On: the widget closed over another app's sign-in screen comes back with the tile.
        device.back().openApp("com.example.mail");
        system.accessibilityEvent().tap("Use DalmeTix").tap("Keyboard").tap("dg_sr_iv_close");
        assertEquals("[(Email), (Password)]", device.texts().toString());
        system.tapTile().tap("Use DalmeTix");
        assertEquals("Fill login with", device.texts().get(0));
    }
}
