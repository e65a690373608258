package com.dalmetix.android.v6.ui.sharing.activity;

import static org.junit.Assert.assertTrue;

import com.dalmetix.android.ui.share.ShareNewJobTest;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.device.Device;
import stubs.device.DeviceRunner;

/** J33: the owner opens the share from the share center with its name, items and recipients (stopping it is not yet checked: see the report). */
@RunWith(DeviceRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareEditJobTest {
    @Test
    public void ownerOpensTheShare() throws Exception {
        Device device = ShareNewJobTest.shareLogin().back().waitFor(1000);
        device.tap("Menu").waitFor(1000).show("j33-drawer").tap("Share center").waitForText("Mail for Rob");
        device.tap("Mail for Rob").waitFor(ShareEditActivityV6.class).waitFor(2000).show("j33-1");
        assertTrue(device.texts().containsAll(Arrays.asList("Mail for Rob", "1 Items", "Mail login", "1 Recipients", "rob@mail.example", "Read only")));

    }
}
