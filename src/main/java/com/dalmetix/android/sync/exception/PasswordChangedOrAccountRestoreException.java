/*
 * A DataException whose constructor takes no arguments, so every instance gets the same fixed
 * message. Its log() override returns false.
 */
package com.dalmetix.android.sync.exception;

import com.dalmetix.android.database.DataException;

public class PasswordChangedOrAccountRestoreException extends DataException {

    public PasswordChangedOrAccountRestoreException() {
    	super("");
    }

	@Override
	public boolean log() {
		return false;
	}
}
