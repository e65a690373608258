package com.dalmetix.android.ui.dialog.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalmetix.android.ui.main.MainActivity;
import com.dalmetix.android.ui.share.ShareNewJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.device.Device;
import stubs.device.DeviceRunner;

/** After a share is saved (the v5 share service), the main screen asks whether the user loves the app; yes opens the app's store page. */
@RunWith(DeviceRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RateJobTest {
    @Test
    public void ratePromptAfterShare() throws Exception {
        Device device = ShareNewJobTest.shareLogin(true).back().waitFor(MainActivity.class).waitForText("Do you love DalmeTix").show("j52-rate");
        assertTrue(device.texts().contains("Do you love DalmeTix"));
        device.tap("Yes").waitFor(1000);
        String store = device.outside().get(device.outside().size() - 1);
        assertEquals("market://details?id=com.dalmetix.android", Intent.parseUri(store, 0).getDataString());
        assertFalse(device.texts().contains("Do you love DalmeTix"));
    }
}
