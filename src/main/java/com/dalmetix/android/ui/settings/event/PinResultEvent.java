/*
 * Abstract base for the PIN result events; its constructor passes null to BaseEvent.
 */
package com.dalmetix.android.ui.settings.event;

import unnamed.BaseEvent;

public abstract class PinResultEvent extends BaseEvent {

	public PinResultEvent() {
		super((Object) null);
	}
}
