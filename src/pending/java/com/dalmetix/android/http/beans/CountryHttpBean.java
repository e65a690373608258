package com.dalmetix.android.http.beans;

import unnamed.m04;

/**
 * currency is typed as the base bean, so only BaseHttpBean members are reachable on it.
 */
public class CountryHttpBean extends BaseHttpBean {
    @m04("currency")
    private BaseHttpBean currency;

    @m04("language")
    private LanguageHttpBean language;

    public BaseHttpBean getCurrency() {
        return currency;
    }

    public LanguageHttpBean getLanguage() {
        return language;
    }

}
