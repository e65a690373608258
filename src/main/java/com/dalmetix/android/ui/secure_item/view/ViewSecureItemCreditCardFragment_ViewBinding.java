/*
 * Fills the seven TextView fields of ViewSecureItemCreditCardFragment from the given root view,
 * looking each up by its layout id and casting it to TextView.
 */
package com.dalmetix.android.ui.secure_item.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class ViewSecureItemCreditCardFragment_ViewBinding implements Unbinder {
    @UiThread
    public ViewSecureItemCreditCardFragment_ViewBinding(ViewSecureItemCreditCardFragment fragment, View source) {
        // The name field uses the single find-and-cast call. The other six look the view up and
        // cast it in two steps, each passing a description of the field it fills.
        fragment.nameView = ViewFinder.findRequiredViewAsType(source, R.id.fr_vwim_name, "field 'nameView'", TextView.class);
        fragment.nameOnCardView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_vwim_name_on_card, source, "field 'nameOnCardView'"), R.id.fr_vwim_name_on_card, "field 'nameOnCardView'", TextView.class);
        fragment.cardNumberView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_vwim_card_number, source, "field 'cardNumberView'"), R.id.fr_vwim_card_number, "field 'cardNumberView'", TextView.class);
        // Month and year are separate views, which the fragment fills from one expiry date.
        fragment.expiresMonthView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_vwim_expires_month, source, "field 'expiresMonthView'"), R.id.fr_vwim_expires_month, "field 'expiresMonthView'", TextView.class);
        fragment.expiresYearView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_vwim_expires_year, source, "field 'expiresYearView'"), R.id.fr_vwim_expires_year, "field 'expiresYearView'", TextView.class);
        fragment.securityCodeView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_vwim_security_code, source, "field 'securityCodeView'"), R.id.fr_vwim_security_code, "field 'securityCodeView'", TextView.class);
        // No listeners are attached, so every field here is display only.
        fragment.pinView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_vwim_pin, source, "field 'pinView'"), R.id.fr_vwim_pin, "field 'pinView'", TextView.class);
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
