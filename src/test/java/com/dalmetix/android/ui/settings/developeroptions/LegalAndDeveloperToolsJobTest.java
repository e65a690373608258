package com.dalmetix.android.ui.settings.developeroptions;

import static org.junit.Assert.assertEquals;

import android.content.pm.ApplicationInfo;

import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.ui.auth.SignInJobTest;
import com.dalmetix.android.ui.securebrowser.SecureBrowserActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.device.Device;
import stubs.device.DeviceRunner;
import unnamed.SecureDatabaseHelper;

/**
 * On a debug build Settings > Developer tools creates test items (a folder of ten; after deleting everything, three
 * loose ones); Settings > Legal opens the terms of service in the app's browser.
 */
@RunWith(DeviceRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LegalAndDeveloperToolsJobTest {
    @Test
    public void legalPagesOpenAndDeveloperToolsCreateAndDeleteItems() throws Exception {
        // A debug build of the app, the only kind that shows the developer tools.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        Device device = SignInJobTest.signIn(new Device().start(), "dev@mail.example", "Dev-Secret-2031");
        device.show("j43-main").tap("Menu").show("j43-drawer").tap("Settings").tap("fr_st_developer_tools").show("j43-tools");
        device.tap("Create items").show("j43-create");
        assertEquals(List.of("Create Items", "dev", "1", "10", "Cancel", "OK"), device.texts());
        device.tap("OK").show("j43-created");
        assertEquals(11, SecureDatabaseHelper.getInstance().getDao(SecureItem.class).queryForEq("active", true).size());
        device.tap("Delete everything").tap("OK").show("j43-deleted");
        assertEquals(0, SecureDatabaseHelper.getInstance().getDao(SecureItem.class).queryForEq("active", true).size());
        // No folders: the items are created loose.
        device.tap("Create items").type("dg_do_folders_count", "0").type("dg_do_items_per_folder", "3").tap("OK").show("j43-loose");
        assertEquals(3, SecureDatabaseHelper.getInstance().getDao(SecureItem.class).queryForEq("active", true).size());

        device.back().tap("fr_st_legal").show("j43-legal");
        assertEquals(List.of("Legal", "Attributions", "Terms of service", "Privacy policy"), device.texts());
        device.tap("Terms of service").waitFor(SecureBrowserActivity.class).show("j43-terms");
        assertEquals("https://www.vendor.example/company/trust-center/master-terms-and-conditions/",
                device.activity().getIntent().getStringExtra("EXTRA_URL"));
    }
}
