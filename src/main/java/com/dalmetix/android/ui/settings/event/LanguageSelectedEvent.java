/*
 * Setting result event holding the chosen language name, which is matched against the translated
 * language names.
 */
package com.dalmetix.android.ui.settings.event;

import com.dalmetix.android.event.SettingItemResultEvent;

public class LanguageSelectedEvent extends SettingItemResultEvent {

	public final String languageName;

	public LanguageSelectedEvent(String languageName) {
		super();
		this.languageName = languageName;
	}
}
