package com.dalmetix.android.ui.settings.event;

import unnamed.BaseDelegate;

/**
 * Result of saving the storage region; the value goes to the superclass.
 */
public class SaveStorageRegionSettingResultEvent extends BaseDelegate {

	public SaveStorageRegionSettingResultEvent() {
		super((Object) null);
	}

	public SaveStorageRegionSettingResultEvent(Object value) {
		super(value);
	}
}
