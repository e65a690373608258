/*
 * PIN result event whose final changed flag says whether the PIN was changed.
 */
package com.dalmetix.android.ui.settings.event;

public class PinChangeResultEvent extends PinResultEvent {

	public final boolean changed;

	public PinChangeResultEvent(boolean changed) {
		super();
		this.changed = changed;
	}
}
