package com.dalmetix.android.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalmetix.android.database.bll.SecureItemBll;
import com.dalmetix.android.ui.auth.SignInJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.device.Device;
import stubs.device.DeviceRunner;
import unnamed.SecureDatabaseHelper;

/** The search of a section's menu finds the items whose name holds the typed text; a blank query clears the list. */
@RunWith(DeviceRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchJobTest {
    @Test
    public void searchFindsItemsByName() throws Exception {
        Device device = SignInJobTest.signIn(new Device().start(), "sam@mail.example", "Sam-Secret-2031");
        // Two logins saved as the app saves them (the secure browser's save-login path).
        SecureItemBll items = new SecureItemBll(SecureDatabaseHelper.getInstance());
        items.createWebsiteItem("Bank", "https://bank.example", "sam", "Bank-Secret-2031", null, null);
        items.createWebsiteItem("Mail", "https://mail.example", "sam", "Mail-Secret-2031", null, null);

        device.show("j26-main").tap("Menu").show("j26-drawer").tap("Secure notes").menu("Search");
        assertEquals(SearchActivity.class, device.activity().getClass());
        device.type("android:id/search_src_text", "ban").show("j26-1");
        assertTrue(device.texts().contains("Bank"));
        assertFalse(device.texts().contains("Mail") || device.texts().contains("Clear"));
        device.type("android:id/search_src_text", "").show("j26-2");
        assertFalse(device.texts().contains("Bank"));
    }
}
