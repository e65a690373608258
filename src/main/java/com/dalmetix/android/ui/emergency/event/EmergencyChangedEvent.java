/*
 * Carries no data, so only its type matters to subscribers; BaseEvent is given null.
 */
package com.dalmetix.android.ui.emergency.event;

import unnamed.BaseEvent;

public class EmergencyChangedEvent extends BaseEvent
{
	public EmergencyChangedEvent()
	{
		super((Object) null);
	}
}
