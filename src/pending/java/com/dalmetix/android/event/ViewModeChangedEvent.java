package com.dalmetix.android.event;

import com.dalmetix.android.store.model.ViewMode;

import unnamed.BaseEvent;

/**
 * The favourites list switched between grid and list (the mode is already saved).
 */
public class ViewModeChangedEvent extends BaseEvent {
    public final ViewMode viewMode;

    public ViewModeChangedEvent(ViewMode viewMode) {
        super((Object) null);
        this.viewMode = viewMode;
    }
}
