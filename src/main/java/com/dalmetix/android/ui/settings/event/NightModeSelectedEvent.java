/*
 * Setting result event that adds no fields of its own.
 */
package com.dalmetix.android.ui.settings.event;

import com.dalmetix.android.event.SettingItemResultEvent;

public class NightModeSelectedEvent extends SettingItemResultEvent {
}
