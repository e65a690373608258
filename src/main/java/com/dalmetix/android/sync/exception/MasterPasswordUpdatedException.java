/*
 * A final BaseException that takes its message from the caller, stores a boolean v6 that is set
 * once in the constructor and read through getV6(), and overrides log() to return false.
 */
package com.dalmetix.android.sync.exception;

import androidx.compose.runtime.internal.StabilityInferred;

import com.dalmetix.android.exception.BaseException;

@StabilityInferred(parameters = 1)
public final class MasterPasswordUpdatedException extends BaseException {
	public static final int $stable = 0;
	/**
	 * Final, so the value passed to the constructor cannot change afterwards.
	 */
	private final boolean v6;

	public MasterPasswordUpdatedException(String detailMessage, boolean v6) {
		super(detailMessage);
		this.v6 = v6;
	}

	public final boolean getV6() {
		return this.v6;
	}

	@Override
	public boolean log() {
		return false;
	}
}
