package com.dalmetix.android.ui.settings.event;

import unnamed.BaseDelegate;

/**
 * Created when the devices row is tapped; carries no data.
 */
public class RegisteredDevicesEvent extends BaseDelegate {

	public RegisteredDevicesEvent() {
		super((Object) null);
	}
}
