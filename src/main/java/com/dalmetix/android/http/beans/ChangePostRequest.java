/*
 * Holds the JSON body Gson builds for a change request: an Account object with identity, check
 * phrase, salt, encrypted master password, version and three public/private key pairs, and an SRP
 * object with account, device, email, salt, verifier and a password flag. Both are nested value
 * classes whose fields map to snake_case JSON keys through SerializedName, so a Java name such as
 * encryptedMp travels as "encrypted". Callers fill them through constructors; the mask
 * constructors take a bit set that nulls chosen arguments before the plain constructor stores
 * them. equals, hashCode and toString walk the fields in constructor order, with null equal to
 * null and hashing to 0.
 */
package com.dalmetix.android.http.beans;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.EncryptedPrivateKey;
import unnamed.EncryptedPublicKey;
import unnamed.EncryptedString;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

/**
 * Top-level body with two JSON objects, "account" and "srp". Either may be null; with Gson's
 * default settings a null field is left out of the output.
 */
@StabilityInferred(parameters = 0)
public final class ChangePostRequest {
    @SerializedName("account")
    private Account account;

    @SerializedName("srp")
    private SRP srp;

    /**
     * Account part of the body. Every field is a nullable reference, and the key and organization
     * fields are final, so Java code can set them only through a constructor.
     */
    @StabilityInferred(parameters = 0)
    public static final class Account {
        @SerializedName("checkphrase")
        private String checkphrase;

        @SerializedName("email")
        private String email;

        /**
         * The field name differs from the JSON key "encrypted", so a search for the key will not
         * find the field by name.
         */
        @SerializedName("encrypted")
        private String encryptedMp;

        @SerializedName("id")
        private String id;

        /**
         * Boxed Integer, so "no version" can be null, and with Gson's default settings it is then
         * omitted rather than sent as 0.
         */
        @SerializedName("master_password_version")
        private Integer mpVersion;

        @SerializedName("organization")
        private final String organization;

        @SerializedName("personal_private_key")
        private final String personalPrivateKey;

        @SerializedName("personal_public_key")
        private final String personalPublicKey;

        @SerializedName("private_key")
        private final String privateKey;

        @SerializedName("public_key")
        private final String publicKey;

        @SerializedName("salt")
        private String salt;

        @SerializedName("work_private_key")
        private final String workPrivateKey;

        @SerializedName("work_public_key")
        private final String workPublicKey;

        /**
         * Stores each argument as given, with no checks or copying. The parameter order (id,
         * email, checkphrase, salt, encryptedMp, mpVersion, keys, organization) differs from the
         * field declaration order, and the public constructors below must pass arguments in this
         * order.
         */
        private Account(String id, String email, String checkphrase, String salt, String encryptedMp, Integer mpVersion, String publicKey, String privateKey, String personalPublicKey, String personalPrivateKey, String workPublicKey, String workPrivateKey, String organization) {
            this.id = id;
            this.email = email;
            this.checkphrase = checkphrase;
            this.salt = salt;
            this.encryptedMp = encryptedMp;
            this.mpVersion = mpVersion;
            this.publicKey = publicKey;
            this.privateKey = privateKey;
            this.personalPublicKey = personalPublicKey;
            this.personalPrivateKey = personalPrivateKey;
            this.workPublicKey = workPublicKey;
            this.workPrivateKey = workPrivateKey;
            this.organization = organization;
        }

        // Public entry point to the private constructor.
        public Account(String id, String email, String checkphrase, String salt, String encryptedMp, Integer mpVersion, String publicKey, String privateKey, String personalPublicKey, String personalPrivateKey, String workPublicKey, String workPrivateKey, String organization, DefaultConstructorMarker marker) {
            // The marker argument only gives this overload a signature of its own; its value is
            // never read.
            this(id, email, checkphrase, salt, encryptedMp, mpVersion, publicKey, privateKey, personalPublicKey, personalPrivateKey, workPublicKey, workPrivateKey, organization);
        }

        // Each bit set in mask replaces the matching parameter with null; encryptedMp is always passed through.
        public Account(String id, String email, String checkphrase, String salt, String encryptedMp, Integer mpVersion, String publicKey, String privateKey, String personalPublicKey, String personalPrivateKey, String workPublicKey, String workPrivateKey, String organization, int mask, DefaultConstructorMarker marker) {
            // Example: mask 6 = 2 + 4 nulls email and checkphrase and keeps every other argument.
            // Mask 8191, the sum of all bits 1 to 4096, nulls everything but encryptedMp. The
            // trailing null fills the marker slot, so the call goes through the marker constructor
            // above to the private one.
            this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : email, (mask & 4) != 0 ? null : checkphrase, (mask & 8) != 0 ? null : salt, encryptedMp, (mask & 32) != 0 ? null : mpVersion, (mask & 64) != 0 ? null : publicKey, (mask & 128) != 0 ? null : privateKey, (mask & 256) != 0 ? null : personalPublicKey, (mask & 512) != 0 ? null : personalPrivateKey, (mask & 1024) != 0 ? null : workPublicKey, (mask & 2048) != 0 ? null : workPrivateKey, (mask & 4096) != 0 ? null : organization, null);
        }

