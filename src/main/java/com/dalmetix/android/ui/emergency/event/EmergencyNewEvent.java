/*
 * Event carrying an EmergencySource, FULL or INDIVIDUAL, fixed in the constructor; BaseEvent
 * itself receives null.
 */
package com.dalmetix.android.ui.emergency.event;

import com.dalmetix.android.ui.emergency.model.EmergencySource;

import unnamed.BaseEvent;

public class EmergencyNewEvent extends BaseEvent
{
	public final EmergencySource source;

	public EmergencyNewEvent(EmergencySource source)
	{
		super((Object) null);
		this.source = source;
	}
}
