/*
 * Exception built with an empty message; its log() override returns false.
 */
package com.dalmetix.android.ui.auth.core;

import com.dalmetix.android.exception.BaseException;

public class AccountAlreadyExistsException extends BaseException {

    public AccountAlreadyExistsException() {
        super("");
    }

    @Override
    public boolean log() {
        return false;
    }

}