        /**
         * Compares all thirteen fields in constructor order with Intrinsics.areEqual, which counts
         * two nulls as equal, and stops at the first mismatch.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // instanceof also rejects null. Because the class is final, only another Account can
            // pass this check.
            if (!(obj instanceof Account)) {
                return false;
            }
            Account account = (Account) obj;
            return Intrinsics.areEqual(this.id, account.id) && Intrinsics.areEqual(this.email, account.email) && Intrinsics.areEqual(this.checkphrase, account.checkphrase) && Intrinsics.areEqual(this.salt, account.salt) && Intrinsics.areEqual(this.encryptedMp, account.encryptedMp) && Intrinsics.areEqual(this.mpVersion, account.mpVersion) && Intrinsics.areEqual(this.publicKey, account.publicKey) && Intrinsics.areEqual(this.privateKey, account.privateKey) && Intrinsics.areEqual(this.personalPublicKey, account.personalPublicKey) && Intrinsics.areEqual(this.personalPrivateKey, account.personalPrivateKey) && Intrinsics.areEqual(this.workPublicKey, account.workPublicKey) && Intrinsics.areEqual(this.workPrivateKey, account.workPrivateKey) && Intrinsics.areEqual(this.organization, account.organization);
        }

        /**
         * Uses the usual 31-multiplier polynomial over the same thirteen fields, in the same order
         * as equals, so equal accounts hash equal. Null fields add 0, and int overflow simply
         * wraps. Example: with every field null the result is 0; with only id set to "a" (hash
         * 97), the 97 is multiplied by 31 twelve times, wrapping.
         */
        @Override
        public final int hashCode() {
            String id = this.id;
            int idHash = id == null ? 0 : id.hashCode();
            String email = this.email;
            int emailHash = email == null ? 0 : email.hashCode();
            String checkphrase = this.checkphrase;
            int checkphraseHash = checkphrase == null ? 0 : checkphrase.hashCode();
            String salt = this.salt;
            int saltHash = salt == null ? 0 : salt.hashCode();
            String encryptedMp = this.encryptedMp;
            int encryptedMpHash = encryptedMp == null ? 0 : encryptedMp.hashCode();
            Integer mpVersion = this.mpVersion;
            int mpVersionHash = mpVersion == null ? 0 : mpVersion.hashCode();
            String publicKey = this.publicKey;
            int publicKeyHash = publicKey == null ? 0 : publicKey.hashCode();
            String privateKey = this.privateKey;
            int privateKeyHash = privateKey == null ? 0 : privateKey.hashCode();
            String personalPublicKey = this.personalPublicKey;
            int personalPublicKeyHash = personalPublicKey == null ? 0 : personalPublicKey.hashCode();
            String personalPrivateKey = this.personalPrivateKey;
            int personalPrivateKeyHash = personalPrivateKey == null ? 0 : personalPrivateKey.hashCode();
            String workPublicKey = this.workPublicKey;
            int workPublicKeyHash = workPublicKey == null ? 0 : workPublicKey.hashCode();
            String workPrivateKey = this.workPrivateKey;
            int workPrivateKeyHash = workPrivateKey == null ? 0 : workPrivateKey.hashCode();
            String organization = this.organization;
            return (((((((((((((((((((((((idHash * 31) + emailHash) * 31) + checkphraseHash) * 31) + saltHash) * 31) + encryptedMpHash) * 31) + mpVersionHash) * 31) + publicKeyHash) * 31) + privateKeyHash) * 31) + personalPublicKeyHash) * 31) + personalPrivateKeyHash) * 31) + workPublicKeyHash) * 31) + workPrivateKeyHash) * 31) + (organization != null ? organization.hashCode() : 0);
        }

