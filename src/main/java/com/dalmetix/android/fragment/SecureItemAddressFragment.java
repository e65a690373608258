/*
 * Edits an address item: name, two address lines, city, state, postal code and country. loadItem
 * fills the fields from SecureItemProperties and looks up the stored country code through
 * DalmeTixDao; if no country is found, it falls back to an async CountryRepository chain. saveItem
 * writes the same keys back. Choosing a country goes out as a SelectSettingEvent and comes back as
 * a sticky CountrySelectedEvent, which applyCountry handles, while a StateSelectedEvent sets the
 * state. applyCountry decides whether the state is picked by clicking (US) or typed, and saveItem
 * stores either the picked state's name or the typed text.
 */
package com.dalmetix.android.fragment;

import android.text.Editable;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmetix.android.R;
import com.dalmetix.android.beans.SecureItemProperties;
import com.dalmetix.android.database.DatabaseHelperNonSecure;
import com.dalmetix.android.database.beans.Country;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.event.StateSelectedEvent;
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.ui.settings.event.CountrySelectedEvent;
import com.dalmetix.android.ui.settings.event.SelectSettingEvent;
import com.dalmetix.android.widget.AppCountryView;
import com.dalmetix.android.widget.AppStateView;

import eu.inmite.android.lib.validations.form.annotations.NotEmpty;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.State;
import unnamed.DispatchingCallback;
import unnamed.AbstractKeyPair;
import unnamed.AndroidSchedulers;
import unnamed.DialogHelper2;
import unnamed.DalmeTixDao;
import unnamed.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.re1;
import io.reactivex.schedulers.Schedulers;
import unnamed.vg1;
import unnamed.CountryRepository;
import unnamed.ResultObserver;

public class SecureItemAddressFragment extends SecureItemBaseFragment {

    @BindView(R.id.fr_siad_address1)
    EditText address1View;
    @BindView(R.id.fr_siad_address2)
    EditText address2View;
    @BindView(R.id.fr_siad_city)
    EditText cityView;
    @BindView(R.id.fr_si_country)
    AppCountryView countryView;
    /**
     * Validated as not empty with RequiredField as its message; the other address fields carry no
     * such rule.
     */
    @BindView(R.id.fr_si_name)
    @NotEmpty(messageId = R.string.RequiredField, order = 1)
    EditText nameView;
    @BindView(R.id.fr_si_state)
    AppStateView stateView;
    @BindView(R.id.fr_siad_zip_postal)
    EditText zipPostalView;

    /**
     * Shows the country and sets how the state field is edited. The country must be non-null,
     * since its code is read without a check. The "us" comparison is case-sensitive: country codes
     * are lowercase ISO codes.
     */
    public final void applyCountry(Country country) {
        boolean match;
        // The previously shown country is read before setCountry replaces it, so the old and new
        // codes can be compared.
        Country currentCountry = countryView.country;
        String code = currentCountry == null ? null : currentCountry.getCode();
        // A null current country gives a null code here. The state is cleared only when
        // vg1.L(code) is false and the old code differs from the new one. For example, old "us"
        // and new "ca" give match = true, so the chosen state is dropped, while applying "us" over
        // "us" keeps it.
        if (vg1.L(code)) {
            match = false;
        } else {
            match = !code.equals(country.getCode());
        }

        if (match) {
            stateView.setState(null);
        }
        countryView.setCountry(country);
        // for the US the state is chosen via click; elsewhere it is typed in
        if (country.getCode().equals("us")) {
            stateView.enableReadOnly();
            // The early return keeps the typing setup below from undoing the read-only,
            // click-to-pick mode.
            stateView.setOnClickListener(new ClickListener(this, 0));
            return;
        }
        AppStateView appStateView = stateView;
        // Typed mode makes the field editable text, drops the picked state object, and removes the
        // drawables and click listener. Because state is null afterwards, saveItem stores the
        // typed text rather than a state name.
        appStateView.clickToEdit = false;
        appStateView.setCursorVisible(true);
        appStateView.state = null;
        appStateView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        stateView.setOnClickListener(null);
    }

