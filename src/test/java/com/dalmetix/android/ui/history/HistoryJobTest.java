package com.dalmetix.android.ui.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalmetix.android.sync.SyncJobTest;
import com.dalmetix.android.beans.SecureItemProperties;
import com.dalmetix.android.database.beans.History;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.bll.SecureItemBll;
import com.dalmetix.android.activity.AddItemJobTest;
import com.dalmetix.android.activity.SecureItemActivity;
import com.dalmetix.android.ui.auth.SignInJobTest;
import com.dalmetix.android.ui.secure_item.ViewSecureItemActivity;
import com.dalmetix.android.v6.ui.history.items.HistoryV6Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.device.Device;
import stubs.device.DeviceRunner;
import unnamed.HistoryDao;
import unnamed.SecureDatabaseHelper;

/**
 * Settings > General > History lists the logins whose password was changed, with the old password kept; an
 * item's own history (its editor's history icon) lists its old password.
 */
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

        // An item's own (v6) history: a login whose password is changed in its editor once the first v6 sync has put
        // it on the server lists the old password behind the editor's history icon.
        device.back().back().tap("Menu").show("j28-back").tap("Passwords");
        AddItemJobTest.addLogin(device.tap("ac_mn_fab").tap("Website"), "Shop login");
        SyncJobTest.waitForSync(device).tap("Shop login").waitFor(ViewSecureItemActivity.class).tap("Edit").waitFor(SecureItemActivity.class);
        device.type("vw_pg_edit_text", "Heron-Lantern-43").tap("Save").waitFor(ViewSecureItemActivity.class);
        device.tap("Edit").waitFor(SecureItemActivity.class).tap("vw_pg_ic_history").waitFor(HistoryV6Activity.class);
        device.waitForText("Shop login").show("j28-item");
        device.tap("Shop login").tap("Password visibility").show("j28-item-old");
        assertTrue(device.texts().contains("Kestrel-Lantern-42 (Password)"));

        // The popup's Delete removes the entry from the list.
        device.tap("Delete").waitFor(2000).show("j28-item-deleted");
        assertFalse(device.texts().contains("Shop login"));
    }
}
