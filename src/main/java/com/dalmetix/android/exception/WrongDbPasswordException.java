package com.dalmetix.android.exception;

import android.content.Context;

import com.dalmetix.android.R;
import com.dalmetix.android.database.DataException;

/**
 * The vault database could not be opened with the given key: the master password is wrong.
 */
public class WrongDbPasswordException extends DataException {
    public WrongDbPasswordException(String detailMessage) {
        super(detailMessage);
    }

    public WrongDbPasswordException(Context context) {
        super(context.getString(R.string.IncorrectMasterPassword));
    }

    /** An expected outcome of a sign-in, not logged. */
    @Override
    public boolean log() {
        return false;
    }
}
