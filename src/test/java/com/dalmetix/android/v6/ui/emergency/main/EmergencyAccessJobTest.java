package com.dalmetix.android.v6.ui.emergency.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dalmetix.android.activity.AddItemJobTest;
import com.dalmetix.android.sync.SyncJobTest;
import com.dalmetix.android.ui.auth.SignInJobTest;
import com.dalmetix.android.ui.auth.activity.VerificationActivity;
import com.dalmetix.android.ui.main.MainActivity;
import com.dalmetix.android.ui.profile.ProfileSwitchJobTest;
import com.dalmetix.android.v6.ui.sharing.activity.ShareViewActivityV6;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.device.Device;
import stubs.device.DeviceRunner;

/**
 * Sue (a member of an organization, whose business plan holds emergency access) makes Rob (an account made on
 * another phone) and Kim (no account yet) her emergency contacts for her whole vault (an invalid address is refused) and
 * resends Rob's invitation; Rob accepts and asks for access; Sue grants it; Rob reads her login.
 */
@RunWith(DeviceRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EmergencyAccessJobTest {
    @Test
    public void contactAsksAndIsGrantedAccess() throws Exception {
        SignInJobTest.createAccountOnAnotherPhone("rob@mail.example", "Rob-Secret-2031");
        Device device = ProfileSwitchJobTest.signUpInOrganization("sue@mail.example", "Sue-Secret-2031");
        AddItemJobTest.addLogin(device.tap("ac_mn_fab").tap("Website"), "Mail login");
        // The first v6 sync (10 s after the sign-in) stores the personal container that the emergency access hangs on.
        SyncJobTest.waitForSync(device).tap("Menu").waitFor(1000).show("j34-drawer").tap("Emergency").tap("Set up emergency access").tap("Entire account");
        device.type("fr_emnd_emails", "rob.mail.example").tap("Send");
        assertEquals("Enter valid email", String.valueOf(((TextView) device.find("fr_emnd_emails")).getError()));
        // Kim has no account yet: her row names her by her address until she signs up.
        device.type("fr_emnd_emails", "rob@mail.example, kim@mail.example").tap("Send").waitFor(MainActivity.class).waitForText("Do you love DalmeTix").tap("No").waitForText("rob@mail.example").show("j34-1");
        assertTrue(device.texts().containsAll(Arrays.asList("Share pending invitation", "Items: Emergency access all items", "kim@mail.example")));
        device.tap("rob@mail.example").tap("Resend").tap("Send").waitFor(2000).show("j34-2").back();
        String log = new String(Files.readAllBytes(Paths.get(System.getProperty("stubs.server.log"))));
        assertEquals(2, log.split("\\[message to rob@mail.example] New emergency contact invitation").length - 1);

        switchAccount(device, "rob@mail.example", "Rob-Secret-2031", true).waitForText("Accept").show("j34-3");
        device.tap("Accept").waitForText("Request access").tap("Request access").waitForText("Emergency access granted in: 48 Hours");
        switchAccount(device, "sue@mail.example", "Sue-Secret-2031", false).waitForText("Approve").show("j34-4");
        assertTrue(device.texts().containsAll(Arrays.asList("Emergency access requested", "rob@mail.example", "Deny")));
        device.tap("Approve").waitForText("Access granted");
        switchAccount(device, "rob@mail.example", "Rob-Secret-2031", false).waitForText("Access granted").tap("sue@mail.example");
        device.waitFor(ShareViewActivityV6.class).waitForText("Mail login").show("j34-5");
        assertTrue(device.texts().contains("Mail login"));
        // The access covers the entire account: a login Sue saves after the grant reaches Rob too.
        switchAccount(device.back(), "sue@mail.example", "Sue-Secret-2031", false);
        AddItemJobTest.addLogin(device.tap("Menu").waitFor(1000).tap("Passwords").tap("ac_mn_fab").tap("Website"), "Bank login");
        switchAccount(device, "rob@mail.example", "Rob-Secret-2031", false).waitForText("Access granted").tap("sue@mail.example");
        device.waitFor(ShareViewActivityV6.class).waitForText("Bank login").show("j34-6");
    }

    /** Logs out (syncing first, when asked) and signs in with the other account (the mailed code the first time on this phone), then opens Emergency. */
    private static Device switchAccount(Device device, String email, String password, boolean firstTime) throws Exception {
        SignInJobTest.logOut(device.tap("Menu").waitFor(1000).show("j34-drawer"));
        device.type("fr_si_email", email).type("fr_si_password", password).tap("fr_si_button_sign_in");
        if (firstTime) {
            device.waitFor(VerificationActivity.class).type("ac_vr_code", SignInJobTest.lastCode(email)).tap("ac_vr_button_next");
        }
        // The account's emergency accesses reach this phone with its first v6 sync.
        return SyncJobTest.waitForSync(SignInJobTest.declinePremium(SignInJobTest.closeChecklist(device))).tap("Menu").waitFor(1000).show("j34-drawer").tap("Emergency");
    }
}
