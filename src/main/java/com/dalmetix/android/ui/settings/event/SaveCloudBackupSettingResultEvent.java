/*
 * Result event that passes either null or a given value to BaseEvent and also has a mutable
 * enabled flag, which stays null unless assigned.
 */
package com.dalmetix.android.ui.settings.event;

import unnamed.BaseEvent;

public class SaveCloudBackupSettingResultEvent extends BaseEvent {

	public Boolean enabled;

	public SaveCloudBackupSettingResultEvent() {
		super((Object) null);
	}

	public SaveCloudBackupSettingResultEvent(Object value) {
		super(value);
	}
}
