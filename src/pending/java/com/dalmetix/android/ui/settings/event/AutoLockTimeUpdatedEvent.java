package com.dalmetix.android.ui.settings.event;

import unnamed.BaseDelegate;

/**
 * Created once the new auto-lock timeout has been stored. Carries no data.
 */
public class AutoLockTimeUpdatedEvent extends BaseDelegate {

	public AutoLockTimeUpdatedEvent() {
		super((Object) null);
	}
}
