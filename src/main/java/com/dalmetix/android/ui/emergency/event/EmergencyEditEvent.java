/*
 * Event carrying one Share for subscribers to act on; the share is stored as given, null included,
 * and BaseEvent receives null.
 */
package com.dalmetix.android.ui.emergency.event;

import androidx.compose.runtime.internal.StabilityInferred;

import com.dalmetix.android.database.beans.Share;

import unnamed.BaseEvent;

@StabilityInferred(
		parameters = 0
)
public final class EmergencyEditEvent extends BaseEvent
{
	public final Share share;

	public EmergencyEditEvent(Share share)
	{
		super((Object) null);
		this.share = share;
	}
}
