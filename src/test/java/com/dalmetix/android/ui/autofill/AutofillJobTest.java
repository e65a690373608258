package com.dalmetix.android.ui.autofill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.service.autofill.FillResponse;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmetix.android.activity.AddItemJobTest;
import com.dalmetix.android.sync.SyncJobTest;
import com.dalmetix.android.ui.auth.SignUpJobTest;
import com.dalmetix.android.ui.auth.activity.SignInActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import stubs.device.Device;
import stubs.device.DeviceRunner;
import stubs.device.SystemServices;

/**
 * Android's autofill asks PBAutofillService about other apps' sign-in screens: it fills the vault's login, offers
 * nothing for an app it holds no login for and saves the login typed there, which it fills there the next time; signed
 * out, it asks for the sign-in first.
 */
@RunWith(DeviceRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AutofillJobTest {
    @Test
    public void fillsAnotherAppsSignInFromTheVaultAndSavesANewLogin() throws Exception {
        Device device = SignUpJobTest.signUp("fay@mail.example", "Fay-Secret-2032").back().tap("Close").tap("No");
        AddItemJobTest.addLogin(device.tap("Finished").tap("ac_mn_fab").tap("Website"), "Mail login");
        SystemServices system = new SystemServices(device);

        device.openApp("com.example.mail").show("j46-mail");
        system.pick(system.autofill("Email"), 0);
        assertEquals(List.of("ida", "Kestrel-Lantern-42"), device.texts());
        // A web text field below the form is no password field: the password is not filled into it.
        EditText search = new EditText(device.activity());
        search.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT);
        ((ViewGroup) device.find("ida").getParent()).addView(search);
        system.pick(system.autofill("ida"), 0);
        assertNotEquals("Kestrel-Lantern-42", search.getText().toString());

        // A shop app the vault holds no login for: nothing to fill; the login typed there is saved when submitted and
        // filled there next (before the next v6 sync: the item's v6 copy holds no app, and its rebuild drops the link).
        SyncJobTest.waitForSync(device.back().waitForText("Do you love DalmeTix").tap("No")).openApp("com.example.shop");
        FillResponse answer = system.autofill("Email");
        assertNull(answer == null ? null : answer.getDatasets());
        device.type("Email", "fay@shop.example").type("Password", "Shop-Pass-77");
        system.autofillSave();
        device.back().waitForText("com.example.shop");
        assertTrue(device.texts().contains("com.example.shop"));
        device.openApp("com.example.shop");
        answer = system.autofill("Email");
        TextView offered = answer.getDatasets().get(0).getFieldPresentation(0).apply(device.activity(), null)
                .findViewById(android.R.id.text1);
        assertEquals("com.example.shop", offered.getText().toString());
        system.pick(answer, 0);
        assertEquals(List.of("fay@shop.example", "Shop-Pass-77"), device.texts());
        device.back().waitForText("Do you love DalmeTix").tap("No");

        // Signed out: the answer opens the sign-in screen first, which hands the vault's login back to the framework.
        device.waitFor(1000).show("j46-main").tap("Menu").waitFor(1000).show("j46-drawer").tap("Log out").tap("Log out, sync later");
        device.openApp("com.example.mail");
        system.pick(system.autofill("Email"), 0);
        device.waitFor(SignInActivity.class).type("fr_si_email", "fay@mail.example").type("fr_si_password", "Fay-Secret-2032")
                .tap("fr_si_button_sign_in").waitForText("(Email)");
        system.pick(system.authenticated(), 0);
        assertEquals(List.of("ida", "Kestrel-Lantern-42"), device.texts());
    }
}
