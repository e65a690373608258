/*
 * Event carrying one Step value in a final field, while BaseEvent receives null.
 */
package com.dalmetix.android.event;

import unnamed.BaseEvent;

public class SetupProgressStepEvent extends BaseEvent {
    /**
     * Ordinals follow declaration order, so CREATE_FIRST_PASSWORD is 0 and CREATE_EMERGENCY is 4.
     */
    public enum Step {
        CREATE_FIRST_PASSWORD,
        CREATE_PASSWORD,
        CREATE_SECURE_NOTE,
        CREATE_IDENTITY,
        CREATE_EMERGENCY
    }

    public final Step step;

    public SetupProgressStepEvent(Step step) {
        super((Object) null);
        this.step = step;
    }
}
