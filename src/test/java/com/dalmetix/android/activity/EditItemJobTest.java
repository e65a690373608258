package com.dalmetix.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.ui.auth.SignUpJobTest;
import com.dalmetix.android.ui.main.MainActivity;
import com.dalmetix.android.ui.secure_item.ViewSecureItemActivity;
import com.dalmetix.android.v6.api.api.SecureItemApi;
import com.dalmetix.android.v6.api.model.SecureItemResponse;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;

import retrofit2.Response;
import stubs.device.Device;
import stubs.device.DeviceRunner;
import unnamed.AppComponentProvider;
import unnamed.DateFormatter;
import unnamed.SecureDatabaseHelper;

/** A saved login is renamed in its editor (an emptied name is refused), then deleted to the recycle bin, here and on the server. */
@RunWith(DeviceRunner.class)
public class EditItemJobTest {
    @Test
    public void editThenDeleteToRecycleBin() throws Exception {
        Device device = SignUpJobTest.signUp("eve@mail.example", "Eve-Secret-2031").back().tap("Close").tap("No");
        AddItemJobTest.addLogin(device.tap("Finished").tap("ac_mn_fab").tap("Website"), "Mail login");
        device.tap("Mail login").waitFor(ViewSecureItemActivity.class).tap("Edit").waitFor(SecureItemActivity.class);
        // The dates row reads as the phone shows dates, as the recycle bin's does.
        SecureItem saved = SecureDatabaseHelper.getInstance().getDao(SecureItem.class).queryForEq("name", "Mail login").get(0);
        assertEquals(DateFormatter.format(device.activity(), saved.getCreatedDateUtc()), ((TextView) device.find("fr_si_created_date")).getText().toString());
        device.type("fr_si_name", "").tap("Save");
        assertEquals("Required field", String.valueOf(((TextView) device.find("fr_si_name")).getError()));
        device.type("fr_si_name", "Webmail").tap("Save").waitFor(ViewSecureItemActivity.class).show("j21-edited");
        assertTrue(device.texts().contains("Webmail"));
        SecureItem item = SecureDatabaseHelper.getInstance().getDao(SecureItem.class).queryForEq("name", "Webmail").get(0);

        // The app's sync has put the edited item on the server; then the user deletes it.
        assertNull(onServer(device, item.getId(), false).getRecycled());
        device.menu("Delete").show("j21-delete").tap("Delete").waitFor(MainActivity.class).show("j21-list");
        assertFalse(device.texts().contains("Webmail"));
        assertTrue(device.texts().contains("Items (0)"));
        assertFalse(SecureDatabaseHelper.getInstance().getDao(SecureItem.class).queryForEq("id", item.getId()).get(0).isActive());
        // The server keeps it in the recycle bin (a recycle date), not deleted.
        assertNotNull(onServer(device, item.getId(), true).getRecycled());
    }

    /** The item as the server holds it, once the app's sync has brought it there (recycled or not), within 30 s. */
    private static SecureItemResponse onServer(Device device, String id, boolean recycled) throws Exception {
        SecureItemApi api = (SecureItemApi) AppComponentProvider.get().secureItemApiLazy.get();
        SecureItemResponse item = null;
        for (int i = 0; i < 60 && (item == null || (item.getRecycled() != null) != recycled); i++) {
            Thread.sleep(500);
            item = ((Response<SecureItemResponse>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, c) -> api.get(id, c))).body();
            device.settle();
        }
        return item;
    }
}
