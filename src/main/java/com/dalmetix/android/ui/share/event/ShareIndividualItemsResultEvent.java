package com.dalmetix.android.ui.share.event;

import java.util.ArrayList;

/**
 * Result of picking individual items, holding the folders, the secure items and the owning
 * profile id.
 */
public class ShareIndividualItemsResultEvent extends ShareItemsResultEvent {
    public final ArrayList folders;
    public final ArrayList secureItems;

    public ShareIndividualItemsResultEvent(final ArrayList folders, final ArrayList secureItems, final String profileId) {
        super(profileId);
        this.folders = folders;
        this.secureItems = secureItems;
    }

    /**
     * Returns the same value as the inherited public profileId field.
     */
    public final String getProfileId() {
        return profileId;
    }
}
