/*
 * Edits a passport secure item: eight EditTexts hold text values, and an AppCountryView holds the
 * nationality as a Country. loadItem copies the item name and properties into the views and
 * resolves the stored country code to a Country on a background thread. saveItem writes everything
 * back, storing only the country's code. Choosing a nationality runs through the event bus: a
 * click posts a SelectSettingEvent, and the chosen country comes back as a sticky
 * CountrySelectedEvent handled on the main thread.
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
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.ui.settings.event.CountrySelectedEvent;
import com.dalmetix.android.ui.settings.event.SelectSettingEvent;
import com.dalmetix.android.widget.AppCountryView;

import eu.inmite.android.lib.validations.form.annotations.NotEmpty;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AbstractKeyPair;
import unnamed.AndroidSchedulers;
import unnamed.DatabaseTask2;
import unnamed.EventBus;
import org.greenrobot.eventbus.Subscribe;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;


public class SecureItemPassportFragment extends SecureItemBaseFragment {

    @BindView(R.id.fr_si_date_of_birth)
    EditText dateOfBirthView;

    @BindView(R.id.fr_si_expires)
    EditText expiresView;

    @BindView(R.id.fr_si_first_name)
    EditText firstNameView;

    @BindView(R.id.fr_sips_issue_date)
    EditText issueDateView;

    @BindView(R.id.fr_si_last_name)
    EditText lastNameView;

    /**
     * Only the item name is validated as required, so all passport details may be blank.
     */
    @BindView(R.id.fr_si_name)
    @NotEmpty(messageId = R.string.RequiredField, order = 1)
    EditText nameView;

    @BindView(R.id.fr_sips_nationality)
    AppCountryView nationalityView;

    @BindView(R.id.fr_si_number)
    EditText numberView;

    @BindView(R.id.fr_sips_place_of_issue)
    EditText placeOfIssueView;

    @Override
    public final void disableFields() {
        nameView.setEnabled(false);
        firstNameView.setEnabled(false);
        lastNameView.setEnabled(false);
        numberView.setEnabled(false);
        nationalityView.setEnabled(false);
        issueDateView.setEnabled(false);
        expiresView.setEnabled(false);
        dateOfBirthView.setEnabled(false);
        placeOfIssueView.setEnabled(false);
    }

    /**
     * Posts the nationality's current name, or null when none is set. No country is changed here;
     * the choice comes back through onEventCountrySelected.
     */
    @OnClick
    public void onClickNationality() {
        String string;
        Country mCountry = ((AppCountryView) nationalityView).country;
        if (mCountry != null) {
            string = mCountry.getName();
        } else {
            string = null;
        }
        EventBus.getDefault().post(new SelectSettingEvent(1, string));
    }

    /**
     * Removing the sticky event first keeps it from being delivered again on a later registration,
     * which would reset the nationality to an old choice.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventCountrySelected(CountrySelectedEvent e) {
        EventBus.getDefault().removeStickyEvent(e);
        nationalityView.setCountry(e.country);
    }

    @Override
    public final ItemType getItemType() {
        return ItemType.Passport;
    }

    @Override
    public final Integer getLayoutId() {
        return R.layout.fragment_secure_item_passport;
    }

    @Override
    public final void loadItem(SecureItem secureItem, SecureItemProperties properties) {
        super.loadItem(secureItem, properties);
        nameView.setText(secureItem.getName());
        firstNameView.setText(properties.getString("firstName"));
        lastNameView.setText(properties.getString("lastName"));
        numberView.setText(properties.getString("passportNumber"));
        // The property holds a country code, not a name, so it is looked up before display. The
        // database helper is emitted, flatMapped through DatabaseTask2, run on the io scheduler
        // and observed on the main thread, where CountryLoadCallback receives the result.
        String countryCode = properties.getString("nationality");
        DatabaseTask2 databaseTask2 = new DatabaseTask2(countryCode, 3);
        Flowable request = Flowable.just(DatabaseHelperNonSecure.getInstance(getContext())).flatMap((Function) databaseTask2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        CountryLoadCallback callback = new CountryLoadCallback(this, getContext(), 0);
        request.subscribe(callback);
        addSubscription(callback);
        // Because the country lookup is asynchronous, these remaining text fields are filled
        // before the nationality appears.
        issueDateView.setText(properties.getString("issueDate"));
        expiresView.setText(properties.getString("expires"));
        dateOfBirthView.setText(properties.getString("dateOfBirth"));
        placeOfIssueView.setText(properties.getString("placeOfIssue"));
    }

    @Override
    public final void saveItem(SecureItem secureItem, SecureItemProperties properties) {
        super.saveItem(secureItem, properties);
        AbstractKeyPair.setItemName(nameView, secureItem);
        properties.setString("firstName", firstNameView);
        properties.setString("lastName", lastNameView);
        properties.setString("passportNumber", numberView);
        // The code, not the displayed name, is stored, which matches what loadItem looks up. A
        // missing country is saved as null rather than an empty string.
        Country country = ((AppCountryView) nationalityView).country;
        properties.setString("nationality", country == null ? null : country.getCode());
        properties.setString("issueDate", issueDateView);
        properties.setString("expires", expiresView);
        properties.setString("dateOfBirth", dateOfBirthView);
        properties.setString("placeOfIssue", placeOfIssueView);
    }
}
