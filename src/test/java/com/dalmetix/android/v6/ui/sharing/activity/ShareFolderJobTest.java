package com.dalmetix.android.v6.ui.sharing.activity;

import static org.junit.Assert.assertEquals;

import com.dalmetix.android.activity.SecureItemActivity;
import com.dalmetix.android.sync.SyncJobTest;
import com.dalmetix.android.ui.auth.SignInJobTest;
import com.dalmetix.android.ui.auth.SignUpJobTest;
import com.dalmetix.android.ui.main.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.device.Device;
import stubs.device.DeviceRunner;
import unnamed.AppComponentProvider;
import unnamed.Container;

/** A new item in a shared folder is added to the folder's share. */
@RunWith(DeviceRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareFolderJobTest {
    @Test
    public void aNewItemInASharedFolderReachesTheShare() throws Exception {
        Device device = SignUpJobTest.signUp("tia@mail.example", "Tia-Secret-2031").back().tap("Close").tap("No").waitFor(MainActivity.class);
        device.tap("Menu").waitFor(1000).tap("Settings").tap("General").tap("Manage folders").tap("fr_fl_button_new").type("fr_fl_name", "Team").tap("Save").back().back();
        // The folder reaches the share center's picker with the v6 sync.
        SyncJobTest.waitForSync(addInTeam(device.tap("Menu").waitFor(1000).tap("Passwords").tap("Finished"), "Wiki login")).tap("Menu").waitFor(1000).tap("Share center").tap("Share an item").waitForText("Team").tap("Team").tap("Next")
                .type("fr_np_email", "kim@mail.example").tap("fr_rn_button_add").tap("kim@mail.example");
        SyncJobTest.waitForSync(device).tap("Next").type("Share name", "Team").tap("Share").waitForText("Folders: Team").show("j33-folder");
        int shared = sharedItems(SyncJobTest.waitForSync(device));
        // The owner's new item in the shared folder is added to the share too.
        SyncJobTest.waitForSync(SyncJobTest.waitForSync(addInTeam(device.tap("Menu").waitFor(1000).tap("Passwords"), "Sue plan")));
        assertEquals(shared + 1, sharedItems(device));
    }

    private static Device addInTeam(Device device, String name) {
        return device.tap("ac_mn_fab").tap("Website").waitFor(SecureItemActivity.class).type("Name", name).tap("fr_si_folder").tap("Team").tap("Save").waitFor(MainActivity.class);
    }

    /** The items of the account's one share, as its sync stored them. */
    @SuppressWarnings("unchecked")
    private static int sharedItems(Device device) throws Exception {
        return ((List<Container>) SignInJobTest.callSuspend(AppComponentProvider.get().createNoteRepository(), "getSharedContainers")).get(0).items.size();
    }
}
