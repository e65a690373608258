/*
 * Form fragment for driver's licence items, holding names, number, expiry date, state and country.
 * Country and state choices arrive as sticky bus events on the main thread, and countries go
 * through setCountry, which switches the state field between a picker for the US and free text
 * elsewhere. Saving puts the name on the item and stores a picked state by its name, or else the
 * typed text, and the country by its code. Loading restores these values and looks the country up
 * locally, falling back to an asynchronous query when no match is found.
 */
package com.dalmetix.android.fragment;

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

import unnamed.AndroidSchedulers;
import unnamed.CountryRepository;
import unnamed.DalmeTixDao;
import unnamed.DialogHelper2;
import unnamed.DispatchingCallback;
import unnamed.EventBus;
import unnamed.ResultObserver;
import io.reactivex.Flowable;
import unnamed.AbstractKeyPair;
import unnamed.State;
import unnamed.StringChecks;
import org.greenrobot.eventbus.Subscribe;
import unnamed.WorkSchedulers;

public class SecureItemDriversLicenseFragment extends SecureItemBaseFragment {

    // <editor-fold desc="View binding">
    @BindView(R.id.fr_si_country)
    AppCountryView countryView;
    @BindView(R.id.fr_si_expires)
    EditText expiresView;
    @BindView(R.id.fr_si_first_name)
    EditText firstNameView;
    @BindView(R.id.fr_si_last_name)
    EditText lastNameView;
    @BindView(R.id.fr_si_name)
    @NotEmpty(messageId = R.string.RequiredField, order = 1)
    EditText nameView;
    @BindView(R.id.fr_sidl_number)
    EditText numberView;
    @BindView(R.id.fr_si_state)
    AppStateView stateView;
    // </editor-fold>

    public final void setCountry(Country country) {
        // The country must be non-null and have a code. The state is cleared only when a country
        // with a non-empty code is already set and the new code differs. For example, moving from
        // "us" to "ca" clears it, while setting a country on a view with none keeps the state
        // already shown.
        Country current = countryView.country;
        String currentCode = current == null ? null : current.getCode();
        if (!StringChecks.isEmpty(currentCode) && !currentCode.equals(country.getCode())) {
            stateView.setState(null);
        }
        countryView.setCountry(country);
        // The match is exact and case-sensitive. Only the code "us" turns on the state picker and
        // its click listener, and any other code, including "US", takes the free-text branch.
        if (country.getCode().equals("us")) {
            stateView.showStates();
            stateView.setOnClickListener(new ClickListener(this, 1));
        } else {
            // Other countries: the state is typed as free text
            stateView.usesStatePicker = false;
            stateView.setCursorVisible(true);
            // With the State object dropped, saveToProperties falls back to the typed text for
            // non-US countries.
            stateView.state = null;
            stateView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            stateView.setOnClickListener(null);
        }
    }

    @Override
    public final void disableFields() {
        nameView.setEnabled(false);
        firstNameView.setEnabled(false);
        lastNameView.setEnabled(false);
        numberView.setEnabled(false);
        expiresView.setEnabled(false);
        stateView.setEnabled(false);
        countryView.setEnabled(false);
    }

    @Override
    public final ItemType getItemType() {
        return ItemType.DriversLicense;
    }

    @Override
    public final Integer getLayoutId() {
        return R.layout.fragment_secure_item_driving_license;
    }

    /**
     * Posts a SelectSettingEvent carrying the current country's name, or null when no country is
     * set.
     */
    @OnClick
    public void onClickCountry() {
        Country country = countryView.country;
        EventBus.getDefault().post(new SelectSettingEvent(1, country != null ? country.getName() : null));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(StateSelectedEvent event) {
        // Removing the sticky event first stops the bus from delivering the same state again when
        // this fragment next registers.
        EventBus.getDefault().removeStickyEvent(event);
        stateView.setState(event.state);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventCountrySelected(CountrySelectedEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        setCountry(event.country);
    }

    @Override
    public final void saveToProperties(SecureItem item, SecureItemProperties properties) {
        super.saveToProperties(item, properties);
        AbstractKeyPair.setItemName(nameView, item);
        properties.setString("firstName", firstNameView);
        properties.setString("lastName", lastNameView);
        properties.setString("driverLicenseNumber", numberView);
        properties.setString("expires", expiresView);
        State state = stateView.state;
        // A picked State is saved by its name. With no picked State, the typed text is saved, or
        // null if the view has no text.
        properties.setString("state", state == null ? (stateView.getText() == null ? null : stateView.getText().toString()) : state.name);
        Country country = countryView.country;
        properties.setString("country", country != null ? country.getCode() : null);
    }

    @Override
    public final void loadFromProperties(SecureItem item, SecureItemProperties properties) {
        super.loadFromProperties(item, properties);
        nameView.setText(item.getName());
        firstNameView.setText(properties.getString("firstName"));
        lastNameView.setText(properties.getString("lastName"));
        numberView.setText(properties.getString("driverLicenseNumber"));
        expiresView.setText(properties.getString("expires"));
        // The state is set before the country. setCountry keeps it unless a different country is
        // already set, and for non-US codes it drops the State object.
        stateView.setState(new State(properties.getString("state")));
        try {
            // Looks the stored country code up in the non-secure database. Any exception from this
            // point on is shown in an error dialog, and the fields already filled are left as they
            // are.
            Country country = new DalmeTixDao(DatabaseHelperNonSecure.getInstance(getContext()), 0).findCountry(properties.getString("country"));
            if (country == null) {
                // No matching country stored locally: query it asynchronously
                Flowable source = CountryRepository.query()
                        .flatMap((io.reactivex.functions.Function) new DispatchingCallback(this, 11))
                        .subscribeOn(WorkSchedulers.BACKGROUND)
                        .observeOn(AndroidSchedulers.mainThread());
                // The query runs on the background scheduler and its result is observed on the
                // main thread. The observer is handed to addDisposable once subscribed.
                ResultObserver observer = new ResultObserver(this, getContext(), 11);
                source.subscribe(observer);
                addDisposable(observer);
            } else {
                setCountry(country);
            }
        } catch (Exception e) {
            new DialogHelper2(getContext(), 2).showThrowableDialog(e, null);
        }
    }
}
