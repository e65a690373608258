/*
 * Event with no payload; its constructor passes null to BaseEvent.
 */
package com.dalmetix.android.ui.settings.event;

import unnamed.BaseEvent;

public class GeneralSettingsEvent extends BaseEvent {

	public GeneralSettingsEvent() {
		super((Object) null);
	}
}
