/*
 * Builds six static lookup tables, one per enum, that turn a constant's ordinal into a small fixed
 * case number for switch statements such as the drawer switch in DrawerItemClickHandler. All
 * tables are filled once, in the static initializer, when the class is first used. A switch
 * indexes a table with ordinal() and branches on the number it reads. Numbers are assigned by
 * constant name rather than position, so reordering an enum keeps each constant's number. An enum
 * constant with no line here keeps slot 0.
 */
package com.dalmetix.android.ui.main;

import com.dalmetix.android.database.beans.UiDestination;
import com.dalmetix.android.event.SetupProgressStepEvent;
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.policy.base.PolicyFeatureStatus;

/**
 * Abstract and made only of static members, so it is used through its fields and is never
 * instantiated directly.
 */
public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$com$dalmetix$android$ui$main$MainActivity$DrawerIdentifier;
    public static final int[] $SwitchMap$com$dalmetix$android$ui$main$Action;
    public static final int[] $SwitchMap$com$dalmetix$android$model$ItemType;
    public static final int[] $SwitchMap$com$dalmetix$android$database$beans$UiDestination;
    public static final int[] $SwitchMap$com$dalmetix$android$policy$base$PolicyFeatureStatus;
    /**
     * The final modifiers fix which array each field refers to, not the contents of that array.
     */
    public static final int[] $SwitchMap$com$dalmetix$android$event$SetupProgressStepEvent$Step;

    static {
        // Sized by values().length so every ordinal has a slot. Java starts each int at 0, which
        // matches no case in DrawerItemClickHandler.
        int[] drawerIdentifiers = new int[MainActivity.DrawerIdentifier.values().length];
        // Each assignment has its own try. If the named constant is absent from the enum loaded at
        // run time, the reference throws NoSuchFieldError. The catch leaves only that slot at 0,
        // and class initialization still completes.
        try {
            // Drawer numbers 1 to 15 must match the case labels in DrawerItemClickHandler. For
            // example, FAVORITES is 1 and LOCK is 14.
            drawerIdentifiers[MainActivity.DrawerIdentifier.FAVORITES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            drawerIdentifiers[MainActivity.DrawerIdentifier.PASSWORDS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            drawerIdentifiers[MainActivity.DrawerIdentifier.DIGITAL_WALLET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            drawerIdentifiers[MainActivity.DrawerIdentifier.PERSONAL_INFO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            drawerIdentifiers[MainActivity.DrawerIdentifier.SECURE_NOTES.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            drawerIdentifiers[MainActivity.DrawerIdentifier.IDENTITIES.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            drawerIdentifiers[MainActivity.DrawerIdentifier.SHARE_CENTER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            drawerIdentifiers[MainActivity.DrawerIdentifier.EMERGENCY.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            // BROWSER takes 9 even though the Action it leads to is named SECURE_BROWSER.
            drawerIdentifiers[MainActivity.DrawerIdentifier.BROWSER.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            drawerIdentifiers[MainActivity.DrawerIdentifier.SECURITY_SCORE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            drawerIdentifiers[MainActivity.DrawerIdentifier.MESSAGES.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            drawerIdentifiers[MainActivity.DrawerIdentifier.BACKUP_NOW.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            drawerIdentifiers[MainActivity.DrawerIdentifier.SETTINGS.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            drawerIdentifiers[MainActivity.DrawerIdentifier.LOCK.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            drawerIdentifiers[MainActivity.DrawerIdentifier.LOGOUT.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dalmetix$android$ui$main$MainActivity$DrawerIdentifier = drawerIdentifiers;
        // Action numbers do not follow declaration order. FAVORITES has ordinal 6 but gets 3, and
        // IDENTITIES has ordinal 2 but gets 4, so the finished array reads 1, 2, 4, 5, 6, 7, 3, 8,
        // 9, 10, 11, 12, 13, 14. All fourteen Action constants are numbered, so no Action slot
        // stays 0.
        int[] actions = new int[Action.values().length];
        try {
            actions[Action.DIGITAL_WALLET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actions[Action.EMERGENCY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            actions[Action.FAVORITES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            actions[Action.IDENTITIES.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            actions[Action.LOCK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            actions[Action.SECURITY_SCORE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            actions[Action.MESSAGES.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            actions[Action.PASSWORDS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            actions[Action.PERSONAL_INFO.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            actions[Action.SEARCH.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            actions[Action.SECURE_BROWSER.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            actions[Action.SECURE_NOTES.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            actions[Action.SETTINGS.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            actions[Action.SHARE_CENTER.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dalmetix$android$ui$main$Action = actions;
        // Eight ItemType constants are numbered 1 to 8; any other ItemType constant keeps 0.
        int[] itemTypes = new int[ItemType.values().length];
        try {
            itemTypes[ItemType.Password.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            itemTypes[ItemType.DigitalWallet.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            itemTypes[ItemType.Identity.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            itemTypes[ItemType.PersonalInfo.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            itemTypes[ItemType.SecureNotes.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            itemTypes[ItemType.SharedItem.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            itemTypes[ItemType.EmergencyContact.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            itemTypes[ItemType.Folder.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dalmetix$android$model$ItemType = itemTypes;
        // Only three UiDestination constants are numbered, so a switch using this table reads 0
        // for any other constant.
        int[] uiDestinations = new int[UiDestination.values().length];
        try {
            uiDestinations[UiDestination.EA_PEOPLE_I_TRUST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            uiDestinations[UiDestination.EA_PEOPLE_WHO_TRUST_ME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            uiDestinations[UiDestination.SHARED_CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dalmetix$android$database$beans$UiDestination = uiDestinations;
        // As in the other tables, the switch branches on the value stored at a constant's ordinal.
        // For example, the slot at ENABLED.ordinal() holds 3.
        int[] featureStatuses = new int[PolicyFeatureStatus.values().length];
        try {
            featureStatuses[PolicyFeatureStatus.CONTROLLED_BY_POLICY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            featureStatuses[PolicyFeatureStatus.FEATURE_NOT_ALLOWED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            featureStatuses[PolicyFeatureStatus.ENABLED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dalmetix$android$policy$base$PolicyFeatureStatus = featureStatuses;
        // Setup steps CREATE_FIRST_PASSWORD through CREATE_EMERGENCY get 1 to 5; a step not listed
        // here keeps 0.
        int[] setupSteps = new int[SetupProgressStepEvent.Step.values().length];
        try {
            setupSteps[SetupProgressStepEvent.Step.CREATE_FIRST_PASSWORD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            setupSteps[SetupProgressStepEvent.Step.CREATE_PASSWORD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            setupSteps[SetupProgressStepEvent.Step.CREATE_SECURE_NOTE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            setupSteps[SetupProgressStepEvent.Step.CREATE_IDENTITY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            setupSteps[SetupProgressStepEvent.Step.CREATE_EMERGENCY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // The field is set only after every slot of its array has been written.
        $SwitchMap$com$dalmetix$android$event$SetupProgressStepEvent$Step = setupSteps;
    }
}
