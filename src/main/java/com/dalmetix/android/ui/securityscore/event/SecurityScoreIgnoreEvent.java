/*
 * Carries one password's stats record and its requested ignore state as an event; the base event
 * is given null.
 */
package com.dalmetix.android.ui.securityscore.event;

import com.dalmetix.android.database.beans.SecureItemStats;

import unnamed.BaseEvent;

public class SecurityScoreIgnoreEvent extends BaseEvent {
    public final Boolean isIgnored;
    public final SecureItemStats item;

    public SecurityScoreIgnoreEvent(SecureItemStats item, Boolean isIgnored) {
        super((Object) null);
        this.item = item;
        this.isIgnored = isIgnored;
    }
}
