/*
 * Saves a backup phone number to the account as a background result task. perform sends an account
 * patch whose only set field is the phone. The two create methods build the SendDataResultEvent
 * for the success and error outcomes, and the error event carries the exception.
 */
package com.dalmetix.android.ui.twostepverification.fragment;

import android.content.Context;

import com.dalmetix.android.app.App;
import com.dalmetix.android.http.beans.AccountPatchHttpBean;

import unnamed.AppComponentHolder;
import unnamed.BaseEvent;
import unnamed.ResultEventTask;
import unnamed.ApiClient;

public final class SendBackupPhoneTask extends ResultEventTask {

    public final ApiClient repository;
    public final String phone;

    @Override
    public final BaseEvent createErrorResult(Exception e) {
        return new TwoStepVerificationBackupPhoneFragment.SendDataResultEvent(e);
    }

    @Override
    public final BaseEvent createResult() {
        return new TwoStepVerificationBackupPhoneFragment.SendDataResultEvent();
    }

    @Override
    public final void perform() {
        // Only the phone is set on the bean; every other patch field keeps its default.
        AccountPatchHttpBean bean = new AccountPatchHttpBean();
        bean.setPhone(phone);
        repository.patchAccount(bean);
    }

    public SendBackupPhoneTask(Context context, String phone) {
        super(context);
        App app = App.instance;
        // The API client is looked up once at construction and kept in a final field for perform
        // to use.
        this.repository = (ApiClient) AppComponentHolder.getComponent().dalmeTixApiProvider.get();
        this.phone = phone;
    }
}
