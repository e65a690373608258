package com.dalmetix.android.ui.dialog.rate;

import unnamed.BaseDelegate;

/**
 * Carries no data; super gets null.
 */
public class ShowRateDialogEvent extends BaseDelegate {

    public ShowRateDialogEvent() {
        super((Object) null);
    }
}
