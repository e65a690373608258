package com.dalmetix.android.v6.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalmetix.android.R;

import com.dalmetix.android.ui.auth.SignInJobTest;
import com.dalmetix.android.ui.auth.activity.SignInActivity;
import com.dalmetix.android.ui.share.ShareNewJobTest;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNotificationManager;

import stubs.device.Device;
import stubs.device.DeviceRunner;

/**
 * Sue shares a login with Rob; Rob signs in here and allows notifications. The sign-in's sync brings Sue's "New share":
 * the system shows it, the drawer's Messages entry counts it (also after home and reopen), a tap on it opens the share
 * center, Messages lists it (the count goes), and Rob deletes it.
 */
@RunWith(DeviceRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessagesJobTest {
    @Test
    public void newShareMessageIsNotifiedListedAndDeleted() throws Exception {
        Device device = ShareNewJobTest.shareLogin();
        device.tap("Menu").waitFor(1000).show("j35-0").tap("Log out").tap("Sync, then log out").waitFor(SignInActivity.class);
        SignInJobTest.signInHere(device, "rob@mail.example", "Rob-Secret-2031").allow();

        // The sign-in's sync brings the message; once allowed, the system shows it in the share center's notification.
        ShadowNotificationManager manager = shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
        Notification shown = null;
        for (int i = 0; i < 120 && shown == null; i++) {
            device.waitFor(500);
            shown = manager.getAllNotifications().stream().filter(n -> "1".equals(n.getChannelId())).findFirst().orElse(null);
        }
        assertEquals(Arrays.asList("Share Center", "New share"), Arrays.asList(shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString(),
                shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString()));
        device.home().reopen().tap("Menu").waitFor(1000).show("j35-badge");
        assertEquals("1", messagesBadge(device));
        device.back();
        SignInJobTest.closeChecklist(device.startFromSystem(shown.contentIntent, new Intent())).waitForText("No").tap("No").waitForText("Mail for Rob").show("j35-2");
        assertTrue(device.texts().containsAll(Arrays.asList("Received from:", "Accept")));

        device.tap("Menu").waitFor(1000).show("j35-drawer").tap("Messages").waitForText("New share").show("j35-3");
        assertTrue(device.texts().containsAll(Arrays.asList("New share", "You have a pending share invitation")));
        device.tap("Menu").waitFor(1000).show("j35-badge-seen");
        assertEquals("", messagesBadge(device));
        device.back();
        // The row's delete (behind its swipe) deletes it on the server, then from the list.
        device.tap("in_sd_delete").waitFor(2000).show("j35-4");
        assertFalse(device.texts().contains("New share"));
        assertTrue(device.texts().contains("Empty"));
    }

    /** The badge beside the open drawer's Messages entry, "" when none shows. */
    private static String messagesBadge(Device device) {
        TextView badge = ((View) device.find("Messages").getParent()).findViewById(R.id.material_drawer_badge);
        return badge.isShown() ? badge.getText().toString() : "";
    }
}
