package com.dalmetix.android.ui.settings.event;

import unnamed.BaseEvent;

/**
 * Created when the devices row is tapped; carries no data.
 */
public class RegisteredDevicesEvent extends BaseEvent {

	public RegisteredDevicesEvent() {
		super((Object) null);
	}
}
