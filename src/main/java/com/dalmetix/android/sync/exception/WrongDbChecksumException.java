/*
 * A BaseException that takes its message from the caller and overrides log() to return false.
 */
package com.dalmetix.android.sync.exception;

import com.dalmetix.android.exception.BaseException;

public class WrongDbChecksumException extends BaseException {
	public WrongDbChecksumException(String detailMessage) {
		super(detailMessage);
	}
	@Override
	public boolean log() {
		return false;
	}
}
