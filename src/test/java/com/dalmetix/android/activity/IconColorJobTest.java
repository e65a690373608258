/*
 * Signs up, opens a new website editor named Bank, and reads the editor fragment's item to learn
 * its starting colour. It then taps the icon into the colour picker and picks a different colour
 * by its hex string. That colour, as an int, is then checked on the editor icon, the list row icon
 * and the item view icon, and finally on the stored SecureItem found by name.
 */
package com.dalmetix.android.activity;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.fragment.SecureItemBaseFragment;
import com.dalmetix.android.ui.auth.SignUpJobTest;
import com.dalmetix.android.ui.secure_item.ViewSecureItemActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.device.Device;
import stubs.device.DeviceRunner;
import unnamed.SecureDatabaseHelper;

/** In a new login's editor the icon opens the colour picker; the picked colour is the saved item's and its icon's in the editor, the list and the item view. */
@RunWith(DeviceRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IconColorJobTest {
    @Test
    public void thePickedIconColourIsSaved() throws Exception {
        Device device = SignUpJobTest.signUp("ian@mail.example", "Ian-Secret-2031").back().tap("Close").tap("No");
        device.tap("Finished").tap("ac_mn_fab").tap("Website").type("Name", "Bank");
        // The editor is taken as the first fragment the activity holds, and its secureItem is read
        // before anything is saved.
        SecureItemBaseFragment editor = (SecureItemBaseFragment) ((SecureItemActivity) device.activity())
                .getSupportFragmentManager().getFragments().get(0);
        // A new item starts with a colour at random: pick another one.
        String picked = "#795548".equals(editor.secureItem.getColor()) ? "#607D8B" : "#795548";
        device.tap("fr_si_icon");
        assertEquals(ChooseIconColorActivity.class, device.activity().getClass());
        device.tap(picked);
        assertEquals(SecureItemActivity.class, device.activity().getClass());
        // Color.parseColor gives an opaque ARGB int, for example "#795548" becomes 0xFF795548, the
        // form the drawables report.
        int colour = Color.parseColor(picked);
        // getColor() returns a ColorStateList, and its default colour is the plain fill.
        assertEquals(colour, ((GradientDrawable) device.find("fr_si_icon").getBackground()).getColor().getDefaultColor());
        device.tap("Save").waitForText("Bank").show("j25-list");
        assertEquals(colour, ((GradientDrawable) device.find("it_sitl_icon").getBackground()).getColor().getDefaultColor());
        device.tap("Bank").waitFor(ViewSecureItemActivity.class).show("j25-view");
        assertEquals(colour, ((GradientDrawable) device.find("fr_vwim_icon").getBackground()).getColor().getDefaultColor());

        SecureItem stored = SecureDatabaseHelper.getInstance().getDao(SecureItem.class).queryForEq("name", "Bank").get(0);
        // Comparing parsed ints rather than strings lets the stored hex differ in letter case and
        // still match.
        assertEquals(colour, Color.parseColor(stored.getColor()));
    }
}
