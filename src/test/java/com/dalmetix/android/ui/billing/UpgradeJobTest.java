package com.dalmetix.android.ui.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalmetix.android.database.beans.SubscriptionType;
import com.dalmetix.android.http.exception.ApiId630Exception;
import com.dalmetix.android.sync.SyncJobTest;
import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.ui.auth.SignInJobTest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubs.device.Device;
import stubs.device.DeviceRunner;
import stubs.device.PlayBilling;
import unnamed.SecureDatabaseHelper;
import unnamed.SubscriptionBll;

/**
 * A free account's drawer banner and Settings > Upgrade now show Play's prices; leaving Play's sheet unpaid changes
 * nothing, and even a paid purchase (only this test lets Play's user pay) upgrades nothing until the server validates
 * it, which it refuses: the licence check stays.
 */
@RunWith(DeviceRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UpgradeJobTest {
    @Test
    public void purchasesUpgradeOnlyWhatTheServerValidates() throws Exception {
        Device device = SignInJobTest.signIn(new Device().start(), "una@mail.example", "Una-Secret-2031");
        SubscriptionType plan = new SubscriptionBll(SecureDatabaseHelper.getHelper()).getSubscription(MemoryStore.INSTANCE.EMAIL).getType();
        // Emergency access needs a premium plan: each tap on its setup asks for the upgrade again once the ask was closed.
        device.tap("Menu").waitFor(1000).tap("Emergency").tap("Set up emergency access").back().tap("Set up emergency access").show("j34-upgrade");
        assertTrue(device.texts().contains("Upgrade required"));
        assertEquals(UpgradeActivity.class, device.tap("Upgrade now").activity().getClass());
        device.back().tap("Menu").waitFor(1000).tap("Passwords");
        List<String> drawer = device.show("j44-main").tap("Menu").show("j44-drawer").texts();
        // The drawer's foot is the upgrade banner; its tap opens the upgrade screen.
        assertEquals("Upgrade now", drawer.get(drawer.size() - 1));
        assertEquals(UpgradeActivity.class, device.tap("Upgrade now").activity().getClass());
        device.back().tap("Settings").tap("Upgrade now").waitForText("$74.99").show("j44-upgrade");
        assertEquals(UpgradeActivity.class, device.activity().getClass());
        List<String> prices = device.texts();
        assertTrue(prices.containsAll(List.of("$29.99 a year", "1 year ", "$25.00 a year", "3 years ", "Best value", "$74.99")));

        // Play's sheet left unpaid: nothing happens.
        device.tap("fr_upgr_btn_1_year").show("j44-unpaid");
        assertEquals(prices, device.texts());
        PlayBilling.paid = true;
        // Paid in Play, the purchase goes to the server ("Loading"), which refuses it.
        String refused = "code: 400\nid: 637\nmessage: The purchase could not be validated";
        device.tap("fr_upgr_btn_3_year").waitForText(refused).show("j44-refused");
        assertTrue(device.texts().contains(refused));
        // The account keeps its plan: no premium without the server's word.
        assertEquals(plan, new SubscriptionBll(SecureDatabaseHelper.getHelper()).getSubscription(MemoryStore.INSTANCE.EMAIL).getType());

        // A sync that finds the account expired asks for the upgrade once; the app still answers.
        int shown = ShadowDialog.getShownDialogs().size();
        SyncJobTest.syncEndsIn(device, new ApiId630Exception("expired"));
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        assertTrue(device.settle().show("j44-expired").texts().contains("Upgrade required"));
    }
}
