/*
 * Parcelable, Gson-mapped record of one passkey: rp and user identifiers and names, a creation
 * date, an Algorithm, a private key held as a string, a counter and a discoverable flag. All
 * thirteen fields are final, so copy builds a new instance to change the counter. Two methods
 * derive, from the algorithm's name and hash, the key and signature algorithm names used with the
 * Java security API. equals and hashCode cover all thirteen fields, and toString masks the private
 * key. writeToParcel writes the fields in declaration order.
 */
package com.dalmetix.android.v6.model;

import unnamed.HashCodeHelper;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Date;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import unnamed.HashNameSwitchMap;
import com.google.gson.annotations.SerializedName;
import unnamed.ParcelCreator;
import unnamed.StringAppend;

@StabilityInferred(parameters = 0)
public final class Passkey implements Parcelable {
    public static final Parcelable.Creator<Passkey> CREATOR = new ParcelCreator(27);
    @SerializedName("rp_id")
    private final String rpId;
    @SerializedName("passkey_id")
    private final String passkeyId;
    /**
     * The same Date object is kept by the constructor and by copy. It is parcelled through
     * writeSerializable.
     */
    @SerializedName("created")
    private final Date created;
    @SerializedName("key_type")
    private final String keyType;
    @SerializedName("algorithm")
    private final Algorithm algorithm;
    /**
     * Held as a plain String. toString masks it, but equals, hashCode and writeToParcel all use
     * its full value.
     */
    @SerializedName("private_key")
    private final String privateKey;
    @SerializedName("rp_name")
    private final String rpName;
    @SerializedName("user_handle")
    private final String userHandle;
    @SerializedName("username")
    private final String username;
    @SerializedName("user_display_name")
    private final String userDisplayName;
    @SerializedName("authenticator_attachment")
    private final String authenticatorAttachment;
    @SerializedName("counter")
    private final int counter;
    @SerializedName("discoverable")
    private final boolean discoverable;

    /**
     * Stores each argument as given, with no null or range checks.
     */
    public Passkey(String rpId, String passkeyId, Date created, String keyType, Algorithm algorithm,
                   String privateKey, String rpName, String userHandle, String username,
                   String userDisplayName, String authenticatorAttachment, int counter,
                   boolean discoverable) {
        this.rpId = rpId;
        this.passkeyId = passkeyId;
        this.created = created;
        this.keyType = keyType;
        this.algorithm = algorithm;
        this.privateKey = privateKey;
        this.rpName = rpName;
        this.userHandle = userHandle;
        this.username = username;
        this.userDisplayName = userDisplayName;
        this.authenticatorAttachment = authenticatorAttachment;
        this.counter = counter;
        this.discoverable = discoverable;
    }

    // Returns a copy of the passkey with the given signature counter.
    public static Passkey copy(Passkey passkey, int counter) {
        // Every other field is passed by reference, so the new instance shares the same Date and
        // Algorithm objects as the original, and the original is left unchanged.
        String rpId = passkey.rpId;
        String passkeyId = passkey.passkeyId;
        Date created = passkey.created;
        String keyType = passkey.keyType;
        Algorithm algorithm = passkey.algorithm;
        String privateKey = passkey.privateKey;
        String rpName = passkey.rpName;
        String userHandle = passkey.userHandle;
        String username = passkey.username;
        String userDisplayName = passkey.userDisplayName;
        String authenticatorAttachment = passkey.authenticatorAttachment;
        boolean discoverable = passkey.discoverable;
        return new Passkey(rpId, passkeyId, created, keyType, algorithm, privateKey, rpName, userHandle,
                username, userDisplayName, authenticatorAttachment, counter, discoverable);
    }

    public final int getCounter() {
        return this.counter;
    }

    public final boolean isDiscoverable() {
        return this.discoverable;
    }

