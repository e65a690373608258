/*
 * Wires the general settings fragment to its inflated layout. The constructor looks up each
 * required view under source, stores the display views in the fragment's fields and attaches a
 * GeneralSettingsClickListener to each clickable row. It also reads one dimension from resources.
 * unbind() clears the view fields, and it works once per binding because the first call also
 * clears the target it checks.
 */
package com.dalmetix.android.ui.settings.general;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmetix.android.R;

import unnamed.GeneralSettingsClickListener;

public class GeneralSettingsFragment_ViewBinding implements Unbinder {
    /**
     * Held only so unbind() can reach the fragment; null afterwards marks the binding as cleared.
     */
    private GeneralSettingsFragment target;

    @UiThread
    public GeneralSettingsFragment_ViewBinding(GeneralSettingsFragment target, View source) {
        this.target = target;
        // The night mode row is both a field and a click target, so one lookup feeds the cast and
        // the listener. The description string is what ButterKnife puts in the exception if the id
        // is absent from the layout.
        View view = Utils.findRequiredView(source, R.id.fr_stg_night_mode, "field 'nightModeView' and method 'onClickNightMode'");
        target.nightModeView = Utils.castView(view, R.id.fr_stg_night_mode, "field 'nightModeView'", ViewGroup.class);
        // Each listener gets the fragment plus its own index (1 to 9 here and below, 0 for
        // history). The index is the only thing telling the listeners apart, and it matches the
        // method named in each lookup's description.
        view.setOnClickListener(new GeneralSettingsClickListener(target, 1));
        target.nightModeValue = Utils.castView(Utils.findRequiredView(source, R.id.fr_stg_night_mode_value, "field 'nightModeValue'"), R.id.fr_stg_night_mode_value, "field 'nightModeValue'", TextView.class);
        target.autoLockTimeLimitView = Utils.castView(Utils.findRequiredView(source, R.id.fr_stg_auto_lock_time_limit_value, "field 'autoLockTimeLimitView'"), R.id.fr_stg_auto_lock_time_limit_value, "field 'autoLockTimeLimitView'", TextView.class);
        target.countryView = Utils.castView(Utils.findRequiredView(source, R.id.fr_stg_country_value, "field 'countryView'"), R.id.fr_stg_country_value, "field 'countryView'", TextView.class);
        target.languageView = Utils.castView(Utils.findRequiredView(source, R.id.fr_stg_language_value, "field 'languageView'"), R.id.fr_stg_language_value, "field 'languageView'", TextView.class);
        target.rememberEmailAfterLogoutView = Utils.castView(Utils.findRequiredView(source, R.id.fr_stg_remember_email_after_logout, "field 'rememberEmailAfterLogoutView'"), R.id.fr_stg_remember_email_after_logout, "field 'rememberEmailAfterLogoutView'", SwitchCompat.class);
        target.defaultBrowser = Utils.castView(Utils.findRequiredView(source, R.id.fr_stg_browser_value, "field 'defaultBrowser'"), R.id.fr_stg_browser_value, "field 'defaultBrowser'", TextView.class);
        // Rows from here down are click targets only, so their views are kept in no field.
        Utils.findRequiredView(source, R.id.fr_stg_default_browser, "method 'onClickDefaultBrowser'").setOnClickListener(new GeneralSettingsClickListener(target, 2));
        Utils.findRequiredView(source, R.id.fr_stg_auto_lock_time_limit, "method 'onClickAutoLockTimeLimit'").setOnClickListener(new GeneralSettingsClickListener(target, 3));
        Utils.findRequiredView(source, R.id.fr_stg_country, "method 'onClickCountry'").setOnClickListener(new GeneralSettingsClickListener(target, 4));
        Utils.findRequiredView(source, R.id.fr_stg_devices, "method 'onClickDevices'").setOnClickListener(new GeneralSettingsClickListener(target, 5));
        Utils.findRequiredView(source, R.id.fr_stg_language, "method 'onClickLanguage'").setOnClickListener(new GeneralSettingsClickListener(target, 6));
        Utils.findRequiredView(source, R.id.fr_stg_manage_folders, "method 'onClickManageFolders'").setOnClickListener(new GeneralSettingsClickListener(target, 7));
        Utils.findRequiredView(source, R.id.fr_stg_manage_tags, "method 'onClickManageTags'").setOnClickListener(new GeneralSettingsClickListener(target, 8));
        Utils.findRequiredView(source, R.id.fr_stg_manage_domains, "method 'onClickManageDomains'").setOnClickListener(new GeneralSettingsClickListener(target, 9));
        Utils.findRequiredView(source, R.id.fr_stg_history, "method 'onClickHistory'").setOnClickListener(new GeneralSettingsClickListener(target, 0));
        // A pixel size rather than a view: it is read from the context's resources at bind time
        // and is not reset by unbind().
        target.browserIconSize = source.getContext().getResources().getDimensionPixelSize(R.dimen.margin_medium);
    }

    @Override
    public void unbind() {
        GeneralSettingsFragment target = this.target;
        // A second unbind() on the same binding fails here instead of quietly doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only view fields are cleared; the click listeners are not removed from the views.
        target.nightModeView = null;
        target.nightModeValue = null;
        target.autoLockTimeLimitView = null;
        target.countryView = null;
        target.languageView = null;
        target.rememberEmailAfterLogoutView = null;
        target.defaultBrowser = null;
    }
}
