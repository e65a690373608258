package com.dalmetix.android.ui.favorites;

import android.view.View;

import com.dalmetix.android.event.ItemTypeAddEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The add button of the favourites screen: asks for a new item with no type and no folder set,
 * so the host lets the user pick the category, then its kind.
 */
public final class AddItemClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        EventBus.getDefault().post(new ItemTypeAddEvent(null, null));
    }
}
