/*
 * Immutable, Gson-annotated model of passkey request options, with each field tied to its JSON key
 * by @SerializedName. It holds a challenge, a list of AllowCredentials entries, a long timeout, a
 * userVerification string and an rpId. Each AllowCredentials entry holds a string id, a transports
 * list and a type. Both classes compare field by field in equals, fold the same fields in
 * declaration order with factor 31 in hashCode, and print them in that order in toString. The
 * outer class has getters only for allowCredentials and rpId, and AllowCredentials has one only
 * for id.
 */
package com.dalmetix.android.ui.credentials.data;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import unnamed.ListHashes;
import unnamed.StringHashes;
import unnamed.Strings;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

/**
 * Unlike PasskeyCreationOptions, only the three strings pass through Intrinsics.checkNotNullParameter, so allowCredentials
 * may be null.
 */
@StabilityInferred(parameters = 0)
public final class PasskeyRequestOptions {

    @SerializedName("challenge")
    private final String challenge;

    @SerializedName("allowCredentials")
    private final List<AllowCredentials> allowCredentials;

    /**
     * Primitive, so it has no null case; equals compares it with !=, and hashCode reduces it with
     * Long.hashCode, so 60000 contributes 60000.
     */
    @SerializedName("timeout")
    private final long timeout;

    @SerializedName("userVerification")
    private final String userVerification;

    @SerializedName("rpId")
    private final String rpId;

    /**
     * allowCredentials and timeout are the only parameters not passed to Intrinsics.checkNotNullParameter.
     */
    public PasskeyRequestOptions(
            final String challenge,
            final List<AllowCredentials> allowCredentials,
            final long timeout,
            final String userVerification,
            final String rpId) {
        Intrinsics.checkNotNullParameter(challenge, "challenge");
        Intrinsics.checkNotNullParameter(userVerification, "userVerification");
        Intrinsics.checkNotNullParameter(rpId, "rpId");
        this.challenge = challenge;
        this.allowCredentials = allowCredentials;
        this.timeout = timeout;
        this.userVerification = userVerification;
        this.rpId = rpId;
    }

    /**
     * Raw List return type, possibly null; callers must check for null and cast the elements to
     * AllowCredentials.
     */
    public final List getAllowCredentials() {
        return this.allowCredentials;
    }

    public final String getRpId() {
        return this.rpId;
    }

    /**
     * Folds challenge, allowCredentials, timeout, userVerification and rpId in declaration order
     * with factor 31, adding rpId last with no further factor. A null allowCredentials adds 0
     * while an empty one adds 1, so the two hash apart just as equals tells them apart.
     */
    @Override
    public final int hashCode() {
        int challengeHash = this.challenge.hashCode();
        List<AllowCredentials> list = this.allowCredentials;
        return this.rpId.hashCode() + StringHashes.combine((Long.hashCode(this.timeout) + ((list == null ? 0 : list.hashCode()) + (challengeHash * 31)) * 31) * 31, 31, this.userVerification);
    }

    /**
     * Returns at the first differing field, in the same order that hashCode uses; instanceof also
     * rejects null.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PasskeyRequestOptions)) {
            return false;
        }
        final PasskeyRequestOptions other = (PasskeyRequestOptions) o;
        if (!Intrinsics.areEqual(this.challenge, other.challenge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.allowCredentials, other.allowCredentials)) {
            return false;
        }
        if (this.timeout != other.timeout) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userVerification, other.userVerification)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rpId, other.rpId)) {
            return false;
        }
        return true;
    }

    /**
     * Appends the fields in declaration order; a null allowCredentials prints as null, and each
     * entry renders through AllowCredentials.toString.
     */
    @Override
    public final String toString() {
        final String challenge = this.challenge;
        final List<AllowCredentials> allowCredentials = this.allowCredentials;
        final long timeout = this.timeout;
        final String userVerification = this.userVerification;
        final String rpId = this.rpId;
        final StringBuilder sb = new StringBuilder("PasskeyRequestOptions(challenge=");
        sb.append(challenge);
        sb.append(", allowCredentials=");
        sb.append(allowCredentials);
        sb.append(", timeout=");
        sb.append(timeout);
        sb.append(", userVerification=");
        sb.append(userVerification);
        sb.append(", rpId=");
        sb.append(rpId);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Here id is a String, and all three fields pass through Intrinsics.checkNotNullParameter.
     */
    @StabilityInferred(parameters = 0)
    public static final class AllowCredentials {

        @SerializedName("id")
        private final String id;

        /**
         * Compared and hashed as a List, which is order-sensitive, so the same transports in
         * another order make two entries unequal.
         */
        @SerializedName("transports")
        private final List<String> transports;

        @SerializedName("type")
        private final String type;

        /**
         * Stores all three arguments as given; the transports list is kept by reference, not
         * copied.
         */
        public AllowCredentials(final String id, final List<String> transports, final String type) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(transports, "transports");
            Intrinsics.checkNotNullParameter(type, "type");
            this.id = id;
            this.transports = transports;
            this.type = type;
        }

        /**
         * Returns the stored id; the constructor check keeps it non-null.
         */
        public final String getId() {
            return this.id;
        }

        /**
         * Folds id, then transports, then type, the same order in which equals checks them.
         */
        @Override
        public final int hashCode() {
            return this.type.hashCode() + ListHashes.combine(this.transports, this.id.hashCode() * 31, 31);
        }

        @Override
        public final String toString() {
            final String id = this.id;
            final List<String> transports = this.transports;
            final String type = this.type;
            final StringBuilder sb = new StringBuilder("AllowCredentials(id=");
            sb.append(id);
            sb.append(", transports=");
            sb.append(transports);
            sb.append(", type=");
            return Strings.concatWith(sb, type, ")");
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof AllowCredentials)) {
                return false;
            }
            final AllowCredentials other = (AllowCredentials) o;
            if (!Intrinsics.areEqual(this.id, other.id)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.transports, other.transports)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.type, other.type)) {
                return false;
            }
            return true;
        }
    }
}
