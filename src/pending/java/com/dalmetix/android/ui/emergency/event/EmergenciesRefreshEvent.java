package com.dalmetix.android.ui.emergency.event;

import unnamed.BaseDelegate;

/**
 * Carries no data; subscribers react to the event type alone.
 */
public class EmergenciesRefreshEvent extends BaseDelegate
{
	public EmergenciesRefreshEvent()
	{
		super((Object) null);
	}
}
