/*
 * Event carrying the final recipient list. ShareNewFragment takes it as its recipients and opens
 * the summary.
 */
package com.dalmetix.android.ui.share.event;

import java.util.ArrayList;

import unnamed.BaseEvent;

public class RecipientsSelectedEvent extends BaseEvent {
    public final ArrayList recipients;

    public RecipientsSelectedEvent(final ArrayList recipients) {
        super((Object) null);
        this.recipients = recipients;
    }
}
