package unnamed;

import com.dalmetix.android.beans.SecureItemProperties;
import com.dalmetix.android.database.beans.Country;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

/**
 * The subtitle of a phone item: its number behind the country's dialing code, laid out as that
 * country writes numbers. Without a country the number is shown as stored.
 */
public final class FormatUtils {
    private FormatUtils() {
    }

    public static String formatPhone(SecureItemProperties properties, Country country) {
        String number = properties.getString("phoneNumber");
        if (StringUtils.isNullOrEmpty(number) || country == null || StringUtils.isNullOrEmpty(country.getDialingCode())) {
            return number;
        }
        // The dialing code is kept without its "+" (as the phone screen stores it).
        String dialingCode = "+" + country.getDialingCode();
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            Phonenumber.PhoneNumber phone = phoneUtil.parse(dialingCode + number.replaceAll("\\D+", ""), null);
            return phoneUtil.format(phone, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
        } catch (NumberParseException e) {
            return dialingCode + " " + number;
        }
    }
}
