/*
 * Event with no payload; passes null to the BaseEvent constructor.
 */
package com.dalmetix.android.ui.dialog.rate;

import unnamed.BaseEvent;

public class ShowRateDialogEvent extends BaseEvent {

    public ShowRateDialogEvent() {
        super((Object) null);
    }
}
