/*
 * Holds five strings as an immutable value, which Gson maps from the keys "N", "g", "k", "hash"
 * and "salt". Equals and hashCode are value-based over all five fields, and toString lists them.
 * The second constructor takes a bit mask and a DefaultConstructorMarker and forwards to the first
 * with hash, salt or both dropped to null.
 */
package com.dalmetix.android.http.beans;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.MessageBuilder;
import unnamed.MessageFormatter;
import unnamed.MessageFormatter2;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import unnamed.VectorPathHelper;

@StabilityInferred(parameters = 0)
public final class SrpHttpBean {
    @SerializedName("N")
    private String n;
    @SerializedName("g")
    private String g;
    @SerializedName("k")
    private String k;
    @SerializedName("hash")
    private String hash;
    @SerializedName("salt")
    private String salt;

    public SrpHttpBean(String n, String g, String k, String hash, String salt) {
        this.n = n;
        this.g = g;
        this.k = k;
        this.hash = hash;
        this.salt = salt;
    }

    public final String getG() {
        return this.g;
    }

    public final String getK() {
        return this.k;
    }

    public final String getN() {
        return this.n;
    }

    public final String getSalt() {
        return this.salt;
    }

    /**
     * Starts from n.hashCode(), so a null n throws NullPointerException, then folds in g and k
     * through VectorPathHelper.hashString. Hash and salt are added next, each counting as 0 when
     * null. Every part comes from the fields equals compares, so equal beans give equal results.
     */
    @Override
    public final int hashCode() {
        int result = VectorPathHelper.hashString(VectorPathHelper.hashString(this.n.hashCode() * 31, 31, this.g), 31, this.k);
        String hash = this.hash;
        result = (result + (hash == null ? 0 : hash.hashCode())) * 31;
        String salt = this.salt;
        return result + (salt == null ? 0 : salt.hashCode());
    }

    /**
     * Passes all five values, hash and salt included, to the builder helpers together with their
     * "name=" labels.
     */
    @Override
    public final String toString() {
        String n = this.n;
        String g = this.g;
        String k = this.k;
        String hash = this.hash;
        String salt = this.salt;
        StringBuilder builder = MessageBuilder.startBuilder("SrpHttpBean(n=", n, ", g=", g, ", k=");
        MessageFormatter.appendParts(builder, k, ", hash=", hash, ", salt=");
        return MessageFormatter2.appendAndBuild(builder, salt, ")");
    }

    // Leaves hash and salt null when their bits are set in mask
    public SrpHttpBean(String n, String g, String k, String hash, String salt, int mask, DefaultConstructorMarker marker) {
        // For example, mask 8 nulls hash and keeps salt, mask 16 nulls salt only, mask 24 nulls
        // both, and other bits change nothing here.
        this(n, g, k, (mask & 8) != 0 ? null : hash, (mask & 16) != 0 ? null : salt);
    }

    /**
     * Compares all five fields with Intrinsics.areEqual, so two nulls count as equal, and since
     * the class is final no subclass can upset symmetry.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SrpHttpBean)) {
            return false;
        }
        SrpHttpBean srpHttpBean = (SrpHttpBean) other;
        return Intrinsics.areEqual(this.n, srpHttpBean.n) && Intrinsics.areEqual(this.g, srpHttpBean.g) && Intrinsics.areEqual(this.k, srpHttpBean.k) && Intrinsics.areEqual(this.hash, srpHttpBean.hash) && Intrinsics.areEqual(this.salt, srpHttpBean.salt);
    }
}
