package com.dalmetix.android.ui.emergency.event;

import unnamed.BaseDelegate;

/**
 * Carries no data; only its type tells subscribers what happened.
 */
public class EmergencyChangedEvent extends BaseDelegate
{
	public EmergencyChangedEvent()
	{
		super((Object) null);
	}
}
