/*
 * Signs up, saves a login with one custom field, opens it from the list and checks its shown
 * texts. It then checks the password's mask toggle and that each copy button puts its value on the
 * clipboard. The TOTP copy is compared with codes computed before and after the tap. Last, the
 * login URL opens the secure browser with the item in its intent.
 */
package com.dalmetix.android.ui.secure_item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.dalmetix.android.activity.AddItemJobTest;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.ui.auth.SignUpJobTest;
import com.dalmetix.android.ui.securebrowser.SecureBrowserActivity;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import stubs.device.Device;
import stubs.device.DeviceRunner;
import unnamed.PasswordHash;

/** A saved login opens from the list with its custom field; its user name, password and current TOTP code copy, the password shows, and its site opens. */
@RunWith(DeviceRunner.class)
public class ViewItemJobTest {
    @Test
    public void viewCopyRevealTotpAndOpenSite() throws Exception {
        Device device = SignUpJobTest.signUp("vic@mail.example", "Vic-Secret-2031").back().tap("Close").tap("No");
        // The custom field is filled in before addLogin, so it is saved with the login.
        device.tap("Finished").tap("ac_mn_fab").tap("Website").tap("Add custom field").type("Field name", "PIN hint").type("Field value", "blue door");
        AddItemJobTest.addLogin(device, "Mail login");
        device.tap("Mail login").waitFor(ViewSecureItemActivity.class).show("j20-view");
        assertTrue(device.texts().containsAll(java.util.Arrays.asList("Mail login", "ida", "mail.example.com", "PIN hint", "blue door")));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);

        TextView password = (TextView) device.find("vw_rops_text");
        // A non-null transformation method means the password is masked; tapping the mode button
        // clears it.
        assertNotNull(password.getTransformationMethod());
        device.tap("vw_rops_mode");
        assertNull(password.getTransformationMethod());
        device.tap("vw_rops_copy");
        // Each copy replaces the primary clip, so item 0 always holds the latest copy.
        assertEquals("Kestrel-Lantern-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        device.tap("fr_vwim_username_copy");
        assertEquals("ida", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        String code = ((TextView) device.find("fr_vw_2fa_text")).getText().toString();
        // The shown code must be six digits split three and three, as in "123 456".
        assertTrue(code, code.matches("\\d{3} \\d{3}"));
        // The copy is the code of the copy's moment (real time; the screen's code follows the looper's clock).
        String before = PasswordHash.generateTotp(new Date(), "JBFHX9CSUMMI2IFV");
        device.tap("fr_vw_2fa_copy");
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // Computing the code both before and after the tap lets the check pass even if the copy
        // falls at a change of code period.
        assertTrue(copied, copied.equals(before) || copied.equals(PasswordHash.generateTotp(new Date(), "JBFHX9CSUMMI2IFV")));

        device.tap("fr_vwim_url_login");
        assertEquals(SecureBrowserActivity.class, device.activity().getClass());
        // The extra holds the whole SecureItem as a Parcelable, and its login URL is the site that
        // was opened.
        assertEquals("https://mail.example.com",
                ((SecureItem) device.activity().getIntent().getParcelableExtra("EXTRA_SECURE_ITEM_ID")).getLoginUrl());
    }
}
