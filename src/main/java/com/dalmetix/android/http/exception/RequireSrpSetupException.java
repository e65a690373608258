/*
 * Server exception built from a message string alone, whose log() override answers false for every
 * instance.
 */
package com.dalmetix.android.http.exception;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class RequireSrpSetupException extends ServerException {
    public static final int $stable = 0;

    public RequireSrpSetupException(String str) {
        super(str);
    }

    @Override
    public boolean log() {
        return false;
    }
}
