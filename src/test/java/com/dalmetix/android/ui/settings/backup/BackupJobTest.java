package com.dalmetix.android.ui.settings.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalmetix.android.sync.SyncJobTest;
import com.dalmetix.android.ui.auth.SignInJobTest;
import com.dalmetix.android.ui.settings.SubSettingsActivity;

import java.util.List;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.device.Device;
import stubs.device.DeviceRunner;
import unnamed.CountryRepository;
import unnamed.DateParser;
import unnamed.DeviceBll;
import unnamed.SecureDatabaseHelper;

/**
 * Settings > Backup shows the account's storage region (choosing another needs a premium plan), turns cloud backup
 * off and on again (kept in the vault's settings after the server took it) and backs up now: the last backup's date
 * (this phone's device row) moves on. Once the account belongs to an organization, whose business plan holds backups,
 * Backup now asks for no upgrade.
 */
@RunWith(DeviceRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackupJobTest {
    @Test
    public void cloudBackupTurnsOffAndOnAndBacksUpNow() throws Exception {
        Device device = SignInJobTest.signIn(new Device().start(), "bo@mail.example", "Bo-Secret-2031");
        device.show("j42-main").tap("Menu").show("j42-drawer").tap("Settings").tap("fr_st_backup").show("j42-backup");
        // The sign-in's sync dated this phone's device row: its last backup.
        DateTime signedIn = new DeviceBll(SecureDatabaseHelper.getInstance()).getCurrentDevice().getLastBackupDate();
        assertEquals(List.of("Backup", "Backup now", "Cloud backup", "Last backup " + DateParser.formatDateTime(device.activity(), signedIn),
                "Storage region", "United States"), device.texts());
        CountryRepository settings = new CountryRepository(SecureDatabaseHelper.getInstance());

        device.tap("Cloud backup").show("j42-off");
        assertFalse(device.texts().contains("Storage region"));
        assertEquals("false", settings.getSetting("enableStorageCloudBackup").getValue());
        device.tap("Cloud backup").tap("Storage region").show("j42-region");
        assertEquals(List.of("Upgrade required", "This feature needs a premium subscription.", "Upgrade now"), device.texts());
        device.back();
        assertEquals("true", settings.getSetting("enableStorageCloudBackup").getValue());

        // Backing up now is a premium feature too: the prompt says so, and a v6 account's backup (a full sync) runs all
        // the same; its end without an error clears the screen's in-progress flag.
        device.tap("Backup now").show("j42-now");
        assertEquals(List.of("Upgrade required", "This feature needs a premium subscription.", "Upgrade now"), device.texts());
        device.back().waitFor(SubSettingsActivity.class);
        assertFalse(BackupSettingsFragment.backupInProgress);
        DateTime backedUp = new DeviceBll(SecureDatabaseHelper.getInstance()).getCurrentDevice().getLastBackupDate();
        assertTrue(backedUp.isAfter(signedIn));
        assertEquals(List.of("Backup", "Backup now", "Cloud backup", "Last backup " + DateParser.formatDateTime(device.activity(), backedUp),
                "Storage region", "United States"), device.texts());

        // Bo's company (Acme, set up on the service's web portal) takes him in: the next full sync brings its business
        // plan, which holds backing up now: no prompt, and the backup runs.
        System.setProperty("stubs.server.organization", "{\"name\": \"Acme\", \"admin\": \"ada@mail.example\", \"members\": [\"bo@mail.example\"]}");
        SyncJobTest.waitForSync(device.tap("Backup now").back()).waitFor(SubSettingsActivity.class);
        assertFalse(BackupSettingsFragment.backupInProgress);
        device.tap("Backup now").show("j42-business");
        assertFalse(device.texts().contains("Upgrade required"));
        assertTrue(new DeviceBll(SecureDatabaseHelper.getInstance()).getCurrentDevice().getLastBackupDate().isAfter(backedUp));
    }
}
