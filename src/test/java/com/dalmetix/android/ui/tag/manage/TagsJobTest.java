package com.dalmetix.android.ui.tag.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dalmetix.android.activity.AddItemJobTest;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.Tag;
import com.dalmetix.android.sync.SyncJobTest;
import com.dalmetix.android.ui.auth.SignUpJobTest;
import com.dalmetix.android.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.device.Device;
import stubs.device.DeviceRunner;
import unnamed.SecureDatabaseHelper;
import unnamed.TagItemDao;

/** Settings > General > Manage tags adds tags (not one that exists already, whatever its case), renames one and deletes another; a new login is tagged in its editor. */
@RunWith(DeviceRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TagsJobTest {
    @Test
    public void tagsAreAddedRenamedAndDeleted() throws Exception {
        Device device = SignUpJobTest.signUp("tim@mail.example", "Tim-Secret-2031").back().tap("Close").tap("No").waitFor(MainActivity.class);
        device.show("j23-main").tap("Menu").show("j23-drawer").tap("Settings").tap("General").tap("Manage tags");
        device.type("fr_tags_et_tag", "Bills").tap("Add tag").type("fr_tags_et_tag", "Travel").tap("Add tag");
        device.type("fr_tags_et_tag", "bills").tap("Add tag");
        assertNotNull(((TextView) device.find("fr_tags_et_tag")).getError());
        // The v6 sync that the new tags start rewrites the vault's tags from what it read as it began (on a loaded
        // machine, seconds later): the user renames and deletes after it, as on a phone.
        SyncJobTest.waitForSync(device);

        device.tap("Bills").tap("Edit").type("fr_rt_et_tag", "Invoices").tap("Rename");
        device.tap("Travel").tap("Delete").show("j23-tags");
        assertEquals(List.of("Manage tags", "Invoices", "bills", "Add tag"), device.texts());
        List<String> stored = new ArrayList<>();
        for (Tag tag : SecureDatabaseHelper.getInstance().getDao(Tag.class).queryForAll()) {
            stored.add(tag.getName());
        }
        assertEquals(List.of("Invoices"), stored);

        // A new login is tagged in its editor: its tag row's add button opens the picker.
        device.back().back().waitFor(MainActivity.class).tap("Menu").show("j23-drawer2").tap("Passwords").waitFor(1000)
                .tap("Finished").tap("ac_mn_fab").tap("Website");
        device.tap("Add tag").tap("Invoices").show("j23-picker").activity().onBackPressed(); // the phone's back key (Device.back goes to the dispatcher only)
        device.settle().show("j23-editor");
        assertTrue(device.texts().contains("Invoices"));
        AddItemJobTest.addLogin(device, "Mail login");
        SecureItem item = SecureDatabaseHelper.getInstance().getDao(SecureItem.class).queryForEq("name", "Mail login").get(0);
        assertEquals("Invoices", new TagItemDao(SecureDatabaseHelper.getInstance()).getTags(item).get(0).getName());
    }
}
