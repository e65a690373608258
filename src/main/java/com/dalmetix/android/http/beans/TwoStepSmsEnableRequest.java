/*
 * Carries the phone number, verification code, country code and enable flag that Gson sends when
 * two-step SMS is switched on or off; the Java names verificationCode and enable go out as the
 * JSON keys code and two_fa_enabled. The constructor passes the three strings to
 * Intrinsics.checkNotNullParameter before storing them, and equals, hashCode and toString all read
 * the same four fields.
 */
package com.dalmetix.android.http.beans;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;
import unnamed.MessageBuilder;
import com.google.gson.annotations.SerializedName;
import unnamed.VectorPathHelper;

@StabilityInferred(parameters = 1)
public final class TwoStepSmsEnableRequest {
    @SerializedName("country_code")
    private final String countryCode;
    @SerializedName("two_fa_enabled")
    private final boolean enable;
    @SerializedName("phone")
    private final String phone;
    @SerializedName("code")
    private final String verificationCode;

    public TwoStepSmsEnableRequest(String phone, String verificationCode, String countryCode, boolean enable) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(verificationCode, "verificationCode");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        this.phone = phone;
        this.verificationCode = verificationCode;
        this.countryCode = countryCode;
        this.enable = enable;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof TwoStepSmsEnableRequest)) {
                return false;
            }
            TwoStepSmsEnableRequest request = (TwoStepSmsEnableRequest) other;
            if (!Intrinsics.areEqual(this.phone, request.phone)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.verificationCode, request.verificationCode)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.countryCode, request.countryCode)) {
                return false;
            }
            if (this.enable != request.enable) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Starts from phone's hash times 31, then passes the running value, 31 and
        // verificationCode, and after that countryCode, to VectorPathHelper.hashString in field
        // order; the enable flag adds 1231 for true or 1237 for false. phone is read here without
        // a null branch.
        return VectorPathHelper.hashString(VectorPathHelper.hashString(this.phone.hashCode() * 31, 31, this.verificationCode), 31, this.countryCode) + (this.enable ? 1231 : 1237);
    }

    public final String toString() {
        String phone = this.phone;
        String verificationCode = this.verificationCode;
        String countryCode = this.countryCode;
        boolean enable = this.enable;
        // The remaining fields are appended to the builder that MessageBuilder.newBuilder returns,
        // so the order of the appends below continues the label sequence begun in its arguments.
        StringBuilder builder = MessageBuilder.newBuilder("TwoStepSmsEnableRequest(phone=", phone, ", verificationCode=", verificationCode, ", countryCode=");
        builder.append(countryCode);
        builder.append(", enable=");
        builder.append(enable);
        builder.append(")");
        return builder.toString();
    }
}
