/*
 * A DataException whose message is the AccountIsDisabled string resource, looked up through the
 * given Context, so that Context must not be null. Its log() override returns false.
 */
package com.dalmetix.android.sync.exception;

import android.content.Context;

import com.dalmetix.android.R;
import com.dalmetix.android.database.DataException;

public class AccountDisabledException extends DataException {
    public AccountDisabledException(Context context) {
    	super(context.getResources().getString(R.string.AccountIsDisabled));
    }

	@Override
	public boolean log() {
		return false;
	}
}
