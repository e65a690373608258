/*
 * Wraps the single phone number that Gson sends under the key phone to ask for an SMS code. The
 * constructor passes the number to Intrinsics.checkNotNullParameter, and equality, the hash and
 * the text form all depend on phone alone, so two requests for the same number are equal and hash
 * alike.
 */
package com.dalmetix.android.http.beans;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;
import unnamed.MessageFormatter2;
import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 1)
public final class TwoStepSmsSendRequest {
    @SerializedName("phone")
    private final String phone;

    public TwoStepSmsSendRequest(String phone) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        this.phone = phone;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof TwoStepSmsSendRequest)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.phone, ((TwoStepSmsSendRequest) other).phone)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        return this.phone.hashCode();
    }

    public String toString() {
        return MessageFormatter2.concat("TwoStepSmsSendRequest(phone=", this.phone, ")");
    }
}
