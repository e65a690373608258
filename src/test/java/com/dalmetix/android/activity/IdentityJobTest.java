package com.dalmetix.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmetix.android.database.beans.UserIdentity;
import com.dalmetix.android.ui.auth.SignUpJobTest;
import com.dalmetix.android.ui.avatar.ChooseAvatarActivity;
import com.dalmetix.android.ui.main.MainActivity;
import com.dalmetix.android.widget.IdentitySecureItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.device.Device;
import stubs.device.DeviceRunner;
import unnamed.SecureDatabaseHelper;

/** The Identities section, reached from Personal info (whose list also uses the add button), adds an identity (not without a name) with a
 * picture from the avatar picker, lists it, and opens it again; a saved Name item is added to it from the item chooser and kept, and an
 * Email item made from the chooser's add button. */
@RunWith(DeviceRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IdentityJobTest {
    @Test
    public void anIdentityIsAddedWithAnAvatarAndOpensFromTheList() throws Exception {
        Device device = SignUpJobTest.signUp("ida@mail.example", "Ida-Secret-2031").back().tap("Close").tap("No").waitFor(MainActivity.class);
        device.show("j24-main").tap("Menu").tap("Personal info").tap("ac_mn_fab").tap("Name")
                .type("fr_si_first_name", "Ida").type("fr_si_last_name", "Lind").tap("Save").waitForText("Ida Lind");
        // A name with a first name alone is that name, with no space after it.
        device.tap("ac_mn_fab").tap("Name").type("fr_si_first_name", "Bo").tap("Save").waitForText("Bo");
        assertTrue(device.texts().contains("Bo"));
        device.tap("Menu").show("j24-drawer").tap("Identities").tap("ac_mn_fab").tap("Save");
        assertEquals(IdentityActivity.class, device.activity().getClass());
        assertNotNull(((TextView) device.find("fr_id_name")).getError());
        // The editor's end is in a user's reach: scrolled to, Choose picture (the last view) is on the screen.
        assertTrue(device.find("Choose picture").getGlobalVisibleRect(new Rect()));
        device.type("fr_id_name", "Travel").tap("Choose picture");
        assertEquals(ChooseAvatarActivity.class, device.activity().getClass());
        device.tap("it_av_image");
        assertNotNull(picture(device, "fr_id_avatar"));
        device.tap("Save").show("j24-identities");
        assertEquals(MainActivity.class, device.activity().getClass());
        assertNotNull(picture(device, "vw_id_avatar"));

        device.tap("Travel").show("j24-travel");
        assertEquals(IdentityActivity.class, device.activity().getClass());
        assertEquals("Travel", ((TextView) device.find("fr_id_name")).getText().toString());
        assertNotNull(picture(device, "fr_id_avatar"));
        UserIdentity stored = SecureDatabaseHelper.getInstance().getDao(UserIdentity.class)
                .queryForEq("identity_name", "Travel").get(0);
        assertEquals("0", stored.getAvatar());
        assertNotNull(stored.getCreatedDate());

        // The saved Name item is picked from the chooser that its row opens, shown in the editor and kept by Save.
        device.tap("fr_id_item_name");
        assertEquals(ChooseSecureItemActivity.class, device.activity().getClass());
        device.tap("Ida Lind").show("j24-travel-name");
        assertEquals("Ida Lind", ((IdentitySecureItemView) device.find("fr_id_item_name")).titleView.getText().toString());
        device.tap("Save").tap("Travel");
        assertEquals("Ida Lind", ((IdentitySecureItemView) device.find("fr_id_item_name")).titleView.getText().toString());
        assertEquals("Ida Lind", SecureDatabaseHelper.getInstance().getDao(UserIdentity.class)
                .queryForEq("identity_name", "Travel").get(0).getName().getName());
        // An item made from the chooser's add button comes back to the identity.
        device.tap("fr_id_item_email").tap("ac_fr_button_new").type("Name", "Travel mail").type("fr_siem_email", "ida@travel.example")
                .tap("Save").show("j24-travel-email");
        assertEquals("Travel mail", ((IdentitySecureItemView) device.find("fr_id_item_email")).titleView.getText().toString());
    }

    /** The picture an image view of the screen shows (null when it shows none). */
    private static Bitmap picture(Device device, String id) {
        return ((BitmapDrawable) ((ImageView) device.find(id)).getDrawable()).getBitmap();
    }
}
