package com.dalmetix.android.event;

import unnamed.BaseDelegate;

/**
 * Takes the two-step verification wizard one step back, as the back key does.
 */
public class TwoStepVerificationWizardPreviousStepEvent extends BaseDelegate {
    public TwoStepVerificationWizardPreviousStepEvent() {
        super((Object) null);
    }
}
