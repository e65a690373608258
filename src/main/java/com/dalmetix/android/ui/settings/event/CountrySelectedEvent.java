/*
 * Setting result event carrying the Country the user selected, fixed at construction and read when
 * the country is saved.
 */
package com.dalmetix.android.ui.settings.event;

import com.dalmetix.android.database.beans.Country;
import com.dalmetix.android.event.SettingItemResultEvent;

public class CountrySelectedEvent extends SettingItemResultEvent {

	public final Country country;

	public CountrySelectedEvent(Country country) {
		super();
		this.country = country;
	}
}
