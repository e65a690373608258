/*
 * Fetches the account's two-step verification status and turns the outcome into a
 * GetDataResultEvent of the authentication-app fragment. requestTwoStepStatus fills response,
 * createResult wraps it, and createErrorResult wraps an exception instead. service must be
 * assigned before the request runs.
 */
package com.dalmetix.android.ui.twostepverification.fragment;

import android.content.Context;

import com.dalmetix.android.http.api.AccountApi;
import com.dalmetix.android.http.response.TwoStepVerificationGetResponse;

import retrofit2.Call;

import unnamed.BaseEvent;
import unnamed.ApiClient;
import unnamed.ResultEventTask;
import kotlin.jvm.internal.Intrinsics;

public final class TwoStepVerificationGetTask extends ResultEventTask {

    public ApiClient service;

    /**
     * Null until requestTwoStepStatus completes, so an earlier call to createResult would carry
     * null.
     */
    public TwoStepVerificationGetResponse response;

    public TwoStepVerificationGetTask(Context context) {
        super(context);
    }

    @Override
    public final BaseEvent createErrorResult(Exception e) {
        return new TwoStepVerificationAuthenticationAppFragment.GetDataResultEvent(e);
    }

    @Override
    public final BaseEvent createResult() {
        return new TwoStepVerificationAuthenticationAppFragment.GetDataResultEvent(response);
    }

    @Override
    public final void requestTwoStepStatus() {
        ApiClient service = this.service;
        // Builds the AccountApi call against the link the service reports for the account two-step
        // endpoint.
        Call<TwoStepVerificationGetResponse> twoStep = service.retrofit.create(AccountApi.class).getTwoStep(service.getLinks().getAccountTwoStep());
        Intrinsics.checkNotNullExpressionValue(twoStep, "getTwoStep(...)");
        Object o = service.execute(twoStep);
        // A null result from execute throws here, so this method never assigns null to response.
        Intrinsics.checkNotNull(o);
        response = (TwoStepVerificationGetResponse) o;
    }
}
