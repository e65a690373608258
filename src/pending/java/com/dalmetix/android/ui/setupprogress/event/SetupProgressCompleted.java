package com.dalmetix.android.ui.setupprogress.event;

import unnamed.BaseDelegate;

/**
 * Event with no payload. The base is built with a null argument.
 */
public class SetupProgressCompleted extends BaseDelegate {

    public SetupProgressCompleted() {
        super((Object) null);
    }
}
