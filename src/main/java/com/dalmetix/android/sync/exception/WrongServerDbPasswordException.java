/*
 * A BaseException whose message is the WrongPassword string resource, looked up through the given
 * Context, which must therefore not be null. Its log() override returns false.
 */
package com.dalmetix.android.sync.exception;

import android.content.Context;

import com.dalmetix.android.R;
import com.dalmetix.android.exception.BaseException;

public class WrongServerDbPasswordException extends BaseException {
	public WrongServerDbPasswordException(Context context) {
		super(context.getString(R.string.WrongPassword));
	}
	@Override
	public boolean log() {
		return false;
	}
}
