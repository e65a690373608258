/*
 * Phone number field that reformats its content in national style using libphonenumber, with an
 * optional country code. setPrefix stores the code and reformats the current text.
 * formatPhoneNumber removes the text watcher while it rewrites the text and re-adds it on every
 * path after removal. Parsing or digit-matching failures are logged, and the text is left
 * unchanged.
 */
package com.dalmetix.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import unnamed.Logger2;
import unnamed.MultiViewTextWatcher;
import unnamed.StringUtils;

public class PhoneInputField extends AppCompatEditText {

    public static final int DEFAULT_VALUE = 0;

    /**
     * A numeric string parsed with Integer.parseInt. A non-numeric value makes formatting fail and
     * be logged.
     */
    public String countryCode;

    public final MultiViewTextWatcher textWatcher = new MultiViewTextWatcher(this, 6);

    public PhoneInputField(Context context) {
        super(context);
        addTextChangedListener(textWatcher);
    }

    public PhoneInputField(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(textWatcher);
    }

    public PhoneInputField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(textWatcher);
    }

    public final void formatPhoneNumber(CharSequence s) {
        // Returns before the watcher is removed, so nothing needs re-adding on this path.
        if (s == null || s.equals("")) {
            return;
        }
        // Detached so the setText below does not trigger the watcher again while the text is being
        // rewritten.
        removeTextChangedListener(textWatcher);
        // All non-digits are stripped. For example, "(12) 34-5" becomes "12345".
        String digits = s.toString().replaceAll("\\D+", "");
        if (StringUtils.isEmpty(digits)) {
            addTextChangedListener(textWatcher);
            return;
        }
        try {
            // Leading zeros are lost here, and too many digits overflow the long. The resulting
            // NumberFormatException is caught below, and the text stays as typed.
            long phone = Long.parseLong(digits);
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            Phonenumber.PhoneNumber number = new Phonenumber.PhoneNumber();
            if (!StringUtils.isEmpty(countryCode)) {
                number.setCountryCode(Integer.parseInt(countryCode));
            }
            number.setNationalNumber(phone);
            String formatted = phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
            // The digits compared are those of the parsed long, so they carry no leading zeros.
            StringBuilder bOriginal = new StringBuilder(String.valueOf(phone));
            StringBuilder bFormatted = new StringBuilder(formatted);
            // Walk back through the formatted number, matching its digits against the original ones
            for (int i = bFormatted.length() - 1; i >= 0; i--) {
                char c = bFormatted.charAt(i);
                if (Character.isDigit(c)) {
                    if (bOriginal.length() == 0) {
                        // Once every original digit is matched, any further digit the formatter
                        // added on the left is cut off, along with everything before it. For
                        // example, original 12345 and formatted "8 123-45" match 5, 4, 3, 2 and 1,
                        // then reach '8', leaving " 123-45".
                        formatted = bFormatted.substring(i + 1, bFormatted.length());
                        break;
                    }
                    if (bOriginal.charAt(bOriginal.length() - 1) != c) {
                        // A digit that differs from the original aborts formatting. The exception
                        // is caught, logged, and the text is kept.
                        throw new Exception(
                                "originalPhone (" + phone + ") and formatted phone(" + formatted + ") mismatch");
                    }
                    bOriginal.deleteCharAt(bOriginal.length() - 1);
                }
            }
            setText(formatted);
            // Puts the cursor at the end of the new text.
            setSelection(formatted.length());
        } catch (Exception e) {
            Logger2.log(e);
        }
        addTextChangedListener(textWatcher);
    }

    /**
     * To set prefix
     */
    public void setPrefix(String countryCode) {
        this.countryCode = countryCode;
        // Reformats the current text straight away so it follows the new country code.
        formatPhoneNumber(getText());
    }
}
