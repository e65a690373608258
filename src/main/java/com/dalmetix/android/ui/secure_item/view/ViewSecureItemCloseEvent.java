/*
 * An event with no payload, which passes null to its base event.
 */
package com.dalmetix.android.ui.secure_item.view;

import unnamed.BaseEvent;

public class ViewSecureItemCloseEvent extends BaseEvent {

    public ViewSecureItemCloseEvent() {
        super((Object) null);
    }
}
