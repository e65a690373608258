package com.dalmetix.android.v6.api.model;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Intrinsics;
import com.google.gson.annotations.SerializedName;
import unnamed.StringTemplates;

/**
 * Error body returned by the API. The message is read from the "detail" key and may be null.
 */
@StabilityInferred(parameters = 1)
public final class ErrorDetailsResponse {

    @SerializedName("detail")
    private final String details;

    public ErrorDetailsResponse() {
        // Passes mask 1, so the delegating constructor ignores the first argument and details ends
        // up null.
        this(null, 1, null);
    }

    public final String getDetails() {
        return this.details;
    }

    @Override
    public final String toString() {
        return StringTemplates.concatThree("ErrorDetailsResponse(details=", this.details, ")");
    }

    public ErrorDetailsResponse(String details) {
        this.details = details;
    }

    // bit 0 of the mask set: details takes its default, null
    public ErrorDetailsResponse(String details, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : details);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorDetailsResponse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.details, ((ErrorDetailsResponse) obj).details)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String details = this.details;
        // Null details hash to 0, which matches equals treating two null messages as equal.
        if (details == null) {
            return 0;
        }
        return details.hashCode();
    }
}
