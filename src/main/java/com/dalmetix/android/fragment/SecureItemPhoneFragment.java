/*
 * Edits a phone secure item: a required name, a required country shown in an AppCountryView, a
 * label for the dialing code, and a PhoneInputField for the number. loadItem resolves the stored
 * country code from the local database first and, if that finds nothing, through an asynchronous
 * repository request. saveItem stores the code and the number. Country choice uses the same
 * event-bus round trip as the passport form. Both places in this class that set a country also
 * call showDialingCode, so the label and the phone field's prefix stay in step.
 */
package com.dalmetix.android.fragment;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmetix.android.R;
import com.dalmetix.android.beans.SecureItemProperties;
import com.dalmetix.android.database.DatabaseHelperNonSecure;
import com.dalmetix.android.database.beans.Country;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.ui.settings.event.CountrySelectedEvent;
import com.dalmetix.android.ui.settings.event.SelectSettingEvent;
import com.dalmetix.android.widget.AppCountryView;
import com.dalmetix.android.widget.PhoneInputField;

import eu.inmite.android.lib.validations.form.annotations.NotEmpty;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AbstractKeyPair;
import unnamed.AndroidSchedulers;
import unnamed.DalmeTixDao;
import unnamed.CountryRepository;
import unnamed.DialogHelper2;
import unnamed.DispatchingCallback;
import unnamed.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.re1;
import io.reactivex.schedulers.Schedulers;

public class SecureItemPhoneFragment extends SecureItemBaseFragment {

    @BindView(R.id.fr_siph_country_code)
    TextView countryCodeView;

    /**
     * Validation checks the name (order 1) before the country (order 2), so an empty name is
     * reported first.
     */
    @BindView(R.id.fr_si_country)
    @NotEmpty(messageId = R.string.RequiredField, order = 2)
    AppCountryView countryView;

    @BindView(R.id.fr_si_name)
    @NotEmpty(messageId = R.string.RequiredField, order = 1)
    EditText nameView;

    @BindView(R.id.fr_siph_phone)
    PhoneInputField phoneView;

    @Override
    public final void disableFields() {
        nameView.setEnabled(false);
        countryView.setEnabled(false);
        countryCodeView.setEnabled(false);
        phoneView.setEnabled(false);
    }

    @OnClick
    public void onClickCountry() {
        String string;
        Country mCountry = ((AppCountryView) countryView).country;
        if (mCountry != null) {
            string = mCountry.getName();
        } else {
            string = null;
        }
        EventBus.getDefault().post(new SelectSettingEvent(1, string));
    }

    /**
     * Besides storing the country, this pushes the chosen Country's dialing code to the label and
     * the phone field.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventCountrySelected(CountrySelectedEvent e) {
        EventBus.getDefault().removeStickyEvent(e);
        countryView.setCountry(e.country);
        showDialingCode(e.country.getDialingCode());
    }

    @Override
    public final ItemType getItemType() {
        return ItemType.Phone;
    }

    @Override
    public final Integer getLayoutId() {
        return R.layout.fragment_secure_item_phone;
    }

    @Override
    public final void loadItem(SecureItem secureItem, SecureItemProperties properties) {
        super.loadItem(secureItem, properties);
        nameView.setText(secureItem.getName());
        // The number is set before the country is known, so the phone field gets its prefix only
        // afterwards, through showDialingCode.
        phoneView.setText(properties.getString("phoneNumber"));
        try {
            String string = properties.getString("country");
            DalmeTixDao dao = new DalmeTixDao(DatabaseHelperNonSecure.getHelper(this.getContext()), 0);
            Country country = dao.findCountry(string);
            // A code not found in the local table falls back to CountryRepository, run on the io
            // scheduler with results observed on the main thread and handled by DataLoadCallback.
            // This branch does not call showDialingCode itself.
            if (country == null) {
                re1 request = CountryRepository.getInstance().execute((io.reactivex.functions.Function) new DispatchingCallback(this, 13)).h(Schedulers.io()).d(AndroidSchedulers.mainThread());
                DataLoadCallback callback = new DataLoadCallback(this, getContext(), 1);
                request.subscribe(callback);
                addSubscription(callback);
            } else {
                countryView.setCountry(country);
                showDialingCode(country.getDialingCode());
            }
        } catch (Exception ex) {
            new DialogHelper2(this.getContext(), 2).showThrowableDialog(ex, null);
        }
    }

    @Override
    public final void saveItem(SecureItem secureItem, SecureItemProperties properties) {
        super.saveItem(secureItem, properties);
        AbstractKeyPair.setItemName(nameView, secureItem);
        Country country = ((AppCountryView) countryView).country;
        String string = country == null ? null : country.getCode();
        properties.setString("country", string);
        properties.setString("phoneNumber", phoneView);
    }

    /**
     * Show dialing code.
     * @param dialingCode
     *            Dialing code.
     */
    public final void showDialingCode(String dialingCode) {
        // Prepending the char to the string gives the label "+44" for code "44", while the phone
        // field receives the bare "44" as its prefix.
        countryCodeView.setText('+' + dialingCode);
        phoneView.setPrefix(dialingCode);
    }
}
