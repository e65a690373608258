package com.dalmetix.android.event;

import unnamed.BaseEvent;

/**
 * Ends the two-step verification wizard; its activity closes.
 */
public class TwoStepVerificationWizardFinishEvent extends BaseEvent {
    public TwoStepVerificationWizardFinishEvent() {
        super((Object) null);
    }
}
