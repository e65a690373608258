package com.dalmetix.android.ui.settings.event;

import unnamed.BaseDelegate;

/**
 * Carries no data; the event type alone identifies the request.
 */
public class GeneralSettingsEvent extends BaseDelegate {

	public GeneralSettingsEvent() {
		super((Object) null);
	}
}
