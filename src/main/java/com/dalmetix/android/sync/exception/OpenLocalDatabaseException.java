/*
 * A BaseException that wraps a cause and overrides log() to return false.
 */
package com.dalmetix.android.sync.exception;

import com.dalmetix.android.exception.BaseException;

public class OpenLocalDatabaseException extends BaseException {
	public OpenLocalDatabaseException(Throwable cause) {
		super(cause);
	}
	@Override
	public boolean log() {
		return false;
	}
}
