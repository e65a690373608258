/*
 * Shows the legal settings screen. It inflates its layout, binds click handlers through
 * ButterKnife and sets up a back or close toolbar. Each handler opens a fixed page in
 * SecureBrowserActivity.
 */
package com.dalmetix.android.ui.settings.legal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmetix.android.R;
import com.dalmetix.android.app.App;
import com.dalmetix.android.toolbar.AppToolbar;
import com.dalmetix.android.ui.securebrowser.SecureBrowserActivity;

import unnamed.AppComponentHolder;
import unnamed.ToolbarFragment;

public class LegalSettingsFragment extends ToolbarFragment {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        App app = App.instance;
        AppComponentHolder.init();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_settings_legal, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // ButterKnife.bind finds LegalSettingsFragment_ViewBinding by its name, and that class
        // attaches the listeners for the three onClick methods below.
        ButterKnife.bind(this, view);
    }

    @Override
    public final void setupToolbar(AppToolbar appToolbar) {
        appToolbar.reset();
        // The toolbar is reset first, then the icon and title are applied. A back arrow is shown
        // unless the screen stands alone (modal), otherwise a close icon.
        if (!isModal()) {
            appToolbar.showBackIcon();
        } else {
            appToolbar.showCloseIcon();
        }
        setTitleRes(R.string.Legal);
    }

    /**
     * The annotation names no id; the view ids for these handlers are the ones looked up in
     * LegalSettingsFragment_ViewBinding.
     */
    @OnClick
    public void onClickPrivacyPolicy() {
        SecureBrowserActivity.startWithUrl(getContext(), "https://www.vendor.example/privacy-policy/");
    }

    @OnClick
    public void onClickAttributions() {
        SecureBrowserActivity.startWithUrl(getContext(), "https://support.vendor.example/d/VTJGc2RHVmtYMThkSkhEbStwS0pxblVsRkFhN2dSRlJodFRwbEFOTFNTVHZUMkhPcmh0NnE0VW5FMkJkCkxXSnlPRURzQWFYWHdpNVBxN3EwK2FpV2ZJOHZnZjNQQmd6NlBuRXFoSE1oNXFRUFBuSXMvMDM5MVozUQpncDRDVkI2ZQo=");
    }

    @OnClick
    public void onClickTermsOfService() {
        SecureBrowserActivity.startWithUrl(getContext(), "https://www.vendor.example/company/trust-center/master-terms-and-conditions/");
    }
}
