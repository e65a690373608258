/*
 * Mutable custom field with an id, a name, a type and a value, all nullable, which Gson maps by
 * JSON key and Android can write into a Parcel. Equality and hashing cover all four fields.
 * Because the setters change fields that hashCode reads, changing an instance while it sits in a
 * hash-based collection moves it to a different hash. withValue builds a copy with a new value and
 * leaves the source unchanged.
 */
package com.dalmetix.android.v6.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;
import com.google.gson.annotations.SerializedName;
import unnamed.ParcelCreator;

@StabilityInferred(parameters = 0)
public final class CustomField implements Parcelable {
    public static final Parcelable.Creator<CustomField> CREATOR = new ParcelCreator(7);
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private CustomFieldType type;
    @SerializedName("value")
    private String value;

    /**
     * Mask 15 sets bits 1, 2, 4 and 8, so all four fields start as null.
     */
    public CustomField() {
        this((String) null, (String) null, (CustomFieldType) null, (String) null, 15, (DefaultConstructorMarker) null);
    }

    /**
     * The id, name and type are copied from the source and only the value is replaced. The source
     * object itself is not modified.
     */
    public static CustomField withValue(CustomField customField, String value) {
        String id = customField.id;
        return new CustomField(id, customField.name, customField.type, value);
    }

    public final String getName() {
        return this.name;
    }

    public final CustomFieldType getType() {
        return this.type;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setType(CustomFieldType customFieldType) {
        this.type = customFieldType;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        String id = this.id;
        String name = this.name;
        CustomFieldType customFieldType = this.type;
        String value = this.value;
        return "CustomField(id=" + id + ", name=" + name + ", type=" + customFieldType + ", value=" + value + ")";
    }

    public CustomField(String id, String name, CustomFieldType customFieldType, String value) {
        this.id = id;
        this.name = name;
        this.type = customFieldType;
        this.value = value;
    }

    /**
     * Each mask bit nulls one argument: 1 for id, 2 for name, 4 for type and 8 for value. For
     * example, a mask of 9 keeps name and type and nulls id and value.
     */
    public CustomField(String id, String name, CustomFieldType customFieldType, String value, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : customFieldType, (mask & 8) != 0 ? null : value);
    }

    @Override
    public final int describeContents() {
        // Returns 0, meaning the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomField)) {
            return false;
        }
        CustomField customField = (CustomField) obj;
        if (!Intrinsics.areEqual(this.id, customField.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, customField.name)) {
            return false;
        }
        // The type is compared with != (by identity), not with equals.
        if (this.type != customField.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, customField.value)) {
            return false;
        }
        return true;
    }

    /**
     * Follows the 31-multiplier fold in field order, and a null field adds 0. With all fields
     * null, as after the no-argument constructor, the result is 0.
     */
    @Override
    public final int hashCode() {
        String id = this.id;
        int valuePart = 0;
        int idPart = (id == null ? 0 : id.hashCode()) * 31;
        String name = this.name;
        int namePart = (idPart + (name == null ? 0 : name.hashCode())) * 31;
        CustomFieldType customFieldType = this.type;
        int typePart = (namePart + (customFieldType == null ? 0 : customFieldType.hashCode())) * 31;
        String value = this.value;
        if (value != null) {
            valuePart = value.hashCode();
        }
        return typePart + valuePart;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes id, then name, then the type, then value. Whatever reads the parcel must consume
        // the fields in this same order.
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        CustomFieldType customFieldType = this.type;
        // A null type writes only the int 0. A present type writes the int 1 followed by its
        // name(), so the reader must check the flag before reading a string.
        if (customFieldType == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeString(customFieldType.name());
        }
        parcel.writeString(this.value);
    }
}
