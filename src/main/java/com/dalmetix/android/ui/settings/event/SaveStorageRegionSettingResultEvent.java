/*
 * Result event whose two constructors pass either null or a given value to BaseEvent.
 */
package com.dalmetix.android.ui.settings.event;

import unnamed.BaseEvent;

public class SaveStorageRegionSettingResultEvent extends BaseEvent {

	public SaveStorageRegionSettingResultEvent() {
		super((Object) null);
	}

	public SaveStorageRegionSettingResultEvent(Object value) {
		super(value);
	}
}
