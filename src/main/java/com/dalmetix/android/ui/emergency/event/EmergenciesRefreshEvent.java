/*
 * Marker event with no payload: it passes null to BaseEvent and adds no fields.
 */
package com.dalmetix.android.ui.emergency.event;

import unnamed.BaseEvent;

public class EmergenciesRefreshEvent extends BaseEvent
{
	public EmergenciesRefreshEvent()
	{
		super((Object) null);
	}
}