    @Override
    public final void disableEditing() {
        address1View.setEnabled(false);
        address2View.setEnabled(false);
        cityView.setEnabled(false);
        countryView.setEnabled(false);
        nameView.setEnabled(false);
        stateView.setEnabled(false);
        zipPostalView.setEnabled(false);
    }

    @OnClick
    public void onClickCountry() {
        Country country = countryView.country;
        // The 1 is passed as-is to SelectSettingEvent, together with the current country name, or
        // null when no country is shown.
        EventBus.getDefault().post(new SelectSettingEvent(1, country == null ? null : country.getName()));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CountrySelectedEvent countrySelectedEvent) {
        EventBus.getDefault().removeStickyEvent(countrySelectedEvent);
        Country country = countrySelectedEvent.country;
        applyCountry(country);
    }

    @Override
    public final ItemType getItemType() {
        return ItemType.Address;
    }

    @Override
    public final Integer getLayoutId() {
        return R.layout.fragment_secure_item_address;
    }

    @Override
    public final void saveItem(SecureItem item, SecureItemProperties props) {

        // The base class runs first. Then the name goes onto the item itself and every other field
        // onto props under string keys. loadItem reads the same keys, so renaming a key on one
        // side would stop that field coming back for stored items.
        super.saveItem(item, props);
        AbstractKeyPair.setItemName(nameView, item);
        props.setString("address1", address1View);
        props.setString("address2", address2View);
        props.setString("city", cityView);
        AppStateView appStateView = stateView;
        State state = appStateView.state;
        // A state picked by click is stored by its name; otherwise the typed text is stored, and a
        // null Editable gives null.
        if (state == null) {
            Editable editable = appStateView.getText();
            String string = editable == null ? null : editable.toString();
            props.setString("state", string);
        } else {
            props.setString("state", state.name);
        }
        props.setString("zipCode", zipPostalView);
        Country country = countryView.country;
        // The country is stored as its code, not its name, which matches the lookup by code in
        // loadItem; with no country, null is stored.
        props.setString("country", country == null ? null : country.getCode());

    }

    @Override
    public final void loadItem(SecureItem secureItem, SecureItemProperties secureItemProperties) {
        super.loadItem(secureItem, secureItemProperties);
        nameView.setText(secureItem.getName());
        address1View.setText(secureItemProperties.getString("address1"));
        address2View.setText(secureItemProperties.getString("address2"));
        cityView.setText(secureItemProperties.getString("city"));
        // The state is set before the country is applied. When a non-US country is found and
        // applied, typed mode drops this State object and saveItem falls back to the field text.
        stateView.setState(new State(secureItemProperties.getString("state")));
        try {
            // Any exception from opening the DAO, the lookup or building the fallback chain lands
            // in the catch below and is shown in a dialog.
            DalmeTixDao dalmeTixDao = new DalmeTixDao(DatabaseHelperNonSecure.getHelper(getContext()), 0);
            Country country = dalmeTixDao.findCountry(secureItemProperties.getString("country"));
            // With no matching country, the countries are loaded asynchronously instead and the
            // observer goes to addDisposable; applyCountry is not called on this path.
            if (country == null) {
                re1 observable = CountryRepository.load().b(new DispatchingCallback(this, 6)).h(Schedulers.io()).d(AndroidSchedulers.mainThread());
                ResultObserver resultObserver = new ResultObserver(this, getContext(), 10);
                observable.subscribe(resultObserver);
                addDisposable(resultObserver);
            } else {
                applyCountry(country);
            }
        } catch (Exception exception) {
            new DialogHelper2(getContext(), 2).showThrowableDialog(exception, null);
        }
        // Set after the try block, so the zip code is filled even when the country lookup fails.
        zipPostalView.setText(secureItemProperties.getString("zipCode"));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(StateSelectedEvent stateSelectedEvent) {
        EventBus.getDefault().removeStickyEvent(stateSelectedEvent);
        // Replaces the state after a pick and leaves the country as it is.
        stateView.setState(stateSelectedEvent.state);
    }
}
