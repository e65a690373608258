/*
 * Carries a salt, an encrypted value and an optional integer version as a Gson request body. It
 * gives them value equality and a toString that prints the encrypted value only after
 * EncryptedString.mask. The private constructor refuses a null salt or encrypted value. The public
 * marker constructor at the end of the class is the only way code can create an instance.
 */
package com.dalmetix.android.v6.api.model;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EncryptedString;
import unnamed.Intrinsics;
import unnamed.MessageBuilder;
import com.google.gson.annotations.SerializedName;
import unnamed.VectorPathHelper;

@StabilityInferred(parameters = 1)
public final class AddMasterPasswordRequest {
    @SerializedName("encrypted")
    private final String encryptedMp;
    @SerializedName("salt")
    private final String salt;
    @SerializedName("version")
    private final Integer version;

    /**
     * version is the only nullable value here. When it is absent it stays null and is not replaced
     * by a number.
     */
    private AddMasterPasswordRequest(String salt, String encryptedMp, Integer version) {
        Intrinsics.checkNotNullParameter(salt, "salt");
        Intrinsics.checkNotNullParameter(encryptedMp, "encryptedMp");
        this.salt = salt;
        this.encryptedMp = encryptedMp;
        this.version = version;
    }


    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddMasterPasswordRequest)) {
            return false;
        }
        AddMasterPasswordRequest addMasterPasswordRequest = (AddMasterPasswordRequest) other;
        if (!Intrinsics.areEqual(this.salt, addMasterPasswordRequest.salt) || !Intrinsics.areEqual(this.encryptedMp, addMasterPasswordRequest.encryptedMp) || !Intrinsics.areEqual(this.version, addMasterPasswordRequest.version)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // salt and encryptedMp go into VectorPathHelper.hashString without null checks, which
        // relies on the constructor. version adds 0 when null and is not multiplied afterwards.
        int hashCode = VectorPathHelper.hashString(this.salt.hashCode() * 31, 31, this.encryptedMp);
        Integer version = this.version;
        return hashCode + (version == null ? 0 : version.hashCode());
    }

    @Override // java.lang.Object
    public String toString() {
        // salt and version print unmasked, and only encryptedMp goes through the mask.
        String maskedEncryptedMp = EncryptedString.mask(this.encryptedMp);
        return MessageBuilder.start("AddMasterPasswordRequest(salt=", this.salt, ", encryptedMp=", maskedEncryptedMp, ", version=").append(this.version)
                .append(")").toString();
    }

    /**
     * Forwards to the private constructor unchanged; the marker argument is ignored.
     */
    public AddMasterPasswordRequest(String salt, String encryptedMp, Integer version, DefaultConstructorMarker defaultConstructorMarker) {
        this(salt, encryptedMp, version);
    }
}
