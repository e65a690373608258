package com.dalmetix.android.ui.share.event;

import java.util.ArrayList;

/**
 * Result of picking individual items, holding the recipients, the secure items and the owning
 * profile id.
 */
public class ShareIndividualItemsResultEvent extends ShareItemsResultEvent {
    public final ArrayList recipients;
    public final ArrayList secureItems;

    public ShareIndividualItemsResultEvent(final ArrayList recipients, final ArrayList secureItems, final String profileId) {
        super(profileId);
        this.recipients = recipients;
        this.secureItems = secureItems;
    }

    /**
     * Returns the same value as the inherited public profileId field.
     */
    public final String getProfileId() {
        return profileId;
    }
}
