package com.dalmetix.android.ui.main;

import unnamed.BaseDelegate;

/**
 * Has no payload. The base is given null.
 */
public class CloseDrawerEvent extends BaseDelegate {
    public CloseDrawerEvent() {
        super((Object) null);
    }
}