        /**
         * The plain fields (id, email, checkphrase, salt, mpVersion, organization) are
         * concatenated as they are. encryptedMp and the six key fields are rendered through the
         * format methods of EncryptedString, EncryptedPublicKey and EncryptedPrivateKey.
         */
        @Override
        public final String toString() {
            String id = this.id;
            String email = this.email;
            String checkphrase = this.checkphrase;
            String salt = this.salt;
            String encryptedMp = this.encryptedMp;
            // The null check comes first, so format is only ever called on a non-null value; a
            // null field prints as the text "null".
            String encryptedMpText = encryptedMp == null ? "null" : EncryptedString.format(encryptedMp);
            Integer mpVersion = this.mpVersion;
            String publicKey = this.publicKey;
            String publicKeyText = publicKey == null ? "null" : EncryptedPublicKey.format(publicKey);
            String privateKey = this.privateKey;
            String privateKeyText = privateKey == null ? "null" : EncryptedPrivateKey.format(privateKey);
            String personalPublicKey = this.personalPublicKey;
            String personalPublicKeyText = personalPublicKey == null ? "null" : EncryptedPublicKey.format(personalPublicKey);
            String personalPrivateKey = this.personalPrivateKey;
            String personalPrivateKeyText = personalPrivateKey == null ? "null" : EncryptedPrivateKey.format(personalPrivateKey);
            String workPublicKey = this.workPublicKey;
            String workPublicKeyText = workPublicKey == null ? "null" : EncryptedPublicKey.format(workPublicKey);
            String workPrivateKey = this.workPrivateKey;
            String workPrivateKeyText = workPrivateKey == null ? "null" : EncryptedPrivateKey.format(workPrivateKey);
            String organization = this.organization;
            return "Account(id=" + id + ", email=" + email + ", checkphrase=" + checkphrase + ", salt=" + salt + ", encryptedMp=" + encryptedMpText + ", mpVersion=" + mpVersion + ", publicKey=" + publicKeyText + ", privateKey=" + privateKeyText + ", personalPublicKey=" + personalPublicKeyText + ", personalPrivateKey=" + personalPrivateKeyText + ", workPublicKey=" + workPublicKeyText + ", workPrivateKey=" + workPrivateKeyText + ", organization=" + organization + ")";
        }
    }

    /**
     * SRP part of the body. All eight fields are nullable, and none is final.
     */
    @StabilityInferred(parameters = 0)
    public static final class SRP {
        @SerializedName("account")
        private String account;

        @SerializedName("client_public_key")
        private String clientPublicKey;

        @SerializedName("device")
        private String device;

        @SerializedName("email")
        private String email;

        @SerializedName("partner_portal_username")
        private String partnerPortalUsername;

        @SerializedName("salt")
        private String salt;

        /**
         * Boxed Boolean, so "not given" (null) stays distinct from an explicit false.
         */
        @SerializedName("set_unusable_password")
        private Boolean setUnusablePassword;

        @SerializedName("verifier")
        private String verifier;

        /**
         * Mask 255 = 1+2+4+8+16+32+64+128 sets all eight bits, so every field ends up null. The
         * trailing null fills the marker slot.
         */
        public SRP() {
            this(null, null, null, null, null, null, null, null, 255, null);
        }

        /**
         * Parameter order is account, device, clientPublicKey, partnerPortalUsername, email, salt,
         * verifier, setUnusablePassword, not the field declaration order. Callers must follow this
         * order because most arguments are Strings, and a swap would still compile.
         */
        public SRP(String account, String device, String clientPublicKey, String partnerPortalUsername, String email, String salt, String verifier, Boolean setUnusablePassword) {
            this.account = account;
            this.device = device;
            this.clientPublicKey = clientPublicKey;
            this.partnerPortalUsername = partnerPortalUsername;
            this.email = email;
            this.salt = salt;
            this.verifier = verifier;
            this.setUnusablePassword = setUnusablePassword;
        }

        // Each bit set in mask replaces the matching parameter with null.
        public SRP(String account, String device, String clientPublicKey, String partnerPortalUsername, String email, String salt, String verifier, Boolean setUnusablePassword, int mask, DefaultConstructorMarker marker) {
            // Example: mask 192 = 64 + 128 nulls verifier and setUnusablePassword and keeps the
            // other six arguments.
            this((mask & 1) != 0 ? null : account, (mask & 2) != 0 ? null : device, (mask & 4) != 0 ? null : clientPublicKey, (mask & 8) != 0 ? null : partnerPortalUsername, (mask & 16) != 0 ? null : email, (mask & 32) != 0 ? null : salt, (mask & 64) != 0 ? null : verifier, (mask & 128) != 0 ? null : setUnusablePassword);
        }

        /**
         * Compares the eight fields in constructor order with null-safe Intrinsics.areEqual and
         * stops at the first mismatch.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SRP)) {
                return false;
            }
            SRP srp = (SRP) obj;
            return Intrinsics.areEqual(this.account, srp.account) && Intrinsics.areEqual(this.device, srp.device) && Intrinsics.areEqual(this.clientPublicKey, srp.clientPublicKey) && Intrinsics.areEqual(this.partnerPortalUsername, srp.partnerPortalUsername) && Intrinsics.areEqual(this.email, srp.email) && Intrinsics.areEqual(this.salt, srp.salt) && Intrinsics.areEqual(this.verifier, srp.verifier) && Intrinsics.areEqual(this.setUnusablePassword, srp.setUnusablePassword);
        }

        /**
         * Uses the same 31-multiplier scheme and field order as equals, with null fields adding 0.
         * Example: a default SRP() with every field null hashes to 0.
         */
        @Override
        public final int hashCode() {
            String account = this.account;
            int accountHash = account == null ? 0 : account.hashCode();
            String device = this.device;
            int deviceHash = device == null ? 0 : device.hashCode();
            String clientPublicKey = this.clientPublicKey;
            int clientPublicKeyHash = clientPublicKey == null ? 0 : clientPublicKey.hashCode();
            String partnerPortalUsername = this.partnerPortalUsername;
            int partnerPortalUsernameHash = partnerPortalUsername == null ? 0 : partnerPortalUsername.hashCode();
            String email = this.email;
            int emailHash = email == null ? 0 : email.hashCode();
            String salt = this.salt;
            int saltHash = salt == null ? 0 : salt.hashCode();
            String verifier = this.verifier;
            int verifierHash = verifier == null ? 0 : verifier.hashCode();
            Boolean setUnusablePassword = this.setUnusablePassword;
            return (((((((((((((accountHash * 31) + deviceHash) * 31) + clientPublicKeyHash) * 31) + partnerPortalUsernameHash) * 31) + emailHash) * 31) + saltHash) * 31) + verifierHash) * 31) + (setUnusablePassword != null ? setUnusablePassword.hashCode() : 0);
        }

        /**
         * Unlike Account.toString, no field goes through a format method; every value, verifier
         * included, is concatenated as it is.
         */
        @Override
        public final String toString() {
            String account = this.account;
            String device = this.device;
            String clientPublicKey = this.clientPublicKey;
            String partnerPortalUsername = this.partnerPortalUsername;
            String email = this.email;
            String salt = this.salt;
            String verifier = this.verifier;
            Boolean setUnusablePassword = this.setUnusablePassword;
            return "SRP(account=" + account + ", device=" + device + ", clientPublicKey=" + clientPublicKey + ", partnerPortalUsername=" + partnerPortalUsername + ", email=" + email + ", salt=" + salt + ", verifier=" + verifier + ", setUnusablePassword=" + setUnusablePassword + ")";
        }
    }

    /**
     * Mask 3 = 1 + 2 nulls both account and srp, giving an empty body.
     */
    public ChangePostRequest() {
        this(null, null, 3, null);
    }

    /**
     * Stores both references as given; the nested objects are shared, not copied.
     */
    public ChangePostRequest(Account account, SRP srp) {
        this.account = account;
        this.srp = srp;
    }

    // Each bit set in mask replaces the matching parameter with null.
    public ChangePostRequest(Account account, SRP srp, int mask, DefaultConstructorMarker marker) {
        // Example: mask 2 keeps account and nulls srp.
        this((mask & 1) != 0 ? null : account, (mask & 2) != 0 ? null : srp);
    }

    /**
     * Delegates to the nested equals methods through null-safe Intrinsics.areEqual, so two
     * requests match only if both sections match field by field.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangePostRequest)) {
            return false;
        }
        ChangePostRequest changePostRequest = (ChangePostRequest) obj;
        return Intrinsics.areEqual(this.account, changePostRequest.account) && Intrinsics.areEqual(this.srp, changePostRequest.srp);
    }

    /**
     * Result is accountHash * 31 + srpHash, with 0 for a null part. Example: with account null and
     * an SRP whose hash is 5, the result is 0 * 31 + 5 = 5.
     */
    @Override
    public final int hashCode() {
        Account account = this.account;
        int srpHash = 0;
        int result = (account == null ? 0 : account.hashCode()) * 31;
        SRP srp = this.srp;
        if (srp != null) {
            srpHash = srp.hashCode();
        }
        return result + srpHash;
    }

    /**
     * Embeds the nested toString output, so Account keys and secrets print in the form
     * Account.toString chooses.
     */
    @Override
    public final String toString() {
        Account account = this.account;
        SRP srp = this.srp;
        return "ChangePostRequest(account=" + account + ", srp=" + srp + ")";
    }
}
