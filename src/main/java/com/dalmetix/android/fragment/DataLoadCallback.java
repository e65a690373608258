/*
 * AsyncLoader subclass whose completion handler passes loaded data to one of two fragments, picked
 * by kind. Kind 0 expects a SecureItem array and fills a splash fragment's recommended sites grid
 * with a new adapter. Any other kind expects a Country and shows its dialing code and the country
 * itself on a phone fragment.
 */
package com.dalmetix.android.fragment;

import android.content.Context;

import com.dalmetix.android.database.beans.Country;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.widget.FlexibleGridLayoutManager;

import unnamed.AsyncLoader;
import unnamed.PasswordsAdapter;
import unnamed.ToolbarFragment;

public final class DataLoadCallback extends AsyncLoader {
    public final int kind;
    public final ToolbarFragment fragment;

    public DataLoadCallback(ToolbarFragment toolbarFragment, Context context, int i) {
        super(context, 0);
        this.kind = i;
        this.fragment = toolbarFragment;
    }

    @Override
    public final void onComplete(Object obj) {
        switch (this.kind) {
            case 0:
                SecureItem[] secureItemArr = (SecureItem[]) obj;
                PasswordsSplashFragment passwordsSplashFragment = (PasswordsSplashFragment) this.fragment;
                // A fragment detached before loading finished has no context, so the result is
                // discarded.
                if (passwordsSplashFragment.getContext() != null) {
                    // The adapter is also stored on the fragment, replacing any adapter from an
                    // earlier load.
                    passwordsSplashFragment.secureItemsLoader = new PasswordsAdapter(passwordsSplashFragment.getContext(), secureItemArr);
                    passwordsSplashFragment.recommendedSitesView.setAdapter(passwordsSplashFragment.secureItemsLoader);
                    // If the fragment has no view yet, the grid is sized with a width of 0.
                    passwordsSplashFragment.recommendedSitesView.setLayoutManager(new FlexibleGridLayoutManager(passwordsSplashFragment.getContext(), passwordsSplashFragment.getView() != null ? passwordsSplashFragment.getView().getWidth() : 0));
                    return;
                }
                return;
            default:
                // The cast throws if anything but a Country arrives, and a null result would throw
                // at getDialingCode.
                Country country = (Country) obj;
                String dialingCode = country.getDialingCode();
                SecureItemPhoneFragment secureItemPhoneFragment = (SecureItemPhoneFragment) this.fragment;
                secureItemPhoneFragment.showDialingCode(dialingCode);
                secureItemPhoneFragment.countryView.setCountry(country);
                return;
        }
    }
}
