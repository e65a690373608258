package com.dalmetix.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dalmetix.android.activity.AddItemJobTest;
import com.dalmetix.android.activity.SecureItemActivity;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.sync.SyncJob;
import com.dalmetix.android.sync.SyncJobTest;
import com.dalmetix.android.sync.model.SyncFlow;
import com.dalmetix.android.ui.auth.SignUpJobTest;
import com.dalmetix.android.ui.secure_item.ViewSecureItemActivity;
import com.dalmetix.android.v6.database.model.SecureItemV6;
import com.dalmetix.android.v6.repository.SecureItemRepository;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.device.Device;
import stubs.device.DeviceRunner;
import unnamed.AppComponentProvider;
import unnamed.SecureDatabaseHelper;

/** Each drawer category lists its own items (a login under Passwords, the account's e-mail under Personal info); Favorites lists the starred one (kept by the v6 sync), and its add opens the editor of a category's kind; the list has the screen. */
@RunWith(DeviceRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowseVaultJobTest {
    @Test
    public void categoriesAndFavoritesListTheirItems() throws Throwable {
        Device device = SignUpJobTest.signUp("bo@mail.example", "Bo-Secret-2031").back().tap("Close").tap("No");
        AddItemJobTest.addLogin(device.tap("Finished").tap("ac_mn_fab").tap("Website"), "Mail login");
        // Starred between two of the open app's v6 syncs, it reaches the item's v6 copy at once (what a v6 sync uploads,
        // and maps back over the item when newer), and the sync that follows keeps it.
        SyncJobTest.waitForSync(device).tap("Mail login").waitFor(ViewSecureItemActivity.class).tap("fr_vwim_favorite").back();
        String id = SecureDatabaseHelper.getInstance().getDao(SecureItem.class).queryForEq("name", "Mail login").get(0).getId();
        SecureItemRepository copies = AppComponentProvider.get().createSecureItemRepository();
        SecureItemV6 copy = null;
        for (int i = 0; i < 30 && (copy == null || !copy.isFavorite); i++) {
            Thread.sleep(50);
            copy = (SecureItemV6) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> copies.get(id, c));
        }
        assertTrue(copy.isFavorite);
        new SyncJob(device.activity(), SyncFlow.V6_SYNC, "sync").onRun();

        device.tap("Menu").waitFor(1000).show("j18-drawer").tap("Personal info").show("j18-personal");
        assertTrue(device.texts().contains("bo@mail.example"));
        assertFalse(device.texts().contains("Mail login"));
        device.tap("Menu").waitFor(1000).show("j18-drawer").tap("Favorites").show("j18-favorites");
        assertTrue(device.texts().contains("Mail login"));
        assertFalse(device.texts().contains("bo@mail.example"));
        device.tap("Menu").waitFor(1000).show("j18-drawer").tap("Passwords").show("j18-passwords");
        assertTrue(device.texts().contains("Mail login"));
        assertFalse(device.texts().contains("bo@mail.example"));
        View list = device.find("fr_rc_recycler");
        assertTrue(list.getWidth() > list.getRootView().getWidth() * 4 / 5 && list.getHeight() > list.getRootView().getHeight() * 2 / 3);
        // Favorites' add asks for a category, then its kind, and opens that kind's editor.
        device.tap("Menu").waitFor(1000).tap("Favorites").tap("ac_mn_fab").tap("Password").tap("Website");
        assertEquals(SecureItemActivity.class, device.activity().getClass());
    }
}
