package com.dalmetix.android.v6.api.api;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import unnamed.Intrinsics;
import com.google.gson.annotations.SerializedName;

/**
 * Body sent to multiSummary; value-equal when hashSize and the hashes list are equal.
 */
@StabilityInferred(parameters = 0)
public final class MultiSummaryRequest {
    @SerializedName("hashsize")
    private final int hashSize;
    @SerializedName("hashes")
    private final List<String> hashes;

    public MultiSummaryRequest(int hashSize, List<String> hashes) {
        Intrinsics.h(hashes, "hashes");
        this.hashSize = hashSize;
        this.hashes = hashes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MultiSummaryRequest)) {
            return false;
        }
        MultiSummaryRequest multiSummaryRequest = (MultiSummaryRequest) obj;
        if (this.hashSize != multiSummaryRequest.hashSize) {
            return false;
        }
        if (Intrinsics.areEqual(this.hashes, multiSummaryRequest.hashes)) {
            return true;
        }
        return false;
    }

    /**
     * hashSize * 31 + hashes.hashCode(); e.g. hashSize 2 with an empty list gives 62 + 1 = 63.
     * hashes must not be null here.
     */
    @Override
    public final int hashCode() {
        return this.hashes.hashCode() + (this.hashSize * 31);
    }

    /**
     * Prints the full hashes list.
     */
    @Override
    public final String toString() {
        return "MultiSummaryRequest(hashSize=" + this.hashSize + ", hashes=" + this.hashes + ")";
    }
}
