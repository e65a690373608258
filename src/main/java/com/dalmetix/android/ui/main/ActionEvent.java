/*
 * Event carrying one Action; the BaseEvent constructor receives null.
 */
package com.dalmetix.android.ui.main;

import unnamed.BaseEvent;

public class ActionEvent extends BaseEvent {
    public final Action action;

    public ActionEvent(Action action) {
        super((Object) null);
        this.action = action;
    }
}
