package com.dalmetix.android.v6.ui.sharing.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dalmetix.android.sync.SyncJobTest;
import com.dalmetix.android.ui.main.MainActivity;
import com.dalmetix.android.ui.secure_item.ViewSecureItemActivity;
import com.dalmetix.android.ui.share.RecipientEditActivity;
import com.dalmetix.android.ui.share.RecipientNewActivity;
import com.dalmetix.android.ui.share.ShareNewJobTest;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.device.Device;
import stubs.device.DeviceRunner;

/** The owner opens the share from the share center, adds an item and a recipient (one already listed is refused), renames it, saves, and stops the share. */
@RunWith(DeviceRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareEditJobTest {
    @Test
    public void ownerChangesItemsAndRecipientsAndStopsTheShare() throws Exception {
        Device device = ShareNewJobTest.shareLogin();
        device.tap("Menu").waitFor(1000).show("j33-drawer").tap("Share center").waitForText("Mail for Rob");
        device.tap("Mail for Rob").waitFor(ShareEditActivityV6.class).waitFor(2000).show("j33-1");
        assertTrue(device.texts().containsAll(Arrays.asList("Mail for Rob", "1 Items", "Mail login", "1 Recipients", "rob@mail.example", "Editor")));

        // Items: the account's e-mail item (made at sign-up) joins the shared login.
        device.tap("fr_sged_edit_items_button").waitFor(ShareEditItemsActivityV6.class).waitFor(2000).show("j33-items");
        assertTrue(device.texts().contains("Share selected items: 1"));
        device.tap("sue@mail.example");
        assertTrue(device.texts().contains("Share selected items: 2"));
        // Back in the open editor, the list follows the save.
        device.tap("Save").waitFor(ShareEditActivityV6.class).waitFor(2000);
        assertTrue(device.texts().contains("2 Items"));

        device.tap("fr_sged_action_recipients_button").waitFor(RecipientNewActivity.class).type("fr_np_email", "rob@mail.example").tap("fr_rn_button_add");
        assertEquals("Enter valid email", String.valueOf(((TextView) device.find("fr_np_email")).getError()));
        device.type("fr_np_email", "ann@mail.example").tap("fr_rn_button_add").waitFor(ShareEditActivityV6.class).show("j33-2");
        assertTrue(device.texts().containsAll(Arrays.asList("2 Recipients", "ann@mail.example")));
        // Saving a share asks for a rating once back on the main screen.
        device.type("fr_sged_share_name", "Mail for Rob and Ann").tap("Save").waitFor(MainActivity.class)
                .waitForText("Do you love DalmeTix").tap("No").waitForText("Mail for Rob and Ann").show("j33-3");

        // Opened again, the share holds what the server answered: the address without an account is invited.
        device.tap("Mail for Rob and Ann").waitFor(ShareEditActivityV6.class).waitFor(2000).show("j33-4");
        assertTrue(device.texts().containsAll(Arrays.asList("2 Items", "2 Recipients", "rob@mail.example", "Pending account")));

        // A tap on a recipient's row opens that recipient.
        device.tap("rob@mail.example").waitFor(RecipientEditActivity.class).show("j33-5");
        assertTrue(device.texts().containsAll(Arrays.asList("Email", "rob@mail.example")));
        device.back().waitFor(ShareEditActivityV6.class);
        // The first row's Delete (behind its swipe) takes Mail login out; Ann's row's Delete takes her out.
        device.tap("in_sd_delete").tap("in_sd_delete in \"Pending account\"").show("j33-6");
        assertTrue(device.texts().containsAll(Arrays.asList("1 Items", "1 Recipients")));
        assertFalse(device.texts().contains("Mail login") || device.texts().contains("Pending account"));
        // A sync while the editor is open leaves the unsaved removals.
        assertTrue(SyncJobTest.waitForSync(device).texts().containsAll(Arrays.asList("1 Items", "1 Recipients")));
        device.tap("Save").waitFor(MainActivity.class).waitForText("Do you love DalmeTix").tap("No").waitForText("Items: sue@mail.example").show("j33-7");
        device.tap("Mail for Rob and Ann").waitFor(ShareEditActivityV6.class).waitFor(2000);
        assertTrue(device.texts().containsAll(Arrays.asList("1 Items", "sue@mail.example", "1 Recipients", "rob@mail.example")));
        // A tap on an item's row opens that item.
        device.tap("sue@mail.example").waitFor(ViewSecureItemActivity.class).show("j33-item").back().waitFor(ShareEditActivityV6.class);

        // Rob made read only in his row's screen is all this save sends; the editor opened again shows it.
        device.tap("rob@mail.example").waitFor(RecipientEditActivity.class).tap("fr_rted_permission").tap("Password visible / Read only")
                .tap("fr_rted_button_save").waitFor(ShareEditActivityV6.class).tap("Save").waitFor(MainActivity.class)
                .waitForText("Do you love DalmeTix").tap("No").waitForText("Items: sue@mail.example");
        assertTrue(device.tap("Mail for Rob and Ann").waitFor(ShareEditActivityV6.class).waitFor(2000).texts().contains("Read only"));
        device.menu("menu_delete").tap("Delete").waitFor(MainActivity.class).waitFor(3000).show("j33-8");
        assertFalse(device.texts().contains("Mail for Rob and Ann"));
    }
}
