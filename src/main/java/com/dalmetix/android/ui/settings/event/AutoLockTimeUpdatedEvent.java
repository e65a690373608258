/*
 * Event with no payload; its constructor passes null to BaseEvent, and it is posted sticky after
 * an auto-lock change is saved.
 */
package com.dalmetix.android.ui.settings.event;

import unnamed.BaseEvent;

public class AutoLockTimeUpdatedEvent extends BaseEvent {

	public AutoLockTimeUpdatedEvent() {
		super((Object) null);
	}
}
