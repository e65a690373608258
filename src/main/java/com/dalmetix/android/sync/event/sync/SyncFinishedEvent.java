/*
 * An event that carries the SyncFlow it was built with, and hands the given Throwable to BaseEvent
 * instead of the null the other events pass.
 */
package com.dalmetix.android.sync.event.sync;

import com.dalmetix.android.sync.model.SyncFlow;

import unnamed.BaseEvent;

public class SyncFinishedEvent extends BaseEvent {

    public final SyncFlow flow;

    public SyncFinishedEvent(SyncFlow flow, Throwable throwable) {
        super(throwable);
        this.flow = flow;
    }
}
