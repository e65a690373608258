/*
 * Read-only input field that holds a Country and shows its name as text.
 */
package com.dalmetix.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dalmetix.android.database.beans.Country;

public class AppCountryView extends AppInputField {
    public Country country;

    public AppCountryView(final Context context) {
        super(context);
    }

    public AppCountryView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCountryView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Keeps the public country field and the shown text in step; null clears both, so callers can
     * read the selection back from the field.
     */
    public void setCountry(@Nullable Country country) {
        this.country = country;
        if (country == null) {
            setText(null);
        } else {
            setText(country.getName());
        }
    }
}
