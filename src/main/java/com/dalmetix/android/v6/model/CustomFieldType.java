package com.dalmetix.android.v6.model;

import java.util.Arrays;
import java.util.List;

/**
 * The kinds of custom field an item can carry, in the order the field-type spinner lists them.
 */
public enum CustomFieldType {
    TEXT,
    PASSWORD,
    CHECKBOX;

    public static List<CustomFieldType> getEntries() {
        return Arrays.asList(values());
    }
}
