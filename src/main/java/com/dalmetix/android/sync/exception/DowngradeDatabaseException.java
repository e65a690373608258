package com.dalmetix.android.sync.exception;

import com.dalmetix.android.exception.BaseException;

/**
 * A BaseException that takes its message from the caller and overrides log() to return false.
 */
public class DowngradeDatabaseException extends BaseException {
	public DowngradeDatabaseException(String detailMessage) {
		super(detailMessage);
	}
	@Override
	public boolean log() {
		return false;
	}
}
