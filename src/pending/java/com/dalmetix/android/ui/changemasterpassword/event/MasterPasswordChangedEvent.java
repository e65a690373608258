package com.dalmetix.android.ui.changemasterpassword.event;

import unnamed.BaseDelegate;

/**
 * Carries no data; super gets null.
 */
public class MasterPasswordChangedEvent extends BaseDelegate {

    public MasterPasswordChangedEvent() {
        super((Object) null);
    }
}
