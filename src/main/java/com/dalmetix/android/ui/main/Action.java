/*
 * Destinations and commands that the main screen reacts to, carried by ActionEvent and given case
 * numbers in SwitchMapHolder.
 */
package com.dalmetix.android.ui.main;

public enum Action {
    DIGITAL_WALLET,
    EMERGENCY,
    IDENTITIES,
    LOCK,
    SECURITY_SCORE,
    MESSAGES,
    FAVORITES,
    PASSWORDS,
    PERSONAL_INFO,
    SEARCH,
    SECURE_BROWSER,
    SECURE_NOTES,
    SETTINGS,
    SHARE_CENTER
}
