/*
 * Verifies an authenticator-app security code against the server as a background result task.
 * perform posts the code with the APP auth type. A response that is not verified is turned into a
 * PleaseEnterCorrect6DigitCodeException. The two create methods build the TaskResultEvent for
 * success and for error, and the error event carries the exception.
 */
package com.dalmetix.android.ui.twostepverification.fragment;

import android.content.Context;

import com.dalmetix.android.app.App;
import com.dalmetix.android.http.exception.PleaseEnterCorrect6DigitCodeException;
import com.dalmetix.android.v6.model.MultiFactorAuthType;

import unnamed.AppComponentHolder;
import unnamed.BaseEvent;
import unnamed.ResultEventTask;
import unnamed.ApiClient;

public final class VerifySecurityCodeTask extends ResultEventTask {

    public final ApiClient repository;
    public final String code;

    @Override
    public final BaseEvent createErrorResult(Exception exception) {
        return new TwoStepVerificationSecurityCodeFragment.TaskResultEvent(exception);
    }

    @Override
    public final BaseEvent createResult() {
        return new TwoStepVerificationSecurityCodeFragment.TaskResultEvent();
    }

    @Override
    public final void perform() throws PleaseEnterCorrect6DigitCodeException {
        // Throwing on an unverified response makes a wrong code fail like any other error instead
        // of completing normally; the false argument is passed to postTwoStep2 unchanged.
        if (!repository.postTwoStep2(code, false, MultiFactorAuthType.APP).getVerified()) {
            throw new PleaseEnterCorrect6DigitCodeException();
        }
    }

    public VerifySecurityCodeTask(Context context, String code) {
        super(context);
        App app = App.instance;
        this.repository = (ApiClient) AppComponentHolder.getComponent().dalmeTixApiProvider.get();
        this.code = code;
    }
}
