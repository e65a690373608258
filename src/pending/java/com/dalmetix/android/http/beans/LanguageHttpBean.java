package com.dalmetix.android.http.beans;

import java.io.Serializable;

import unnamed.StringValue;

public class LanguageHttpBean extends BaseHttpBean implements Serializable {

    @StringValue("translated")
    private boolean translated;
    @StringValue("translated_name")
    private String translatedName;

    /**
     * Named get rather than is. It reads false unless a value is set.
     */
    public boolean getTranslated() {
        return translated;
    }

    public String getTranslatedName() {
        return translatedName;
    }
}
