/*
 * Asks for a setting to be chosen, using a final int type and a final optional string value. The
 * general settings screen posts types 0, 1, 2 and 6, each with a null value.
 */
package com.dalmetix.android.ui.settings.event;

import unnamed.BaseEvent;

public class SelectSettingEvent extends BaseEvent {

	public final int settingType;
	public final String settingValue;

	public SelectSettingEvent(int settingType, String settingValue) {
		super((Object) null);
		this.settingType = settingType;
		this.settingValue = settingValue;
	}
}
