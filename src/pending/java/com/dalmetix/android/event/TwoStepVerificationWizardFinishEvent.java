package com.dalmetix.android.event;

import unnamed.BaseDelegate;

/**
 * Ends the two-step verification wizard; its activity closes.
 */
public class TwoStepVerificationWizardFinishEvent extends BaseDelegate {
    public TwoStepVerificationWizardFinishEvent() {
        super((Object) null);
    }
}
