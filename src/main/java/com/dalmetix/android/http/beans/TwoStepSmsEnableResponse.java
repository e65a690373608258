/*
 * Models the reply to a two-step SMS enable call: an auth flag and the list of one-time codes that
 * Gson reads from the JSON key multi_factor_one_time_codes. Both values are exposed through
 * getters only, and equals and hashCode cover the flag and the list, the list compared by its own
 * equals.
 */
package com.dalmetix.android.http.beans;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import unnamed.Intrinsics;
import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class TwoStepSmsEnableResponse {
    @SerializedName("auth")
    private final boolean auth;
    @SerializedName("multi_factor_one_time_codes")
    private final List<String> oneTimeCodes;

    public TwoStepSmsEnableResponse(boolean auth, List<String> oneTimeCodes) {
        Intrinsics.checkNotNullParameter(oneTimeCodes, "oneTimeCodes");
        this.auth = auth;
        this.oneTimeCodes = oneTimeCodes;
    }

    public final boolean getAuth() {
        return this.auth;
    }

    public final List<String> getOneTimeCodes() {
        return this.oneTimeCodes;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof TwoStepSmsEnableResponse)) {
                return false;
            }
            TwoStepSmsEnableResponse response = (TwoStepSmsEnableResponse) other;
            if (this.auth != response.auth) {
                return false;
            }
            if (!Intrinsics.areEqual(this.oneTimeCodes, response.oneTimeCodes)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // The auth flag's Boolean hash (1231 or 1237) is multiplied by 31 and the list hash added;
        // with auth true and an empty list that is 38161 + 1 = 38162.
        return this.oneTimeCodes.hashCode() + ((this.auth ? 1231 : 1237) * 31);
    }

    public String toString() {
        return "TwoStepSmsEnableResponse(auth=" + this.auth + ", oneTimeCodes=" + this.oneTimeCodes + ")";
    }
}
