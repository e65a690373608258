/*
 * Parcelable pair of an integer type and an AlgorithmValue, which Gson maps under the keys type
 * and value. Equality and hashing use both fields. Writing to a parcel puts the int first and then
 * hands the same parcel to the value.
 */
package com.dalmetix.android.v6.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;
import unnamed.ParcelCreator;

@StabilityInferred(parameters = 1)
public final class Algorithm implements Parcelable {
    public static final Parcelable.Creator<Algorithm> CREATOR = new ParcelCreator(2);
    @SerializedName("type")
    private final int type;
    @SerializedName("value")
    private final AlgorithmValue value;

    public Algorithm(int type, AlgorithmValue value) {
        this.type = type;
        this.value = value;
    }

    public final int getType() {
        return this.type;
    }

    public final AlgorithmValue getValue() {
        return this.value;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Algorithm)) {
            return false;
        }
        Algorithm algorithm = (Algorithm) other;
        if (this.type != algorithm.type) {
            return false;
        }
        if (!Objects.equals(this.value, algorithm.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.type;
        // value is dereferenced without a null check, so it must be non-null both here and in
        // writeToParcel.
        return this.value.hashCode() + (result * 31);
    }

    @Override
    public final String toString() {
        return "Algorithm(type=" + this.type + ", value=" + this.value + ")";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The int comes first and the value's own fields follow directly in the same parcel, so
        // any reader must consume them in this order.
        dest.writeInt(this.type);
        this.value.writeToParcel(dest, flags);
    }
}
