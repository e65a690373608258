package com.dalmetix.android.v6.ui.settings.recycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dalmetix.android.sync.SyncJobTest;
import com.dalmetix.android.activity.AddItemJobTest;
import com.dalmetix.android.ui.auth.SignUpJobTest;
import com.dalmetix.android.ui.main.MainActivity;
import com.dalmetix.android.ui.secure_item.ViewSecureItemActivity;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.v6.api.api.SecureItemApi;

import java.util.Arrays;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import retrofit2.Response;
import stubs.device.Device;
import stubs.device.DeviceRunner;
import unnamed.AppComponentProvider;
import unnamed.DateParser;
import unnamed.DeviceBll;
import unnamed.RecycleBinRepository;
import unnamed.SecureDatabaseHelper;

/**
 * Three logins deleted in the editor wait in the recycle bin (Settings > Recycle bin): one is restored to the
 * vault, one deleted for good, the last goes when the bin is emptied; the days items are kept are set (365 kept, over it refused).
 */
@RunWith(DeviceRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecycleBinJobTest {
    @Test
    public void restoreDeleteEmptyAndRetentionDays() throws Exception {
        Device device = SignUpJobTest.signUp("rob@mail.example", "Rob-Secret-2031").back().tap("Close").tap("No").tap("Finished");
        String[] names = {"Mail login", "Bank login", "Shop login"};
        for (String name : names) {
            AddItemJobTest.addLogin(device.tap("ac_mn_fab").tap("Website"), name);
        }
        // The app's sync, 10 s (real time) after the last change, puts the new logins on the server first.
        SyncJobTest.waitForSync(device);
        for (String name : names) {
            device.tap(name).waitFor(ViewSecureItemActivity.class).menu("Delete").tap("Delete").waitFor(MainActivity.class);
        }
        device.show("j40-main").tap("Menu").show("j40-drawer").tap("Settings").tap("Backup");
        // The signed-up phone's sync (its backup) dated this phone's device row, shown as its last backup.
        DateTime synced = new DeviceBll(SecureDatabaseHelper.getInstance()).getCurrentDevice().getLastBackupDate();
        assertTrue(device.texts().contains("Last backup " + DateParser.formatDateTime(device.activity(), synced)));
        device.back().tap("Recycle bin");
        // The bin lists what the app's sync has recycled in the v6 vault; it reloads after each sync.
        for (String name : names) {
            device.waitForText(name);
        }
        device.waitFor(1000).show("j40-bin");
        assertTrue(device.texts().containsAll(Arrays.asList(names)));
        // Restored right after a sync ends: a sync running meanwhile would store the login as deleted again.
        SyncJobTest.waitForSync(device).tap("Mail login").tap("Restore").waitFor(1000).show("j40-restored");
        assertFalse(device.texts().contains("Mail login"));
        // The restored login is back in the vault after the next sync maps it there; the other two are not.
        SyncJobTest.waitForSync(device).back().tap("Menu").show("j40-drawer2").tap("Passwords").waitForText("Mail login").show("j40-vault");
        assertTrue(device.texts().contains("Mail login"));
        assertFalse(device.texts().contains("Bank login") || device.texts().contains("Shop login"));
        device.tap("Menu").show("j40-drawer3").tap("Settings").tap("Recycle bin").waitForText("Bank login");
        device.tap("Bank login").tap("Delete").waitFor(1000).show("j40-one-left");
        assertEquals(Arrays.asList(false, true), Arrays.asList(device.texts().contains("Bank login"), device.texts().contains("Shop login")));
        device.menu("Empty recycle bin").tap("Yes").waitFor(1000).show("j40-empty");
        assertTrue(device.texts().contains("Empty"));
        // Deleted for good, they stay off the server: the syncs after (the first still hears of the deletions) do not
        // post them again as new items.
        SyncJobTest.waitForSync(SyncJobTest.waitForSync(device));
        SecureItemApi api = (SecureItemApi) AppComponentProvider.get().secureItemApiLazy.get();
        for (String name : new String[]{"Bank login", "Shop login"}) {
            String id = SecureDatabaseHelper.getInstance().getDao(SecureItem.class).queryForEq("name", name).get(0).getId();
            assertEquals(404, ((Response<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> api.get(id, c))).code());
        }

        // A number too large for an int is ignored, and the dialog stays open.
        device.menu("Settings").type("drb_et_days", "99999999999").tap("Save");
        assertNull(((TextView) device.find("drb_et_days")).getError());
        device.type("drb_et_days", "400").tap("Save");
        assertEquals("Limit 365 days", String.valueOf(((TextView) device.find("drb_et_days")).getError()));
        device.type("drb_et_days", "365").tap("Save");
        assertEquals(365, new RecycleBinRepository(SecureDatabaseHelper.getInstance()).getRetentionDays());
    }
}
