/*
 * A BaseException that wraps a cause. Unlike the other exceptions here, its log() override returns
 * true.
 */
package com.dalmetix.android.sync.exception;

import com.dalmetix.android.exception.BaseException;

public class MergeDatabaseException extends BaseException {
	public MergeDatabaseException(Throwable cause) {
		super(cause);
	}
	@Override
	public boolean log() {
		return true;
	}
}
