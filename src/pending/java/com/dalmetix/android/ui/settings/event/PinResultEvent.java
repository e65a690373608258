package com.dalmetix.android.ui.settings.event;

import unnamed.BaseDelegate;

/**
 * Shared parent type for both PIN outcomes, change and check.
 */
public abstract class PinResultEvent extends BaseDelegate {

	public PinResultEvent() {
		super((Object) null);
	}
}
