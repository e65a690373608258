package com.dalmetix.android.ui.accessibility;

import static org.junit.Assert.assertEquals;

import com.dalmetix.android.activity.AddItemJobTest;
import com.dalmetix.android.ui.auth.SignUpJobTest;
import com.dalmetix.android.ui.auth.activity.SignInActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import stubs.device.Device;
import stubs.device.DeviceRunner;
import stubs.device.SystemServices;

/** PBAccessibilityService reads another app's sign-in screen, shows its widget and fills the login picked there. */
@RunWith(DeviceRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AccessibilityJobTest {
    @Test
    public void theWidgetFillsAnotherAppsSignIn() throws Exception {
        Device device = SignUpJobTest.signUp("gus@mail.example", "Gus-Secret-2033").back().tap("Close").tap("No");
        AddItemJobTest.addLogin(device.tap("Finished").tap("ac_mn_fab").tap("Website"), "Mail login");
        SystemServices system = new SystemServices(device);

        // The mail app is linked to no login: the widget's list is empty, its keyboard link searches the whole vault.
        device.openApp("com.example.mail");
        system.accessibilityEvent().tap("Use DalmeTix");
        assertEquals(List.of("Fill login with", "Keyboard"), device.texts());
        device.tap("Keyboard").tap("Mail login").tap("vw_cc_iv_close");
        assertEquals(List.of("ida", "Kestrel-Lantern-42"), device.texts());

        // Signed out: the widget offers to unlock, which opens the sign-in screen.
        device.back().waitForText("Do you love DalmeTix").tap("No").waitFor(1000).show("j47-main").tap("Menu").waitFor(1000).show("j47-drawer").tap("Log out").tap("Log out, sync later");
        device.openApp("com.example.mail");
        system.accessibilityEvent().tap("Use DalmeTix").tap("Unlock DalmeTix");
        assertEquals(SignInActivity.class, device.activity().getClass());
    }
}
