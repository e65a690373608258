/*
 * Wraps a reply Intent in a BaseEvent subclass; the superclass receives null, and replyIntent
 * keeps the passed Intent as is, with no null check.
 */
package com.dalmetix.android.ui.autofill.core;

import android.content.Intent;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.BaseEvent;

@StabilityInferred(parameters = 0)
public final class CredentialManagerAuthSuccessfulEvent extends BaseEvent {

    public final Intent replyIntent;

    public CredentialManagerAuthSuccessfulEvent(final Intent replyIntent) {
        super((Object) null);
        this.replyIntent = replyIntent;
    }
}
