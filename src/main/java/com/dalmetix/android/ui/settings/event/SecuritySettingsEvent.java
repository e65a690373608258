package com.dalmetix.android.ui.settings.event;

import unnamed.BaseEvent;

public class SecuritySettingsEvent extends BaseEvent {

	public SecuritySettingsEvent() {
		super((Object) null);
	}
}
