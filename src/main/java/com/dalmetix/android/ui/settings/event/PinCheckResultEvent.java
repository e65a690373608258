/*
 * PIN result event holding a final checked flag set at construction.
 */
package com.dalmetix.android.ui.settings.event;

public class PinCheckResultEvent extends PinResultEvent {

	public final boolean checked;

	public PinCheckResultEvent(boolean checked) {
		super();
		this.checked = checked;
	}
}
