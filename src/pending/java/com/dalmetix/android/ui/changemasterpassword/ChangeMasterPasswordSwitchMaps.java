/*
 * Builds three static int tables, one per enum. Each is indexed by a constant's ordinal and gives
 * a fixed case number, so a switch over these enums stays correct even if the constants are
 * reordered. The tables are filled once, when the class is first used, and stored only after
 * filling.
 */
package com.dalmetix.android.ui.changemasterpassword;

import com.dalmetix.android.sync.model.SyncFlow;

// Ordinal lookup tables for switches over the flow, step and sync flow enums
public abstract class ChangeMasterPasswordSwitchMaps {
    /**
     * Flow table with case numbers 1 to 8 in the order listed below.
     */
    public static final int[] $SwitchMap$com$dalmetix$android$ui$changemasterpassword$ChangeMasterPasswordActivity$Flow;
    /**
     * Step table with case numbers 1 to 5.
     */
    public static final int[] $SwitchMap$com$dalmetix$android$ui$changemasterpassword$ChangeMasterPasswordFragment$Step;
    /**
     * SyncFlow table with case numbers 1 to 8.
     */
    public static final int[] $SwitchMap$com$dalmetix$android$sync$model$SyncFlow;

    static {
        // Sized to the enum's current constant count. Slots default to 0, so a constant that is
        // not listed maps to 0 and matches no numbered case.
        int[] flowMap = new int[ChangeMasterPasswordActivity.Flow.values().length];
        // If a listed constant is missing at run time, its NoSuchFieldError is swallowed, that
        // slot stays 0, and the other assignments and class initialization still go ahead.
        try {
            flowMap[ChangeMasterPasswordActivity.Flow.MASTER_PASSWORD_CHANGED_V5.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            flowMap[ChangeMasterPasswordActivity.Flow.MASTER_PASSWORD_CHANGED_V6.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            flowMap[ChangeMasterPasswordActivity.Flow.MASTER_PASSWORD_CHANGE_REQUIRED_V6.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            flowMap[ChangeMasterPasswordActivity.Flow.ACCOUNT_RESET_OR_CREATED_ON_PORTAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            // The case number follows the listing order, not the ordinal: CHANGE_MASTER_PASSWORD
            // always reads 5, wherever it sits in Flow.
            flowMap[ChangeMasterPasswordActivity.Flow.CHANGE_MASTER_PASSWORD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            flowMap[ChangeMasterPasswordActivity.Flow.FORCE_CHANGE_MASTER_PASSWORD.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            flowMap[ChangeMasterPasswordActivity.Flow.FORCE_CHANGE_MASTER_PASSWORD_NO_MP_CONFIRMATION.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            flowMap[ChangeMasterPasswordActivity.Flow.CHANGE_MASTER_PASSWORD_NO_MP_CONFIRMATION.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dalmetix$android$ui$changemasterpassword$ChangeMasterPasswordActivity$Flow = flowMap;
        // Filled the same way, with the same 0 default for unlisted steps.
        int[] stepMap = new int[ChangeMasterPasswordFragment.Step.values().length];
        try {
            stepMap[ChangeMasterPasswordFragment.Step.ENTER_CURRENT_PASSWORD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stepMap[ChangeMasterPasswordFragment.Step.ENTER_NEW_PASSWORD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // For example, the slot at CONFIRM_NEW_PASSWORD's ordinal holds 3.
            stepMap[ChangeMasterPasswordFragment.Step.CONFIRM_NEW_PASSWORD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            stepMap[ChangeMasterPasswordFragment.Step.CONFIRM_CHANGED_MASTER_PASSWORD_V5.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            stepMap[ChangeMasterPasswordFragment.Step.CONFIRM_CHANGED_MASTER_PASSWORD_V6.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dalmetix$android$ui$changemasterpassword$ChangeMasterPasswordFragment$Step = stepMap;
        // SyncFlow may have more constants than the eight listed, and any extra ones stay 0.
        int[] syncFlowMap = new int[SyncFlow.values().length];
        try {
            syncFlowMap[SyncFlow.CHANGE_MASTER_PASSWORD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            syncFlowMap[SyncFlow.CONFIRM_CHANGED_MASTER_PASSWORD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            syncFlowMap[SyncFlow.FULL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            syncFlowMap[SyncFlow.BACKGROUND.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            syncFlowMap[SyncFlow.SIGN_IN_FOR_NEW_DEVICE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            syncFlowMap[SyncFlow.SIGN_IN_FOR_EXISTING_DEVICE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            syncFlowMap[SyncFlow.MASTER_PASSWORD_CHANGED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            syncFlowMap[SyncFlow.V6_SYNC.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        // Stored last, after all eight slots are set.
        $SwitchMap$com$dalmetix$android$sync$model$SyncFlow = syncFlowMap;
    }
}
