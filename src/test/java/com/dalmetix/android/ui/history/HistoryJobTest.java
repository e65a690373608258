package com.dalmetix.android.ui.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalmetix.android.beans.SecureItemProperties;
import com.dalmetix.android.database.beans.History;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.bll.SecureItemBll;
import com.dalmetix.android.ui.auth.SignInJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.device.Device;
import stubs.device.DeviceRunner;
import unnamed.HistoryDao;
import unnamed.SecureDatabaseHelper;

/** J28: Settings > General > History lists the logins whose password was changed, with the old password kept. */
@RunWith(DeviceRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HistoryJobTest {
    @Test
    public void changedPasswordGoesToHistory() throws Exception {
        Device device = SignInJobTest.signIn(new Device().start(), "hal@mail.example", "Hal-Secret-2031");
        // Logins saved as the app saves them (the secure browser's save-login path); Bank's password is then changed
        // as the item editor saves it.
        SecureItemBll items = new SecureItemBll(SecureDatabaseHelper.getInstance());
        SecureItem bank = items.createWebsiteItem("Bank", "https://bank.example", "hal", "hunter2", null, null);
        items.createWebsiteItem("Mail", "https://mail.example", "hal", "Mail-Secret-2031", null, null);
        SecureItemProperties changed = new SecureItemProperties();
        changed.setString("username", "hal");
        changed.setString("password", "Bank-Secret-2031");
        items.saveItem(bank, changed, false);

        device.show("j28-main").tap("Menu").show("j28-drawer").tap("Settings").tap("General").tap("History");
        assertEquals(HistoryActivity.class, device.activity().getClass());
        device.waitForText("Bank").show("j28-1");
        assertTrue(device.texts().contains("Password history"));
        assertFalse(device.texts().contains("Mail"));
        assertEquals("hunter2", ((History) new HistoryDao(SecureDatabaseHelper.getInstance())
                .findActiveItemsByIdentifier("password").get(0)).getValue());
    }
}
