package com.dalmetix.android.event;

import java.io.Serializable;
import java.util.List;

import unnamed.BaseEvent;

/**
 * Moves the two-step verification wizard (TwoStepVerificationWizardFragment) to a step, with what
 * that step shows.
 */
public class TwoStepVerificationWizardNextStepEvent extends BaseEvent {
    /**
     * The wizard's steps; the wizard picks each step's screen by its position here.
     */
    public enum Step {
        AuthenticationApp, BackupPhone, BackupSecurityCode, Close, Done, MasterPassword, Options, SecurityCode, Sms, Start
    }

    /**
     * What a step shows: the one-time backup codes the server returned.
     */
    public static class Data implements Serializable {
        public List<String> oneTimeCodes;
    }

    public final Step step;
    public final Data data;

    public TwoStepVerificationWizardNextStepEvent(Step step, Data data) {
        super((Object) null);
        this.step = step;
        this.data = data;
    }
}
