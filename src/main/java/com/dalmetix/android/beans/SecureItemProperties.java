/*
 * Holds a secure item's fields as a map from field key to SecureItemData, with typed setters that
 * store everything as strings and getters that convert back. A key reads as null until a setter
 * first writes it, which creates an active entry. getSubTitle picks the one field that serves as
 * an item's secondary text for its type, and for phone numbers looks up the item's country in the
 * non-secure database to format the number. hashCode covers only entries with non-empty values, in
 * sorted order.
 */
package com.dalmetix.android.beans;

import android.widget.EditText;

import androidx.annotation.Nullable;

import com.google.common.collect.Lists;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.dalmetix.android.app.App;
import com.dalmetix.android.database.DatabaseHelperNonSecure;
import com.dalmetix.android.database.beans.Country;
import com.dalmetix.android.database.beans.SecureItemData;
import com.dalmetix.android.model.ItemType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.joda.time.DateTime;

import unnamed.AppComponentHolder;
import unnamed.StringUtils;
import unnamed.Logger2;
import unnamed.DalmeTixDao;
import unnamed.SecureItemComparator;

public class SecureItemProperties implements Serializable {
    /**
     * Keyed by field identifier; each entry also carries that key as its identifier.
     */
    private final HashMap<String, SecureItemData> secureItemData = new HashMap<>();

    @Nullable
    public DateTime getDate(final String key) {
        // Returns null for a missing key, an empty value or text that fails to parse; parse
        // exceptions are swallowed.
        SecureItemData secureItemData = this.secureItemData.get(key);
        if (secureItemData == null) {
            return null;
        }
        String value = secureItemData.getValue();
        if (StringUtils.isNullOrEmpty(value)) {
            return null;
        }
        try {
            return StringUtils.parseDateTime(value);
        } catch (Exception ignored) {
            return null;
        }
    }

    @Nullable
    public String getLastModifiedDate(final String key) {
        SecureItemData secureItemData = this.secureItemData.get(key);
        // Objects.toString with a null default keeps a missing date as null instead of the text
        // "null".
        return secureItemData == null ? null : Objects.toString(secureItemData.getLastModifiedDate(), null);
    }

    public HashMap<String, SecureItemData> getSecureItemData() {
        // The live map is returned, so changes made through it change this object.
        return secureItemData;
    }

    @Nullable
    public String getString(final String key) {
        SecureItemData secureItemData = this.secureItemData.get(key);
        return secureItemData == null ? null : secureItemData.getValue();
    }

    public String getSubTitle(final ItemType itemType) {
        String lastFourDigits;
        if (itemType == null) {
            return null;
        }
        switch (itemType) {
            case Email:
                return getString("email");
            case Phone:
                // Stays null if the lookup throws; formatPhone then returns the number as stored.
                Country country = null;
                String countryIso2 = getString("country");
                try {
                    App instance = App.instance;
                    DatabaseHelperNonSecure databaseHelper = DatabaseHelperNonSecure.getInstance(AppComponentHolder.getContext());
                    DalmeTixDao dao = new DalmeTixDao(databaseHelper, 0);
                    country = dao.findCountry(countryIso2);
                } catch (Exception exception) {
                    Logger2.logError(exception, "SecureItemProperties::getSubTitle");
                }
                return formatPhone(country);
            case DriversLicense:
                return getString("driverLicenseNumber");
            case Passport:
                return getString("passportNumber");
            case CreditCard:
                // Example: "4111111111111111" gives "1111", a value shorter than four characters
                // such as "12" is returned whole, and a missing number gives "".
                lastFourDigits = getString("cardNumber");
                lastFourDigits = lastFourDigits == null ? "" : lastFourDigits;
                if (lastFourDigits.length() >= 4) {
                    lastFourDigits = lastFourDigits.substring(lastFourDigits.length() - 4);
                }
                return StringUtils.isNullOrEmpty(lastFourDigits) ? "" : lastFourDigits;
            case BankAccount:
                return getString("bank_name");
            case Address:
                return getString("address1");
            case Prescription:
                return getString("prescription_number");
            case FrequentFlyer:
                return getString("frequent_flyer_number");
            case HotelRewards:
                return getString("membership_number");
            case Insurance:
                return getString("policy_number");
            // Several types share one field key: HealthInsurance and MemberId read "memberID", and
            // the account-like types read "username".
            case HealthInsurance:
            case MemberId:
                return getString("memberID");
            case EmailAccount:
            case InstantMessenger:
            case Website:
            case Server:
                return getString("username");
            case SshKey:
                return getString("server_address");
            case WiFi:
                return getString("ssid");
            case SocialSecurity:
                return getString("ssn");
            default:
                return null;
        }
    }

    @Override
    public int hashCode() {
        List<SecureItemData> filteredList = new ArrayList<>();
        List<SecureItemData> originalList = Lists.newArrayList(secureItemData.values());
        // Sorting makes the result independent of HashMap iteration order.
        Collections.sort(originalList, new SecureItemComparator(1));

        for (SecureItemData data : originalList) {
            // Entries with null or empty values are skipped, so setting a key to "" hashes the
            // same as never setting it.
            if (StringUtils.isNullOrEmpty(data.getValue())) {
                continue;
            }
            filteredList.add(data);
        }

        final SecureItemData[] array = new SecureItemData[filteredList.size()];
        filteredList.toArray(array);
        return Arrays.hashCode(array);
    }

    public Boolean isEmpty() {
        // True only when no key was ever written, even if every stored value is empty.
        return this.secureItemData.isEmpty();
    }

    public void setBoolean(final String key, final boolean value) {
        // Stored as "1" or "0".
        setString(key, value ? "1" : "0");
    }

    public void setString(final String key, final EditText editText) {
        // Takes the field's current text at the moment of the call.
        setString(key, editText.getText().toString());
    }

    public void setString(final String key, final String value) {
        SecureItemData secureItemData = this.secureItemData.get(key);

        // The first write creates an active entry named by the key; later writes replace only the
        // value and leave the active flag as it is. A null value is stored in the entry, which
        // stays in the map.
        if (secureItemData == null) {
            secureItemData = new SecureItemData();
            secureItemData.setActive(Boolean.TRUE);
            secureItemData.setIdentifier(key);
            this.secureItemData.put(key, secureItemData);
        }

        secureItemData.setValue(value);
    }

    public void setUtcDate(final String key, final DateTime dateTime) {
        // Stores Joda's ISO 8601 text of the DateTime in its own zone; a null date still creates
        // the entry, holding a null value.
        setString(key, dateTime == null ? null : dateTime.toString());
    }

    /** The phone number as the list shows it: international form for the item's country, else as typed. */
    private String formatPhone(Country country) {
        String number = getString("phoneNumber");
        // Without a number, country or country code there is nothing to format, so the stored
        // value is returned unchanged.
        if (StringUtils.isNullOrEmpty(number) || country == null || StringUtils.isNullOrEmpty(country.getCode())) {
            return number;
        }
        try {
            PhoneNumberUtil util = PhoneNumberUtil.getInstance();
            // The country code is uppercased to serve as the parse region, e.g. "us" becomes "US",
            // and the result looks like "+1 650-253-0000".
            return util.format(util.parse(number, country.getCode().toUpperCase(Locale.ROOT)), PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
        } catch (NumberParseException e) {
            return number;
        }
    }
}
