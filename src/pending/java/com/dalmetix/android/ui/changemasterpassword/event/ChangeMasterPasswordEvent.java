package com.dalmetix.android.ui.changemasterpassword.event;

import unnamed.BaseDelegate;

/**
 * Carries no data; super gets null.
 */
public class ChangeMasterPasswordEvent extends BaseDelegate {

    public ChangeMasterPasswordEvent() {
        super((Object) null);
    }
}
