package com.dalmetix.android.ui.settings.event;

import unnamed.BaseDelegate;

public class SecuritySettingsEvent extends BaseDelegate {

	public SecuritySettingsEvent() {
		super((Object) null);
	}
}
