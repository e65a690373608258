/*
 * The three profile kinds, each returned by one Profile subclass's getType.
 */
package com.dalmetix.android.ui.profile.core;

public enum ProfileType {
    PERSONAL,
    ORGANIZATION,
    ALL
}
