package com.dalmetix.android.ui.secure_item.view;

import unnamed.BaseDelegate;

/**
 * Payload-free event; the base is built with a null argument.
 */
public class ViewSecureItemCloseEvent extends BaseDelegate {

    public ViewSecureItemCloseEvent() {
        super((Object) null);
    }
}
