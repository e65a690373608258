/*
 * Event carrying a username and a password, both final and stored by the constructor without any
 * checks.
 */
package com.dalmetix.android.ui.auth.event;

import unnamed.BaseEvent;

public class SignInEvent extends BaseEvent {

    public final String username;

    public final String password;

    public SignInEvent(String username, String password) {
        super((Object) null);
        this.username = username;
        this.password = password;
    }

}
