/*
 * Binds nine EditText fields of a SecureItemSoftwareLicenseFragment to views found by layout id in
 * an inflated tree. The constructor does all the work, and unbind does nothing.
 */
package com.dalmetix.android.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalmetix.android.R;

import unnamed.ViewFinder;

public class SecureItemSoftwareLicenseFragment_ViewBinding implements Unbinder {

    @UiThread
    public SecureItemSoftwareLicenseFragment_ViewBinding(SecureItemSoftwareLicenseFragment target, View source) {
        // This field uses the one-step typed lookup. The other eight find the view and then cast
        // it to EditText, reaching the same result.
        target.licenseKeyView = ViewFinder.findRequiredViewAsType(source, R.id.fr_sisl_license_key, "field 'licenseKeyView'", EditText.class);
        target.nameView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_si_name, source, "field 'nameView'"), R.id.fr_si_name, "field 'nameView'", EditText.class);
        target.numberOfLicencesView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_sisl_nubmer_of_licenses, source, "field 'numberOfLicencesView'"), R.id.fr_sisl_nubmer_of_licenses, "field 'numberOfLicencesView'", EditText.class);
        target.orderNumberView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_sisl_order_number, source, "field 'orderNumberView'"), R.id.fr_sisl_order_number, "field 'orderNumberView'", EditText.class);
        target.priceView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_sisl_price, source, "field 'priceView'"), R.id.fr_sisl_price, "field 'priceView'", EditText.class);
        target.publisherView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_sisl_publisher, source, "field 'publisherView'"), R.id.fr_sisl_publisher, "field 'publisherView'", EditText.class);
        target.purchaseDateView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_sisl_purchase_date, source, "field 'purchaseDateView'"), R.id.fr_sisl_purchase_date, "field 'purchaseDateView'", EditText.class);
        target.supportThroughView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_sisl_support_through, source, "field 'supportThroughView'"), R.id.fr_sisl_support_through, "field 'supportThroughView'", EditText.class);
        target.versionView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.fr_sisl_verison, source, "field 'versionView'"), R.id.fr_sisl_verison, "field 'versionView'", EditText.class);
    }

    @Override
    public void unbind() {}
}
