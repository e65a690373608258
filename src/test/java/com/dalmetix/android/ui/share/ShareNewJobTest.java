package com.dalmetix.android.ui.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.dalmetix.android.activity.AddItemJobTest;
import com.dalmetix.android.sync.SyncJobTest;
import com.dalmetix.android.ui.auth.SignInJobTest;
import com.dalmetix.android.ui.auth.SignUpJobTest;
import com.dalmetix.android.ui.secure_item.ViewSecureItemActivity;
import com.dalmetix.android.v6.ui.sharing.activity.ShareEditActivityV6;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.device.Device;
import stubs.device.DeviceRunner;

/** A saved login is shared from its view with another account (an invalid address is refused); the share center lists it and shares two logins from its picker, also with an address that has no account yet. */
@RunWith(DeviceRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareNewJobTest {
    @Test
    public void shareLoginWithAnotherAccount() throws Exception {
        Device device = AddItemJobTest.addLogin(shareLogin().tap("ac_mn_fab").tap("Website"), "Bank login");
        device.tap("Menu").waitFor(1000).show("j32-drawer").tap("Share center").waitForText("Items: Mail login").show("j32-4");
        assertTrue(device.texts().containsAll(Arrays.asList("Mail for Rob", "Items: Mail login", "Your permission: Owner")));
        // The share center's own picker shares both logins at once.
        device.tap("Share an item").waitForText("No folder").tap("Bank login").tap("Mail login").tap("Next")
                .type("fr_np_email", "rob@mail.example").tap("fr_rn_button_add").tap("fr_rsed_button_add")
                .type("fr_np_email", "newbie@mail.example").tap("fr_rn_button_add").tap("rob@mail.example").tap("newbie@mail.example");
        // The picked row is highlighted across (the row's content, holding the e-mail, takes the background)
        assertNotNull(((View) device.find("rob@mail.example").getParent()).getBackground());
        SyncJobTest.waitForSync(device).tap("Next").show("j32-5").type("Share name", "Two for Rob").tap("Share").waitForText("Two for Rob").show("j32-6");
        assertTrue(device.texts().contains("Two for Rob") && device.texts().stream().anyMatch(
                text -> text.startsWith("Items: ") && text.contains("Bank login") && text.contains("Mail login")));
        // The address with no account is a recipient too.
        device.tap("Two for Rob").waitFor(ShareEditActivityV6.class).waitFor(2000).show("j32-7");
        assertTrue(device.texts().containsAll(Arrays.asList("2 Recipients", "newbie@mail.example")));
    }

    /** {@link #shareLogin(boolean)} through the v6 share, back on the main screen. */
    public static Device shareLogin() throws Exception {
        Device device = shareLogin(false).back().waitFor(1000);
        // The share's save asks for a rating when its end reached the open summary.
        return device.texts().contains("Do you love DalmeTix") ? device.tap("No") : device;
    }

    /**
     * Rob's account is made on another phone; Sue signs up here and shares her login "Mail login" with him as "Mail for Rob",
     * he as its editor (through the v5 share service when sharingV5).
     */
    public static Device shareLogin(boolean sharingV5) throws Exception {
        // The recipient's account is made on another phone.
        SignInJobTest.createAccountOnAnotherPhone("rob@mail.example", "Rob-Secret-2031");
        Device device = SignUpJobTest.signUp("sue@mail.example", "Sue-Secret-2031").back().tap("Close").tap("No");
        AddItemJobTest.addLogin(device.tap("Finished").tap("ac_mn_fab").tap("Website"), "Mail login");
        device.tap("Mail login").waitFor(ViewSecureItemActivity.class).menu("menu_share_item").show("j32-1");

        device.type("fr_np_email", "rob.mail.example").tap("fr_rn_button_add");
        assertEquals("Valid email address", String.valueOf(((TextView) device.find("fr_np_email")).getError()));
        device.type("fr_np_email", "rob@mail.example").tap("fr_rn_permission").tap("Editor").tap("fr_rn_button_add").tap("rob@mail.example");
        // The summary stays open through the open app's syncs (each ends in a SharesRefreshEvent) until its Share is tapped.
        SyncJobTest.waitForSync(device.tap("Next")).show("j32-2");
        assertTrue(device.texts().containsAll(Arrays.asList("Recipients: rob@mail.example", "Items: Mail login")));
        // Share with the name empty asks for it; Share stays on for the name typed then.
        assertEquals("Required field", String.valueOf(((TextView) device.tap("Share").find("fr_shsm_share_name")).getError()));
        device.type("Share name", "Mail for Rob");
        return (sharingV5 ? device.tap("Sharing v5") : device).tap("Share").waitFor(ViewSecureItemActivity.class).waitFor(3000).show("j32-3");
    }
}
