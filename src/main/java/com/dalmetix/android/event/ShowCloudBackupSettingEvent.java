package com.dalmetix.android.event;

import unnamed.BaseEvent;

/** Sticky request to open the backup settings (the settings hub turns it into a BackupSettingsEvent). */
public class ShowCloudBackupSettingEvent extends BaseEvent {
}
