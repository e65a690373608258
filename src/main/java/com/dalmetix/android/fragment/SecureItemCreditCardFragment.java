/*
 * Holds the form for a credit card item. onViewCreated builds the month and year lists, binds the
 * views and then lets the base class load the item. loadItem copies the stored properties into the
 * fields, and saveItem writes them back. The years list is shared by both and is how a spinner
 * position is turned into a year and back. The card type follows the typed number through the
 * number watcher. It can also be picked in the settings selector: onClickCardType posts a
 * SelectSettingEvent, and the choice comes back as a sticky CardTypeSelectedEvent.
 */
package com.dalmetix.android.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmetix.android.R;
import com.dalmetix.android.beans.SecureItemProperties;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.event.CardTypeSelectedEvent;
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.ui.settings.event.SelectSettingEvent;
import com.dalmetix.android.widget.AppInputField;
import com.dalmetix.android.widget.CreditCardNumberInputField;

import eu.inmite.android.lib.validations.form.annotations.NotEmpty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import unnamed.AbstractKeyPair;

/**
 * Edit form for a credit card. The expiry is picked as a month and a year and stored as one date
 * under "expires", which the view screen splits again.
 */
public class SecureItemCreditCardFragment extends SecureItemBaseFragment {
    /** SettingItemSelectorFragment's list of card types. */
    private static final int SETTING_CARD_TYPE = 4;
    /** How many years ahead the expiry year list reaches. */
    private static final int EXPIRY_YEARS = 20;

    /**
     * Assigned by the view binding created in onViewCreated, so these are null until that runs.
     */
    CreditCardNumberInputField cardNumberView;
    AppInputField cardTypeView;
    Spinner expiresMonthsView;
    Spinner expiresYearsView;
    EditText issueDateView;
    EditText issuingBankView;
    EditText nameOnCardView;
    @NotEmpty(messageId = R.string.RequiredField, order = 1)
    EditText nameView;
    EditText pinView;
    EditText securityCodeView;

    /**
     * Position 0 is the blank entry, and positions 1 to 31 run from ten years back to twenty
     * ahead. So with current year Y, position 1 is "Y-10" and position 31 is "Y+20". loadItem and
     * saveItem both map years through this list, so it must be the list the year spinner's adapter
     * holds.
     */
    private final List<String> years = new ArrayList<>();

    @Override
    public final ItemType getItemType() {
        return ItemType.CreditCard;
    }

    @Override
    public final Integer getLayoutId() {
        return R.layout.fragment_secure_item_credit_card;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The lists must be in place before the base loads the item into them.
        List<String> months = new ArrayList<>();
        // The blank first entry makes each spinner position equal its month number: position 3 is
        // "3". loadItem and saveItem rely on this to use the position directly as the month.
        months.add("");
        for (int month = 1; month <= 12; month++) {
            months.add(String.valueOf(month));
        }
        // onViewCreated runs again whenever the view is recreated. Without clearing, the list
        // would grow and the year positions would no longer match the adapter.
        years.clear();
        years.add("");
        int thisYear = DateTime.now().getYear();
        for (int year = thisYear - 10; year <= thisYear + EXPIRY_YEARS; year++) {
            years.add(String.valueOf(year));
        }
        // Fills the view fields. It must come before the watcher and adapters below, which use
        // them.
        new SecureItemCreditCardFragment_ViewBinding(this, view);
        cardNumberView.setCreditCardNumberWatcher(this::onCardTypeChanged);
        expiresMonthsView.setAdapter(new ArrayAdapter<>(view.getContext(), android.R.layout.simple_spinner_dropdown_item, months));
        expiresYearsView.setAdapter(new ArrayAdapter<>(view.getContext(), android.R.layout.simple_spinner_dropdown_item, years));
        super.onViewCreated(view, savedInstanceState);
    }

    /** The typed number names its card type: the type field follows it (an empty number names none). */
    public void onCardTypeChanged(String cardType) {
        // An empty number leaves the type unchanged, so clearing the number does not wipe a type
        // that was picked by hand.
        if (cardNumberView.length() > 0) {
            cardTypeView.setText(cardType);
        }
    }

    public void onClickCardType() {
        // Sends the current type so the selector can start from it. The chosen type arrives later
        // in onEvent.
        EventBus.getDefault().post(new SelectSettingEvent(SETTING_CARD_TYPE, String.valueOf(cardTypeView.getText())));
    }

    /**
     * Being sticky, a selection posted while this fragment was not subscribed is still delivered
     * when it subscribes. Removing the event at once keeps it from being delivered again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CardTypeSelectedEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        cardTypeView.setText(event.cardType);
    }

    @Override
    public final void disableFields() {
        nameView.setEnabled(false);
        cardTypeView.setEnabled(false);
        nameOnCardView.setEnabled(false);
        cardNumberView.setEnabled(false);
        expiresMonthsView.setEnabled(false);
        expiresYearsView.setEnabled(false);
        securityCodeView.setEnabled(false);
        pinView.setEnabled(false);
        issuingBankView.setEnabled(false);
        issueDateView.setEnabled(false);
    }

    @Override
    public final void loadItem(SecureItem secureItem, SecureItemProperties properties) {
        super.loadItem(secureItem, properties);
        nameView.setText(secureItem.getName());
        cardTypeView.setText(properties.getString("cardType"));
        nameOnCardView.setText(properties.getString("nameOnCard"));
        cardNumberView.setText(properties.getString("cardNumber"));
        DateTime expires = properties.getDate("expires");
        // The month of year is used directly as the position because of the blank first entry. A
        // year not in the list gives indexOf -1, which is clamped to the blank entry. In that case
        // a later save stores no expiry.
        if (expires != null) {
            expiresMonthsView.setSelection(expires.getMonthOfYear());
            int yearIndex = years.indexOf(String.valueOf(expires.getYear()));
            expiresYearsView.setSelection(Math.max(yearIndex, 0));
        }
        securityCodeView.setText(properties.getString("security_code"));
        pinView.setText(properties.getString("pin"));
        issuingBankView.setText(properties.getString("issuing_bank"));
        issueDateView.setText(properties.getString("issue_date"));
    }

    @Override
    public final void saveItem(SecureItem secureItem, SecureItemProperties properties) {
        super.saveItem(secureItem, properties);
        AbstractKeyPair.setItemName(nameView, secureItem);
        // Guards against a null Editable before turning the text into a String.
        properties.setString("cardType", cardTypeView.getText() == null ? null : cardTypeView.getText().toString());
        properties.setString("nameOnCard", nameOnCardView);
        properties.setString("cardNumber", cardNumberView.getText() == null ? null : cardNumberView.getText().toString());
        // Position 0 is the blank entry for both spinners.
        int month = expiresMonthsView.getSelectedItemPosition();
        int yearIndex = expiresYearsView.getSelectedItemPosition();
        // Both parts are needed for a date; otherwise no expiry is kept.
        if (month > 0 && yearIndex > 0) {
            // Stores the first day of the month at midnight UTC. For example, month position 3
            // with the year entry "Y" gives 1 March of Y, 00:00 UTC.
            int year = Integer.parseInt(years.get(yearIndex));
            properties.setUtcDate("expires", new DateTime(year, month, 1, 0, 0, DateTimeZone.UTC));
        } else {
            // Blank month or year removes any stored expiry rather than keeping the old one.
            properties.setUtcDate("expires", null);
        }
        properties.setString("security_code", securityCodeView);
        properties.setString("pin", pinView);
        properties.setString("issuing_bank", issuingBankView);
        properties.setString("issue_date", issueDateView);
    }
}
