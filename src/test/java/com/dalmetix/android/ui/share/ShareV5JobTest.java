package com.dalmetix.android.ui.share;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dalmetix.android.database.beans.ShareBatch;
import com.dalmetix.android.ui.main.MainActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.device.Device;
import stubs.device.DeviceRunner;
import unnamed.SecureDatabaseHelper;

/** With "Sharing v5" on: the share is posted through the v5 share service and kept (its batch with the server's uuid), so the share center lists it. */
@RunWith(DeviceRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareV5JobTest {
    @Test
    public void shareLoginThroughSharingV5() throws Exception {
        Device device = ShareNewJobTest.shareLogin(true).back().waitFor(MainActivity.class).waitForText("Do you love DalmeTix").tap("No")
                .tap("Menu").waitFor(1000).tap("Share center").waitForText("Mail for Rob").show("j32-v5");
        assertTrue(device.texts().containsAll(Arrays.asList("Items: Mail login", "Your permission: Owner")));
        // The batch kept for it has the server's uuid, which its receiver's message and a stop of the batch name.
        assertNotNull(SecureDatabaseHelper.getInstance().getDao(ShareBatch.class).queryForAll().get(0).getUuid());
    }
}
