/*
 * Receives at most one optional country from a reactive query and, when one is present, puts it in
 * the passport fragment's nationality view.
 */
package com.dalmetix.android.fragment;

import android.content.Context;

import com.dalmetix.android.database.beans.Country;
import com.google.common.base.Optional;

import io.reactivex.subscribers.DisposableSubscriber;

import unnamed.ErrorLogger;

/**
 * Shows the country read back for a passport's stored nationality (kind 0).
 */
public final class CountryLoadCallback extends DisposableSubscriber<Optional<Country>> {
    public final SecureItemPassportFragment fragment;
    public final Context context;
    public final int kind;

    public CountryLoadCallback(SecureItemPassportFragment fragment, Context context, int kind) {
        this.fragment = fragment;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onNext(Optional<Country> country) {
        // An absent country leaves the nationality view as it was.
        if (country.isPresent()) {
            fragment.nationalityView.setCountry(country.get());
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Errors are only logged, and the view keeps what it already showed.
        ErrorLogger.log(throwable);
    }

    @Override
    public void onComplete() {
    }
}
