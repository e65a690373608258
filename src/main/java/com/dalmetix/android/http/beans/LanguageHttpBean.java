/*
 * Adds a translated flag and a translated name from JSON to BaseHttpBean's fields; the flag stays
 * false when its key is absent.
 */
package com.dalmetix.android.http.beans;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class LanguageHttpBean extends BaseHttpBean implements Serializable {

    @SerializedName("translated")
    private boolean translated;
    @SerializedName("translated_name")
    private String translatedName;

    public boolean getTranslated() {
        return translated;
    }

    public String getTranslatedName() {
        return translatedName;
    }
}