    public final String getKeyAlgorithmName() {
        // Returns the standard Java key algorithm names: "EC" for ECDSA and "RSA" for both RSA
        // schemes, with the hash ignored. Any other name throws NoWhenBranchMatchedException.
        AlgorithmName algName = this.algorithm.getValue().getName();
        switch (algName) {
            case ECDSA:
                return "EC";
            case RSA_PSS:
            case RSASSA_PKCS1_V1_5:
                return "RSA";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final String getPasskeyId() {
        return this.passkeyId;
    }

    public final String getPrivateKey() {
        return this.privateKey;
    }

    public final String getRpId() {
        return this.rpId;
    }

    @Override
    public final int hashCode() {
        // rpId and algorithm are dereferenced directly, so both must be non-null here. The other
        // object fields go through HashCodeHelper, and counter and discoverable are folded in last
        // with a 31 multiplier.
        int result = HashCodeHelper.combine(this.rpId.hashCode() * 31, 31, this.passkeyId);
        int result2 = HashCodeHelper.combine(HashCodeHelper.mix(this.created, result, 31), 31, this.keyType);
        return (HashCodeHelper.combine(HashCodeHelper.combine(HashCodeHelper.combine(HashCodeHelper.combine(HashCodeHelper.combine(HashCodeHelper.combine(
                (this.algorithm.hashCode() + result2) * 31, 31, this.privateKey), 31, this.rpName), 31,
                this.userHandle), 31, this.username), 31, this.userDisplayName), 31, this.authenticatorAttachment)
                + this.counter) * 31 + (this.discoverable ? 1231 : 1237);
    }

    public final String getRpName() {
        return this.rpName;
    }

    /**
     * Builds a Java signature algorithm name from the scheme and its hash. HashNameSwitchMap turns
     * the hash's enum ordinal into a case index, and -1 stands for no hash. Indexes 1, 2 and 3
     * return the SHA-256, SHA-384 and SHA-512 names, and any other index throws
     * NoWhenBranchMatchedException.
     */
    public final String getSignatureAlgorithmName() {
        AlgorithmName algName = this.algorithm.getValue().getName();
        HashName hashName = null;
        switch (algName) {
            case ECDSA: {
                // hashName stays null when the value has no hash, which leads to index -1 below.
                Hash algHash = this.algorithm.getValue().getHash();
                if (algHash != null) {
                    hashName = algHash.getName();
                }
                int index;
                if (hashName == null) {
                    index = -1;
                } else {
                    index = HashNameSwitchMap.$SwitchMap$com$dalmetix$android$v6$model$HashName[hashName.ordinal()];
                }
                // No hash (-1) and index 1 both give SHA256withECDSA, so a missing hash falls back
                // to SHA-256.
                if (index != -1 && index != 1) {
                    if (index != 2) {
                        if (index != 3) {
                            throw new NoWhenBranchMatchedException();
                        }
                        return "SHA512withECDSA";
                    }
                    return "SHA384withECDSA";
                }
                return "SHA256withECDSA";
            }
            case RSA_PSS: {
                Hash algHash = this.algorithm.getValue().getHash();
                if (algHash != null) {
                    hashName = algHash.getName();
                }
                int index;
                if (hashName == null) {
                    index = -1;
                } else {
                    index = HashNameSwitchMap.$SwitchMap$com$dalmetix$android$v6$model$HashName[hashName.ordinal()];
                }
                // RSA-PSS names carry the andMGF1 suffix. As with ECDSA, -1 gives the SHA-256
                // name.
                if (index != -1) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                throw new NoWhenBranchMatchedException();
                            }
                            return "SHA512withRSAandMGF1";
                        }
                        return "SHA384withRSAandMGF1";
                    }
                    return "SHA256withRSAandMGF1";
                }
                return "SHA256withRSAandMGF1";
            }
            case RSASSA_PKCS1_V1_5: {
                Hash algHash = this.algorithm.getValue().getHash();
                if (algHash != null) {
                    hashName = algHash.getName();
                }
                int index;
                if (hashName == null) {
                    index = -1;
                } else {
                    index = HashNameSwitchMap.$SwitchMap$com$dalmetix$android$v6$model$HashName[hashName.ordinal()];
                }
                // PKCS#1 v1.5 uses the plain withRSA names, again with SHA-256 when no hash is
                // set.
                if (index != -1) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                throw new NoWhenBranchMatchedException();
                            }
                            return "SHA512withRSA";
                        }
                        return "SHA384withRSA";
                    }
                    return "SHA256withRSA";
                }
                return "SHA256withRSA";
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final String getUserHandle() {
        return this.userHandle;
    }

    public final String getUsername() {
        return this.username;
    }

    @Override
    public final String toString() {
        String passkeyId = this.passkeyId;
        Date created = this.created;
        String keyType = this.keyType;
        Algorithm algorithm = this.algorithm;
        String rpId = this.rpId;
        String rpName = this.rpName;
        String userHandle = this.userHandle;
        String username = this.username;
        String userDisplayName = this.userDisplayName;
        String authenticatorAttachment = this.authenticatorAttachment;
        int counter = this.counter;
        boolean discoverable = this.discoverable;
        StringBuilder sb = new StringBuilder();
        sb.append("Passkey(passkeyId='");
        sb.append(passkeyId);
        sb.append("', created='");
        sb.append(created);
        sb.append("', keyType='");
        sb.append(keyType);
        sb.append("', algorithm=");
        sb.append(algorithm);
        // The private key is written only as ****, so its value never appears in the string. Every
        // other field is printed, with the string values between the single quotes in these
        // literals.
        sb.append(", privateKey=****, rpId='");
        StringAppend.appendFields(sb, rpId, "', rpName='", rpName, "', userHandle='");
        StringAppend.appendFields(sb, userHandle, "', username='", username, "', userDisplayName='");
        StringAppend.appendFields(sb, userDisplayName, "', authenticatorAttachment='", authenticatorAttachment, "', counter=");
        sb.append(counter);
        sb.append(", discoverable=");
        sb.append(discoverable);
        sb.append(")");
        return sb.toString();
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
        if (!(other instanceof Passkey)) {
            return false;
        }
        Passkey passkey = (Passkey) other;
        // Objects.equals treats two nulls as equal. The date is compared with Date.equals, and the
        // algorithm with Algorithm.equals, which checks type and value.
        if (!Objects.equals(this.rpId, passkey.rpId)) {
            return false;
        }
        if (!Objects.equals(this.passkeyId, passkey.passkeyId)) {
            return false;
        }
        if (!Objects.equals(this.created, passkey.created)) {
            return false;
        }
        if (!Objects.equals(this.keyType, passkey.keyType)) {
            return false;
        }
        if (!Objects.equals(this.algorithm, passkey.algorithm)) {
            return false;
        }
        if (!Objects.equals(this.privateKey, passkey.privateKey)) {
            return false;
        }
        if (!Objects.equals(this.rpName, passkey.rpName)) {
            return false;
        }
        if (!Objects.equals(this.userHandle, passkey.userHandle)) {
            return false;
        }
        if (!Objects.equals(this.username, passkey.username)) {
            return false;
        }
        if (!Objects.equals(this.userDisplayName, passkey.userDisplayName)) {
            return false;
        }
        if (!Objects.equals(this.authenticatorAttachment, passkey.authenticatorAttachment)) {
            return false;
        }
        // counter takes part in equality, so a copy given a different counter never equals its
        // source.
        if (this.counter != passkey.counter) {
            return false;
        }
        return this.discoverable == passkey.discoverable;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Strings go out through writeString and the Date through writeSerializable. The
        // algorithm's own fields are written inline, counter as an int and discoverable as 1 or 0.
        // Any reader must take them in this same order.
        dest.writeString(this.rpId);
        dest.writeString(this.passkeyId);
        dest.writeSerializable(this.created);
        dest.writeString(this.keyType);
        this.algorithm.writeToParcel(dest, flags);
        dest.writeString(this.privateKey);
        dest.writeString(this.rpName);
        dest.writeString(this.userHandle);
        dest.writeString(this.username);
        dest.writeString(this.userDisplayName);
        dest.writeString(this.authenticatorAttachment);
        dest.writeInt(this.counter);
        dest.writeInt(this.discoverable ? 1 : 0);
    }

}
