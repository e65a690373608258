/*
 * Abstract event with no fields; its protected constructor passes int 0 to BaseEvent.
 */
package com.dalmetix.android.ui.auth.event;

import unnamed.BaseEvent;

public abstract class LogoutToSyncPasswordEvent extends BaseEvent {

    protected LogoutToSyncPasswordEvent() {
        super((int) 0);
    }

}
