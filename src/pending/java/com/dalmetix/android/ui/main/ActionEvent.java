package com.dalmetix.android.ui.main;

import unnamed.BaseDelegate;

/**
 * Carries only the requested action. The base is given null.
 */
public class ActionEvent extends BaseDelegate {
    public final Action action;

    public ActionEvent(Action action) {
        super((Object) null);
        this.action = action;
    }
}
