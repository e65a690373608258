package com.dalmetix.android.event;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.BaseDelegate;

/**
 * Final and without fields, it signals a password change by its type alone.
 */
@StabilityInferred(parameters = 1)
public final class PasswordChanged extends BaseDelegate {
    public PasswordChanged() {
        super((Object) null);
    }
}
