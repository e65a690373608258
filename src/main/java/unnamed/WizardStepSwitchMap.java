/*
 * Builds a lookup table from each TwoStepVerificationWizardNextStepEvent.Step constant's ordinal
 * to a fixed number from 1 to 9. The numbers follow the listing here, not the order in which the
 * enum declares its constants. Code can therefore branch on these stable numbers instead of on
 * ordinals.
 */
package unnamed;

import com.dalmetix.android.event.TwoStepVerificationWizardNextStepEvent;

public abstract class WizardStepSwitchMap {
    /**
     * Sized by the enum's constant count at load time. Any slot not assigned below keeps the
     * default 0.
     */
    public static final int[] $SwitchMap$com$dalmetix$android$event$TwoStepVerificationWizardNextStepEvent$Step = new int[TwoStepVerificationWizardNextStepEvent.Step.values().length];

    static {
        // Each assignment sits in its own try. If the loaded enum lacks one of these constants,
        // the NoSuchFieldError only leaves that slot at 0, and the remaining constants still get
        // their numbers. For example, without Close, the other eight slots still hold 1, 2, 3, 5,
        // 6, 7, 8 and 9.
        try {
            $SwitchMap$com$dalmetix$android$event$TwoStepVerificationWizardNextStepEvent$Step[TwoStepVerificationWizardNextStepEvent.Step.AuthenticationApp.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dalmetix$android$event$TwoStepVerificationWizardNextStepEvent$Step[TwoStepVerificationWizardNextStepEvent.Step.BackupPhone.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dalmetix$android$event$TwoStepVerificationWizardNextStepEvent$Step[TwoStepVerificationWizardNextStepEvent.Step.BackupSecurityCode.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dalmetix$android$event$TwoStepVerificationWizardNextStepEvent$Step[TwoStepVerificationWizardNextStepEvent.Step.Close.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dalmetix$android$event$TwoStepVerificationWizardNextStepEvent$Step[TwoStepVerificationWizardNextStepEvent.Step.Done.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dalmetix$android$event$TwoStepVerificationWizardNextStepEvent$Step[TwoStepVerificationWizardNextStepEvent.Step.MasterPassword.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dalmetix$android$event$TwoStepVerificationWizardNextStepEvent$Step[TwoStepVerificationWizardNextStepEvent.Step.Options.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dalmetix$android$event$TwoStepVerificationWizardNextStepEvent$Step[TwoStepVerificationWizardNextStepEvent.Step.SecurityCode.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dalmetix$android$event$TwoStepVerificationWizardNextStepEvent$Step[TwoStepVerificationWizardNextStepEvent.Step.Sms.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
