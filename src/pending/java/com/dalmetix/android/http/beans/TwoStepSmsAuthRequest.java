package com.dalmetix.android.http.beans;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Intrinsics;
import com.google.gson.annotations.SerializedName;

/**
 * Request body with the four keys below. Only backup is a primitive, so it is always sent; sms,
 * code and trustDevice may be null.
 */
@StabilityInferred(parameters = 1)
public final class TwoStepSmsAuthRequest {
    @SerializedName("backup")
    private final boolean backup;
    @SerializedName("code")
    private final String code;
    @SerializedName("sms")
    private final Boolean sms;
    @SerializedName("trustDevice")
    private final Boolean trustDevice;

    /**
     * Mask 15 sets bits 1, 2, 4 and 8, so every argument takes its default: backup is false and
     * the other three are null.
     */
    public TwoStepSmsAuthRequest() {
        this(false, null, null, null, 15, null);
    }

    /**
     * The argument order is backup, sms, code, trustDevice, which differs from the order the
     * fields are declared in.
     */
    public TwoStepSmsAuthRequest(boolean backup, Boolean sms, String code, Boolean trustDevice) {
        this.backup = backup;
        this.sms = sms;
        this.code = code;
        this.trustDevice = trustDevice;
    }

    // Each set bit of the mask replaces the matching argument with its default value
    public TwoStepSmsAuthRequest(boolean backup, Boolean sms, String code, Boolean trustDevice, int mask, DefaultConstructorMarker marker) {
        // Bit 1 stands for backup, 2 for sms, 4 for code and 8 for trustDevice; the marker
        // argument is never read.
        this((mask & 1) != 0 ? false : backup, (mask & 2) != 0 ? null : sms, (mask & 4) != 0 ? null : code, (mask & 8) == 0 ? trustDevice : null);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof TwoStepSmsAuthRequest)) {
                return false;
            }
            TwoStepSmsAuthRequest request = (TwoStepSmsAuthRequest) other;
            if (this.backup != request.backup) {
                return false;
            }
            if (!Intrinsics.areEqual(this.sms, request.sms)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.code, request.code)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.trustDevice, request.trustDevice)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Folds the fields in the order equals compares them, multiplying by 31 and counting null as
     * 0. With backup true and the rest null: 1231 * 31^3 = 36672721.
     */
    public int hashCode() {
        int result = (this.backup ? 1231 : 1237) * 31;
        int trustDeviceHash = 0;
        Boolean sms = this.sms;
        int smsResult = (result + (sms == null ? 0 : sms.hashCode())) * 31;
        String code = this.code;
        int codeResult = (smsResult + (code == null ? 0 : code.hashCode())) * 31;
        Boolean trustDevice = this.trustDevice;
        if (trustDevice != null) {
            trustDeviceHash = trustDevice.hashCode();
        }
        return codeResult + trustDeviceHash;
    }

    public String toString() {
        boolean backup = this.backup;
        Boolean sms = this.sms;
        String code = this.code;
        Boolean trustDevice = this.trustDevice;
        return "TwoStepSmsAuthRequest(backup=" + backup + ", sms=" + sms + ", code=" + code + ", trustDevice=" + trustDevice + ")";
    }
}
