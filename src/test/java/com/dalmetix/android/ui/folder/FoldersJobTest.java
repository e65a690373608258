package com.dalmetix.android.ui.folder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dalmetix.android.activity.SecureItemActivity;
import com.dalmetix.android.ui.secure_item.ViewSecureItemActivity;
import com.dalmetix.android.database.beans.Folder;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.ui.auth.SignUpJobTest;
import com.dalmetix.android.ui.main.MainActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.device.Device;
import stubs.device.DeviceRunner;
import unnamed.FolderRepository;
import unnamed.SecureDatabaseHelper;

/**
 * Settings > General > Manage folders adds a folder (not without a name), adds one inside it through the folder picker, renames the first; an item moves into a folder in its editor.
 * In the Passwords list a tap on a folder opens its screen, a long press shows its contents, and Back the whole list again.
 */
@RunWith(DeviceRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FoldersJobTest {
    @Test
    public void foldersAreAddedPickedAsParentAndRenamed() throws Exception {
        Device device = SignUpJobTest.signUp("fay@mail.example", "Fay-Secret-2031").back().tap("Close").tap("No").waitFor(MainActivity.class);
        device.tap("Finished").tap("ac_mn_fab").tap("Website").type("Name", "Bank").tap("Save").waitFor(MainActivity.class);
        device.show("j22-main").tap("Menu").show("j22-drawer").tap("Settings").tap("General").tap("Manage folders");
        device.tap("fr_fl_button_new").tap("Save");
        assertEquals(FolderActivity.class, device.activity().getClass());
        assertNotNull(((TextView) device.find("fr_fl_name")).getError());
        device.type("fr_fl_name", "Work").tap("Save");

        device.tap("fr_fl_button_new").type("fr_fl_name", "Taxes").tap("Parent folder");
        assertEquals(ChooseFolderActivity.class, device.activity().getClass());
        device.tap("Work").tap("Save");
        device.tap("Work").type("fr_fl_name", "Office").tap("Save").show("j22-folders");
        assertEquals(List.of("Manage folders", "2 Folders", "Office", "Taxes"), device.texts());

        // An item moves to a folder in its editor.
        device.back().back().tap("Menu").show("j22-drawer2").tap("Passwords").tap("Bank").waitFor(ViewSecureItemActivity.class);
        device.tap("Edit").waitFor(SecureItemActivity.class).tap("fr_si_folder").tap("Taxes").tap("Save").waitFor(ViewSecureItemActivity.class);

        Map<String, Folder> stored = new HashMap<>();
        for (Folder folder : new FolderRepository(SecureDatabaseHelper.getInstance()).getFolders(null)) {
            stored.put(folder.getName(), folder);
        }
        assertEquals(2, stored.size());
        assertEquals(stored.get("Office").getId(), stored.get("Taxes").getParent().getId());
        assertEquals(stored.get("Taxes").getId(), SecureDatabaseHelper.getInstance().getDao(SecureItem.class)
                .queryForEq("name", "Bank").get(0).getFolder().getId());

        device.back().waitFor(MainActivity.class).tap("Office");
        assertEquals(FolderActivity.class, device.activity().getClass());
        device.back().longTap("Office").show("j22-in-office");
        assertTrue(device.texts().contains("Taxes"));
        device.back().show("j22-back");
        assertEquals(MainActivity.class, device.activity().getClass());
        // The whole list: Office as a folder of the top, not as the open folder's name above it.
        assertEquals(1, Collections.frequency(device.texts(), "Office"));
        assertFalse(device.texts().contains("Taxes"));
    }
}
