/*
 * Abstract base for events that carry a profile id. Being package-private, it can be extended only
 * from this package.
 */
package com.dalmetix.android.ui.share.event;

import unnamed.BaseEvent;

abstract class ShareItemsResultEvent extends BaseEvent {
    public final String profileId;

    public ShareItemsResultEvent(final String profileId) {
        super((Object) null);
        this.profileId = profileId;
    }
}
