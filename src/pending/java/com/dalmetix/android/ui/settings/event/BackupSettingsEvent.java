package com.dalmetix.android.ui.settings.event;

import unnamed.BaseDelegate;

/**
 * Carries no data; the event type alone identifies the request.
 */
public class BackupSettingsEvent extends BaseDelegate {

	public BackupSettingsEvent() {
		super((Object) null);
	}
}
