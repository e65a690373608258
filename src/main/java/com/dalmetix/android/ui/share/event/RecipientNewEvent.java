/*
 * Event carrying a Profile and a recipient list. ShareNewFragment handles it by opening the
 * recipient-adding screen, but reads neither field.
 */
package com.dalmetix.android.ui.share.event;

import com.dalmetix.android.ui.profile.core.Profile;

import java.util.ArrayList;

import unnamed.BaseEvent;

public class RecipientNewEvent extends BaseEvent {
    public final Profile profile;
    public final ArrayList recipients;

    public RecipientNewEvent(final Profile profile, final ArrayList recipients) {
        super((Object) null);
        this.profile = profile;
        this.recipients = recipients;
    }
}
