/*
 * Setting result event carrying the StorageRegion the user selected, fixed at construction so
 * every subscriber reads the same region.
 */
package com.dalmetix.android.ui.settings.event;

import com.dalmetix.android.database.beans.StorageRegion;
import com.dalmetix.android.event.SettingItemResultEvent;

public class StorageRegionSelectedEvent extends SettingItemResultEvent {

	public final StorageRegion storageRegion;

	public StorageRegionSelectedEvent(StorageRegion storageRegion) {
		super();
		this.storageRegion = storageRegion;
	}
}
