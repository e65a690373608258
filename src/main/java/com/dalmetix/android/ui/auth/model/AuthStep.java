/*
 * Names the steps an authentication flow can lead to next.
 */
package com.dalmetix.android.ui.auth.model;

public enum AuthStep {
    EMAIL_VERIFICATION,
    NEW_DEVICE_SIGN_IN,
    MASTER_PASSWORD_CONFIRMED_TO_CREATE_ACCOUNT,
    TWO_STEP_SIGN_IN,
    OPEN_APPLICATION,
}
