/*
 * Assigns the five EditText fields of SecureItemHotelRewardsFragment by resource id from the
 * passed view, on the UI thread. unbind does nothing.
 */
package com.dalmetix.android.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class SecureItemHotelRewardsFragment_ViewBinding implements Unbinder {
    @UiThread
    public SecureItemHotelRewardsFragment_ViewBinding(SecureItemHotelRewardsFragment secureItemHotelRewardsFragment, View view) {
        // This first field uses the single-call lookup. The others split it into find and cast.
        secureItemHotelRewardsFragment.hotelView = (EditText) ViewFinder.findRequiredViewAsType(view, R.id.fr_sihr_hotel, "field 'hotelView'", EditText.class);
        secureItemHotelRewardsFragment.membershipNumberView = (EditText) ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_sihr_membership_number, view, "field 'membershipNumberView'"), R.id.fr_sihr_membership_number, "field 'membershipNumberView'", EditText.class);
        secureItemHotelRewardsFragment.nameView = (EditText) ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_name, view, "field 'nameView'"), R.id.fr_si_name, "field 'nameView'", EditText.class);
        // fr_si_phone_number and fr_si_status_level are shared fr_si_ ids rather than fr_sihr_
        // ones, so the hotel rewards layout must declare them.
        secureItemHotelRewardsFragment.phoneNumberView = (EditText) ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_phone_number, view, "field 'phoneNumberView'"), R.id.fr_si_phone_number, "field 'phoneNumberView'", EditText.class);
        secureItemHotelRewardsFragment.statusLevelView = (EditText) ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_status_level, view, "field 'statusLevelView'"), R.id.fr_si_status_level, "field 'statusLevelView'", EditText.class);
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
