package com.dalmetix.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalmetix.android.ui.auth.SignInJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.device.Device;
import stubs.device.DeviceRunner;
import unnamed.DeviceBll;
import unnamed.SecureDatabaseHelper;

/** Settings > General > Devices lists this phone and the account's other phone; a tap on the other one removes it. */
@RunWith(DeviceRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyDevicesJobTest {
    @Test
    public void otherDeviceIsListedAndRemoved() throws Exception {
        Device device = new Device().start();
        // The account is made on another phone, which the server knows as its first device.
        SignInJobTest.createAccountOnAnotherPhone("eve@mail.example", "Eve-Secret-2031");
        SignInJobTest.signInHere(device, "eve@mail.example", "Eve-Secret-2031").show("j30-main").tap("Menu").show("j30-drawer").tap("Settings").tap("General").tap("Devices");
        device.waitFor(MyDevicesActivity.class).waitForText("Other devices").show("j30-1");
        int rows = device.texts().size();
        assertEquals(2, new DeviceBll(SecureDatabaseHelper.getInstance()).getDevices().size());

        // The other phone's row (this phone's shows no date); Cancel keeps it.
        device.tap("it_od_date").tap("Cancel");
        assertEquals(rows, device.texts().size());
        device.tap("it_od_date").show("j30-2").tap("Delete").waitFor(2000).show("j30-3");
        assertEquals(rows - 1, device.texts().size());
        assertTrue(device.texts().contains("robolectric"));
        assertEquals(1, new DeviceBll(SecureDatabaseHelper.getInstance()).getDevices().size());
    }
}
