package com.dalmetix.android.ui.share.model;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;
import java.util.Objects;

import unnamed.StringValue;

public enum MetadataAction {
    @StringValue("M") MOVED,
    @StringValue("R") REMOVED,
    @StringValue("RA") RE_ADDED;

    @Override
    @NonNull
    public String toString() {
        try {
            Field myField = this.getClass().getField(name());
            StringValue annotation = myField.getAnnotation(StringValue.class);
            return Objects.requireNonNull(annotation).value();
        } catch (NoSuchFieldException | NullPointerException e) {
            return super.toString();
        }
    }
}
