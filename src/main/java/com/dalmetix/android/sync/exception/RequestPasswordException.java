/*
 * A final BaseException that takes its message from the caller and overrides log() to return
 * false. The $stable constant is set to 0 and is not read here.
 */
package com.dalmetix.android.sync.exception;

import androidx.compose.runtime.internal.StabilityInferred;

import com.dalmetix.android.exception.BaseException;

@StabilityInferred(parameters = 1)
public final class RequestPasswordException extends BaseException {
	public static final int $stable = 0;

	public RequestPasswordException(String detailMessage) {
		super(detailMessage);
	}

	@Override
	public boolean log() {
		return false;
	}
}
