/*
 * Event that carries an Intent in a public final field for its subscribers. BaseEvent is handed
 * null, and the class is marked for API level 26.
 */
package com.dalmetix.android.ui.autofill.core;

import android.annotation.TargetApi;
import android.content.Intent;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.BaseEvent;

@StabilityInferred(parameters = 0)
@TargetApi(26)
public final class AutofillAuthSuccessfulEvent extends BaseEvent {
    public final Intent intent;

    public AutofillAuthSuccessfulEvent(Intent intent) {
        super((Object) null);
        this.intent = intent;
    }
}
