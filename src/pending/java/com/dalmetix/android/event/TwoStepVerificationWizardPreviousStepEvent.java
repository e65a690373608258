package com.dalmetix.android.event;

import unnamed.BaseEvent;

/**
 * Takes the two-step verification wizard one step back, as the back key does.
 */
public class TwoStepVerificationWizardPreviousStepEvent extends BaseEvent {
    public TwoStepVerificationWizardPreviousStepEvent() {
        super((Object) null);
    }
}
