package com.dalmetix.android.ui.share.event;

import unnamed.BaseDelegate;

/**
 * Base for item-picking results. The profile id is set once at construction.
 */
abstract class ShareItemsResultEvent extends BaseDelegate {
    public final String profileId;

    public ShareItemsResultEvent(final String profileId) {
        super((Object) null);
        this.profileId = profileId;
    }
}
