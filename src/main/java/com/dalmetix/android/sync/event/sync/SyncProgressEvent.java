package com.dalmetix.android.sync.event.sync;

import unnamed.BaseEvent;

/**
 * progress is stored as given; no range is enforced, so any int passes.
 */
public class SyncProgressEvent extends BaseEvent {

    final public int progress;

    public SyncProgressEvent(int progress) {
        super((Object) null);
        this.progress = progress;
    }

    /** Whether the sync has reached its end (the last step reports 100). */
    public boolean isCompleted() {
        return progress >= 100;
    }
}
