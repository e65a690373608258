/*
 * Carries the AutoLockTime the user picked as a setting result event, fixed when the event is
 * built.
 */
package com.dalmetix.android.ui.settings.event;

import com.dalmetix.android.event.SettingItemResultEvent;

import unnamed.AutoLockTime;

public class AutoLockTimeSelectedEvent extends SettingItemResultEvent {

	public final AutoLockTime autoLockTime;

	public AutoLockTimeSelectedEvent(AutoLockTime autoLockTime) {
		super();
		this.autoLockTime = autoLockTime;
	}
}
