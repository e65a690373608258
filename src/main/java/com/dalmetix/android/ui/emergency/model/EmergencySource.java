/*
 * Two-value enum, FULL or INDIVIDUAL, carried by EmergencyNewEvent as its source.
 */
package com.dalmetix.android.ui.emergency.model;

public enum EmergencySource
{
	FULL, INDIVIDUAL;

	EmergencySource()
	{
	}
}
