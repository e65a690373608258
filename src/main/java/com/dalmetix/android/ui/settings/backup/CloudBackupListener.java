package com.dalmetix.android.ui.settings.backup;

import android.widget.CompoundButton;

import com.dalmetix.android.database.beans.StorageRegion;
import com.dalmetix.android.http.beans.StorageRegionHttpPost;
import com.dalmetix.android.store.MemoryStore;
import com.dalmetix.android.ui.settings.event.SaveCloudBackupSettingResultEvent;

import unnamed.ApiClient;
import unnamed.AppComponentHolder;
import unnamed.ArrayUtils;
import unnamed.AuthV6Store2;
import unnamed.EventBus;
import unnamed.LoadingDialog;
import unnamed.Logger2;
import unnamed.SecureDatabaseHelper;
import unnamed.SettingsRepository;

/**
 * The cloud backup switch: the choice is sent to the server with the account's storage region and
 * kept in the vault's settings ("enableStorageCloudBackup", as the account sync stores it). The
 * screen hears back through SaveCloudBackupSettingResultEvent; a failure carries the former state,
 * which the screen puts back.
 */
public final class CloudBackupListener implements CompoundButton.OnCheckedChangeListener {
    public final BackupSettingsFragment fragment;

    public CloudBackupListener(BackupSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The same rule as the screen's refresh: Backup Now also works for v6 accounts.
        fragment.backupNowButton.setEnabled(isChecked || ((AuthV6Store2) fragment.licenseChecker).isAuthEnabled());
        ArrayUtils.setVisible(fragment.storageRegionRowView, isChecked);
        new LoadingDialog(fragment).show();
        new Thread(() -> save(isChecked)).start();
    }

    public void save(boolean enabled) {
        try {
            StorageRegion region = fragment.storageRegionRepository.findDefaultStorageRegion();
            ApiClient api = AppComponentHolder.getComponent().apiProvider.get();
            api.patchStorageRegion(new StorageRegionHttpPost(enabled, region == null ? null : region.getUuid(),
                    MemoryStore.INSTANCE.EMAIL, MemoryStore.INSTANCE.INSTALLATION_UUID));
            new SettingsRepository(SecureDatabaseHelper.getHelper()).saveSetting("enableStorageCloudBackup", String.valueOf(enabled));
            EventBus.getDefault().postSticky(new SaveCloudBackupSettingResultEvent());
        } catch (Exception e) {
            Logger2.logException(e);
            SaveCloudBackupSettingResultEvent event = new SaveCloudBackupSettingResultEvent(e);
            event.enabled = !enabled;
            EventBus.getDefault().postSticky(event);
        }
    }
}
