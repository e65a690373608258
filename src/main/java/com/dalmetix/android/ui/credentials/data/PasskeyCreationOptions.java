/*
 * Immutable, Gson-annotated model of passkey creation options, with each field bound to its JSON
 * key by @SerializedName. The outer object holds an RpEntity, a UserEntity, a challenge string, a
 * list of CredentialParameters, a long timeout, a nullable list of CredentialDescriptor, an
 * AuthenticatorSelectionCriteria and an attestation string. Each class compares field by field in
 * equals, builds hashCode from those same fields with factor 31, and prints them in declaration
 * order in toString. Equality of the outer object therefore rests on the nested classes' own
 * equals. The outer class has getters only for rp, pubKeyCredParams and excludeCredentials.
 */
package com.dalmetix.android.ui.credentials.data;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import unnamed.Concat;
import unnamed.CredentialValue;
import unnamed.ListHashes;
import unnamed.StringHashes;
import unnamed.Strings;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class PasskeyCreationOptions {

    /**
     * Non-null after construction; its equals and hashCode feed the outer ones, so two options
     * compare equal only when both the id and the name of their rp match.
     */
    @SerializedName("rp")
    private final RpEntity rp;

    @SerializedName("user")
    private final UserEntity user;

    /**
     * Kept as the exact string passed in; equals compares it character for character, and toString
     * prints it in full.
     */
    @SerializedName("challenge")
    private final String challenge;

    /**
     * The constructor rejects a null list but accepts an empty one, and getPubKeyCredParams
     * returns this same instance, not a copy.
     */
    @SerializedName("pubKeyCredParams")
    private final List<CredentialParameters> pubKeyCredParams;

    /**
     * Primitive, so it has no null case; equals compares it with != and hashCode reduces it with
     * Long.hashCode.
     */
    @SerializedName("timeout")
    private final long timeout;

    /**
     * Nullable: hashCode maps null to 0, Intrinsics.areEqual treats two nulls as equal, and
     * toString prints null.
     */
    @SerializedName("excludeCredentials")
    private final List<CredentialDescriptor> excludeCredentials;

    @SerializedName("authenticatorSelection")
    private final AuthenticatorSelectionCriteria authenticatorSelection;

    /**
     * A non-null string that equals compares exactly and that hashCode adds last, with no further
     * factor of 31.
     */
    @SerializedName("attestation")
    private final String attestation;

    /**
     * Arguments are stored as given, lists included, with no copying and no range check on
     * timeout. The null checks run before any assignment, so a rejected argument throws before a
     * reference to the object is returned.
     */
    public PasskeyCreationOptions(
            final RpEntity rp,
            final UserEntity user,
            final String challenge,
            final List<CredentialParameters> pubKeyCredParams,
            final long timeout,
            final List<CredentialDescriptor> excludeCredentials,
            final AuthenticatorSelectionCriteria authenticatorSelection,
            final String attestation
    ) {
        Intrinsics.checkNotNullParameter(rp, "rp");
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(challenge, "challenge");
        Intrinsics.checkNotNullParameter(pubKeyCredParams, "pubKeyCredParams");
        // excludeCredentials and timeout are the only fields left out of these Intrinsics.checkNotNullParameter calls.
        Intrinsics.checkNotNullParameter(authenticatorSelection, "authenticatorSelection");
        Intrinsics.checkNotNullParameter(attestation, "attestation");
        this.rp = rp;
        this.user = user;
        this.challenge = challenge;
        this.pubKeyCredParams = pubKeyCredParams;
        this.timeout = timeout;
        this.excludeCredentials = excludeCredentials;
        this.authenticatorSelection = authenticatorSelection;
        this.attestation = attestation;
    }

    /**
     * Raw List return type, so callers get untyped elements and must cast them to
     * CredentialDescriptor; the result may be null.
     */
    public final List getExcludeCredentials() {
        return this.excludeCredentials;
    }

    /**
     * Returns the stored list itself, typed as a raw List; the constructor check keeps it
     * non-null.
     */
    public final List getPubKeyCredParams() {
        return this.pubKeyCredParams;
    }

    public final RpEntity getRp() {
        return this.rp;
    }

    /**
     * Folds the fields in declaration order, multiplying the running value by 31 between fields,
     * with StringHashes.combine and ListHashes.combine handling challenge and pubKeyCredParams;
     * int overflow simply wraps. Every field hashed here is one that equals compares, so equal
     * objects hash alike.
     */
    @Override
    public final int hashCode() {
        int rpHash = this.rp.hashCode();
        // Long.hashCode XORs the upper and lower 32 bits: a timeout of 60000 gives 60000, and
        // 4294967296 (2^32) gives 1.
        int timeoutHash = Long.hashCode(this.timeout);
        int hash = StringHashes.combine((this.user.hashCode() + (rpHash * 31)) * 31, 31, this.challenge);
        hash = ListHashes.combine(this.pubKeyCredParams, hash, 31);
        final List<CredentialDescriptor> excludeCredentials = this.excludeCredentials;
        // A null list adds 0 while an empty list adds 1 under the List hash contract, and equals
        // also tells null and empty apart.
        hash = ((hash + timeoutHash) * 31 + (excludeCredentials == null ? 0 : excludeCredentials.hashCode())) * 31;
        hash = (this.authenticatorSelection.hashCode() + hash) * 31;
        return this.attestation.hashCode() + hash;
    }

    /**
     * Checks fields in the same order that hashCode folds them and returns at the first mismatch;
     * instanceof also rejects null, and the nested fields compare through their own equals.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PasskeyCreationOptions)) {
            return false;
        }
        final PasskeyCreationOptions other = (PasskeyCreationOptions) o;
        if (!Intrinsics.areEqual(rp, other.rp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.user, other.user)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.challenge, other.challenge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pubKeyCredParams, other.pubKeyCredParams)) {
            return false;
        }
        if (this.timeout != other.timeout) {
            return false;
        }
        if (!Intrinsics.areEqual(this.excludeCredentials, other.excludeCredentials)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authenticatorSelection, other.authenticatorSelection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attestation, other.attestation)) {
            return false;
        }
        return true;
    }

    /**
     * Appends the fields in declaration order; nested values render through their own toString, so
     * the text nests, and the challenge and ids appear verbatim.
     */
    @Override
    public final String toString() {
        final RpEntity rp = this.rp;
        final UserEntity user = this.user;
        final String challenge = this.challenge;
        final List<CredentialParameters> pubKeyCredParams = this.pubKeyCredParams;
        final long timeout = this.timeout;
        final List<CredentialDescriptor> excludeCredentials = this.excludeCredentials;
        final AuthenticatorSelectionCriteria authenticatorSelection = this.authenticatorSelection;
        final String attestation = this.attestation;
        final StringBuilder sb = new StringBuilder("PasskeyCreationOptions(rp=");
        sb.append(rp);
        sb.append(", user=");
        sb.append(user);
        sb.append(", challenge=");
        sb.append(challenge);
        sb.append(", pubKeyCredParams=");
        sb.append(pubKeyCredParams);
        sb.append(", timeout=");
        sb.append(timeout);
        sb.append(", excludeCredentials=");
        sb.append(excludeCredentials);
        sb.append(", authenticatorSelection=");
        sb.append(authenticatorSelection);
        sb.append(", attestation=");
        sb.append(attestation);
        sb.append(")");
        return sb.toString();
    }

    /**
     * All three strings pass through Intrinsics.checkNotNullParameter, and requireResidentKey is a primitive, so every field
     * always has a value.
     */
    @StabilityInferred(parameters = 1)
    public static final class AuthenticatorSelectionCriteria {

        @SerializedName("authenticatorAttachment")
        private final String authenticatorAttachment;

        @SerializedName("residentKey")
        private final String residentKey;

        /**
         * Primitive boolean; equals compares it with !=, and hashCode maps it to 1231 or 1237, the
         * values Boolean.hashCode uses.
         */
        @SerializedName("requireResidentKey")
        private final boolean requireResidentKey;

        @SerializedName("userVerification")
        private final String userVerification;

        public AuthenticatorSelectionCriteria(
                final String authenticatorAttachment,
                final String residentKey,
                final boolean requireResidentKey,
                final String userVerification) {
            Intrinsics.checkNotNullParameter(authenticatorAttachment, "authenticatorAttachment");
            Intrinsics.checkNotNullParameter(residentKey, "residentKey");
            Intrinsics.checkNotNullParameter(userVerification, "userVerification");
            this.authenticatorAttachment = authenticatorAttachment;
            this.residentKey = residentKey;
            this.requireResidentKey = requireResidentKey;
            this.userVerification = userVerification;
        }

        /**
         * Folds authenticatorAttachment, residentKey, requireResidentKey and userVerification in
         * declaration order with factor 31, the same fields that equals compares.
         */
        @Override
        public final int hashCode() {
            int requireResidentKeyHash;
            int hash = StringHashes.combine(this.authenticatorAttachment.hashCode() * 31, 31, this.residentKey);
            if (this.requireResidentKey) {
                requireResidentKeyHash = 1231;
            } else {
                requireResidentKeyHash = 1237;
            }
            return this.userVerification.hashCode() + ((hash + requireResidentKeyHash) * 31);
        }

        @Override
        public final String toString() {
            final String authenticatorAttachment = this.authenticatorAttachment;
            final String residentKey = this.residentKey;
            final boolean requireResidentKey = this.requireResidentKey;
            final String userVerification = this.userVerification;
            final StringBuilder sb = Concat.build("AuthenticatorSelectionCriteria(authenticatorAttachment=", authenticatorAttachment, ", residentKey=", residentKey, ", requireResidentKey=");
            sb.append(requireResidentKey);
            sb.append(", userVerification=");
            sb.append(userVerification);
            sb.append(")");
            return sb.toString();
        }

        /**
         * Compares the three strings with Intrinsics.areEqual and the boolean with !=, returning
         * at the first difference.
         */
        @Override
        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof AuthenticatorSelectionCriteria)) {
                return false;
            }
            final AuthenticatorSelectionCriteria other = (AuthenticatorSelectionCriteria) o;
            if (!Intrinsics.areEqual(this.authenticatorAttachment, other.authenticatorAttachment)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.residentKey, other.residentKey)) {
                return false;
            }
            if (this.requireResidentKey != other.requireResidentKey) {
                return false;
            }
            if (!Intrinsics.areEqual(this.userVerification, other.userVerification)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Unlike AllowCredentials in PasskeyRequestOptions, id here is a CredentialValue, not a
     * String, and every field passes through Intrinsics.checkNotNullParameter.
     */
    @StabilityInferred(parameters = 0)
    public static final class CredentialDescriptor {

        /**
         * Stored as given; equals and hashCode delegate to CredentialValue's own equals and
         * hashCode, so descriptor equality depends on how that class defines them.
         */
        @SerializedName("id")
        private final CredentialValue id;

        @SerializedName("type")
        private final String type;

        /**
         * Order matters: List equals and hashCode are order-sensitive, so the same transports
         * listed in another order make two descriptors unequal.
         */
        @SerializedName("transports")
        private final List<String> transports;

        public CredentialDescriptor(
                final CredentialValue id,
                final String type,
                final List<String> transports
        ) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(transports, "transports");
            this.id = id;
            this.type = type;
            this.transports = transports;
        }

        /**
         * Returns the CredentialValue itself, which the constructor check keeps non-null.
         */
        public final CredentialValue getId() {
            return this.id;
        }

        /**
         * id and type are combined first, then transports.hashCode() is added with no further
         * factor; with an empty list that last term is 1.
         */
        @Override
        public final int hashCode() {
            return this.transports.hashCode() + StringHashes.combine(this.id.hashCode() * 31, 31, this.type);
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof CredentialDescriptor)) {
                return false;
            }
            final CredentialDescriptor other = (CredentialDescriptor) o;
            if (!Intrinsics.areEqual(this.id, other.id)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.type, other.type)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.transports, other.transports)) {
                return false;
            }
            return true;
        }

        /**
         * Prints id through CredentialValue's toString, then type and the transports list, in
         * declaration order.
         */
        @Override
        public final String toString() {
            final CredentialValue id = this.id;
            final String type = this.type;
            final List<String> transports = this.transports;
            final StringBuilder sb = new StringBuilder("CredentialDescriptor(id=");
            sb.append(id);
            sb.append(", type=");
            sb.append(type);
            sb.append(", transports=");
            sb.append(transports);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Pairs a type string with a primitive long alg; only type needs a null check, and getAlg is
     * the only accessor.
     */
    @StabilityInferred(parameters = 1)
    public static final class CredentialParameters {

        @SerializedName("type")
        private final String type;

        @SerializedName("alg")
        private final long alg;

        public CredentialParameters(final String type, final long alg) {
            Intrinsics.checkNotNullParameter(type, "type");
            this.type = type;
            this.alg = alg;
        }

        public final long getAlg() {
            return this.alg;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof CredentialParameters)) {
                return false;
            }
            final CredentialParameters other = (CredentialParameters) o;
            if (!Intrinsics.areEqual(this.type, other.type)) {
                return false;
            }
            if (this.alg != other.alg) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Example: type "a" (hash 97) and alg -7 give 97 × 31 + Long.hashCode(-7) = 3007 + 6 =
            // 3013, since XORing the two 32-bit halves of -7 leaves 6.
            return Long.hashCode(this.alg) + (this.type.hashCode() * 31);
        }

        @Override
        public final String toString() {
            // Plain concatenation; alg prints as a signed decimal, for example alg=-7.
            return "CredentialParameters(type=" + this.type + ", alg=" + this.alg + ")";
        }
    }

    /**
     * id and name both pass through Intrinsics.checkNotNullParameter, so hashCode needs no null guard.
     */
    @StabilityInferred(parameters = 1)
    public static final class RpEntity {

        @SerializedName("id")
        private final String id;

        @SerializedName("name")
        private final String name;

        /**
         * Stores both strings unchanged, with no trimming or case folding, so equals is exact.
         */
        public RpEntity(final String id, final String name) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(name, "name");
            this.id = id;
            this.name = name;
        }

        /**
         * Returns the id string as stored; the constructor check keeps it non-null.
         */
        public final String getId() {
            return this.id;
        }

        @Override
        public final String toString() {
            return Strings.concat("RpEntity(id=", this.id, ", name=", this.name, ")");
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof RpEntity)) {
                return false;
            }
            final RpEntity other = (RpEntity) o;
            if (!Intrinsics.areEqual(this.id, other.id)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, other.name)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Example: id "a" (97) and name "b" (98) give 97 × 31 + 98 = 3105.
            return this.name.hashCode() + (this.id.hashCode() * 31);
        }
    }

    /**
     * Same shape as RpEntity, with displayName in place of name, and both fields pass through
     * Intrinsics.checkNotNullParameter.
     */
    @StabilityInferred(parameters = 1)
    public static final class UserEntity {

        @SerializedName("id")
        private final String id;

        @SerializedName("displayName")
        private final String displayName;

        public UserEntity(final String id, final String displayName) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(displayName, "displayName");
            this.id = id;
            this.displayName = displayName;
        }

        @Override
        public final String toString() {
            return Strings.concat("UserEntity(id=", this.id, ", displayName=", this.displayName, ")");
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof UserEntity)) {
                return false;
            }
            final UserEntity other = (UserEntity) o;
            if (!Intrinsics.areEqual(this.id, other.id)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.displayName, other.displayName)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Same formula as RpEntity, so UserEntity("a", "b") also hashes to 3105; equals still
            // keeps the two apart through its instanceof check.
            return this.displayName.hashCode() + (this.id.hashCode() * 31);
        }
    }
}
