/*
 * Parcelable, Gson-mapped description of a key algorithm: a name plus an optional named curve,
 * hash, modulus length and public exponent. The main constructor checks which optional parts the
 * chosen name requires, and it throws when one is missing, so every constructed instance meets
 * those rules. The mask constructor nulls the chosen optional arguments before that check runs.
 * equals, hashCode and toString cover all five fields. writeToParcel flattens them into a fixed
 * sequence with presence flags for the nullable ones.
 */
package com.dalmetix.android.v6.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.SerializedName;
import unnamed.ParcelCreator;
import unnamed.StringConcat;

@StabilityInferred(parameters = 1)
public final class AlgorithmValue implements Parcelable {
    public static final Parcelable.Creator<AlgorithmValue> CREATOR = new ParcelCreator(3);
    @SerializedName("name")
    private final AlgorithmName name;
    @SerializedName("named_curve")
    private final NamedCurve namedCurve;
    @SerializedName("hash")
    private final Hash hash;
    @SerializedName("modulus_length")
    private final Integer modulusLength;
    @SerializedName("public_exponent")
    private final String publicExponent;

    public AlgorithmValue(AlgorithmName name, NamedCurve namedCurve, Hash hash, Integer modulusLength,
                          String publicExponent) {
        this.name = name;
        this.namedCurve = namedCurve;
        this.hash = hash;
        this.modulusLength = modulusLength;
        this.publicExponent = publicExponent;
        // The fields are set first, but a failed check throws before the constructor returns.
        // ECDSA needs both namedCurve and hash, and the two RSA names need only hash. Any other
        // name throws NoWhenBranchMatchedException, and a null name makes the enum switch throw
        // NullPointerException.
        switch (name) {
            case ECDSA:
                if (namedCurve == null) {
                    throw new IllegalArgumentException("namedCurve is required for ECDSA");
                } else if (hash == null) {
                    throw new IllegalArgumentException("hash is required for ECDSA");
                }
                break;
            case RSA_PSS:
            case RSASSA_PKCS1_V1_5:
                if (hash == null) {
                    throw new IllegalArgumentException("hash is required for RSA");
                }
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final Hash getHash() {
        return this.hash;
    }

    public final AlgorithmName getName() {
        return this.name;
    }

    public final NamedCurve getNamedCurve() {
        return this.namedCurve;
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
        if (!(other instanceof AlgorithmValue)) {
            return false;
        }
        AlgorithmValue algorithmValue = (AlgorithmValue) other;
        if (this.name != algorithmValue.name) {
            return false;
        }
        // name and namedCurve are compared by reference with !=. hash, modulusLength and
        // publicExponent use Objects.equals, where two nulls count as equal.
        if (this.namedCurve != algorithmValue.namedCurve) {
            return false;
        }
        if (!Objects.equals(this.hash, algorithmValue.hash)) {
            return false;
        }
        if (!Objects.equals(this.modulusLength, algorithmValue.modulusLength)) {
            return false;
        }
        if (!Objects.equals(this.publicExponent, algorithmValue.publicExponent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.name.hashCode();
        NamedCurve namedCurve = this.namedCurve;
        // A null optional field contributes 0. For example, with only name set the result is
        // name.hashCode() multiplied by 31 three times, with int overflow wrapping.
        int result2 = (result * 31) + (namedCurve == null ? 0 : namedCurve.hashCode());
        Hash hash = this.hash;
        int result3 = (result2 * 31) + (hash == null ? 0 : hash.hashCode());
        Integer modulusLength = this.modulusLength;
        int result4 = (result3 * 31) + (modulusLength == null ? 0 : modulusLength.hashCode());
        String publicExponent = this.publicExponent;
        return result4 + (publicExponent != null ? publicExponent.hashCode() : 0);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // name goes out as its enum constant name. namedCurve, hash and modulusLength each get a 1
        // or 0 presence int, followed by the value only when present. publicExponent goes through
        // writeString, which accepts null directly. A reader must take the values in exactly this
        // order.
        dest.writeString(this.name.name());
        NamedCurve namedCurve = this.namedCurve;
        if (namedCurve == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeString(namedCurve.name());
        }
        Hash hash = this.hash;
        if (hash == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            hash.writeToParcel(dest, flags);
        }
        Integer modulusLength = this.modulusLength;
        if (modulusLength == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(modulusLength.intValue());
        }
        dest.writeString(this.publicExponent);
    }

    @Override
    public final String toString() {
        AlgorithmName name = this.name;
        NamedCurve namedCurve = this.namedCurve;
        Hash hash = this.hash;
        Integer modulusLength = this.modulusLength;
        String publicExponent = this.publicExponent;
        StringBuilder sb = new StringBuilder();
        sb.append("AlgorithmValue(name=");
        sb.append(name);
        sb.append(", namedCurve=");
        sb.append(namedCurve);
        sb.append(", hash=");
        sb.append(hash);
        sb.append(", modulusLength=");
        sb.append(modulusLength);
        sb.append(", publicExponent=");
        return StringConcat.finish(sb, publicExponent, ")");
    }

    // Default-argument constructor: bits set in mask replace the matching parameters with null.
    public AlgorithmValue(AlgorithmName name, NamedCurve namedCurve, Hash hash, Integer modulusLength,
                          String publicExponent, int mask, DefaultConstructorMarker marker) {
        // name is always passed through, and bits 2, 4, 8 and 16 null namedCurve, hash,
        // modulusLength and publicExponent. For example, mask 0x18 keeps namedCurve and hash and
        // nulls the other two. Any mask with bit 4 set makes the hash check in the main
        // constructor throw.
        this(name, (mask & 2) != 0 ? null : namedCurve, (mask & 4) != 0 ? null : hash,
                (mask & 8) != 0 ? null : modulusLength, (mask & 0x10) != 0 ? null : publicExponent);
    }

}
