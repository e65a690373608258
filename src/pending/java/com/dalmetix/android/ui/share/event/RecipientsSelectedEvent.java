package com.dalmetix.android.ui.share.event;

import java.util.ArrayList;

import unnamed.BaseDelegate;

/**
 * Final recipient choice. ShareNewFragment receives it as sticky and replaces its own list.
 */
public class RecipientsSelectedEvent extends BaseDelegate {
    public final ArrayList recipients;

    public RecipientsSelectedEvent(final ArrayList recipients) {
        super((Object) null);
        this.recipients = recipients;
    }
}
