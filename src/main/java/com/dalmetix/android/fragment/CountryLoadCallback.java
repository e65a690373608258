package com.dalmetix.android.fragment;

import android.content.Context;

import com.dalmetix.android.database.beans.Country;

import io.reactivex.subscribers.DisposableSubscriber;

import unnamed.ErrorLogger;

/**
 * Shows the country read back for a passport's stored nationality (kind 0).
 */
public final class CountryLoadCallback extends DisposableSubscriber<Object> {
    public final SecureItemPassportFragment fragment;
    public final Context context;
    public final int kind;

    public CountryLoadCallback(SecureItemPassportFragment fragment, Context context, int kind) {
        this.fragment = fragment;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onNext(Object country) {
        if (country instanceof Country) {
            fragment.nationalityView.setCountry((Country) country);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        ErrorLogger.log(throwable);
    }

    @Override
    public void onComplete() {
    }
}
