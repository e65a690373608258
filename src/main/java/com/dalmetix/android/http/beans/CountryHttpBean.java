/*
 * Extends BaseHttpBean with a currency and a language read from JSON; currency keeps the plain
 * BaseHttpBean type, and both getters return the stored references.
 */
package com.dalmetix.android.http.beans;

import com.google.gson.annotations.SerializedName;

public class CountryHttpBean extends BaseHttpBean {
    @SerializedName("currency")
    private BaseHttpBean currency;

    @SerializedName("language")
    private LanguageHttpBean language;

    public BaseHttpBean getCurrency() {
        return currency;
    }

    public LanguageHttpBean getLanguage() {
        return language;
    }

}
