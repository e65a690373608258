package com.dalmetix.android.ui.settings.event;

import unnamed.BaseDelegate;

public class SaveCloudBackupSettingResultEvent extends BaseDelegate {

	/**
	 * Boxed, so it stays null until an enabled state is set.
	 */
	public Boolean enabled;

	public SaveCloudBackupSettingResultEvent() {
		super((Object) null);
	}

	public SaveCloudBackupSettingResultEvent(Object value) {
		super(value);
	}
}
