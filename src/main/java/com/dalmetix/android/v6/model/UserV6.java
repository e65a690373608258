/*
 * Holds one user's account record, with key material, salt and recovery values, as immutable final
 * fields that Gson maps from JSON keys through @SerializedName. Instances built in code go through
 * the private constructor, which rejects null for nine fields before assigning any; the
 * marker-taking constructor only forwards to it. copy$default builds a new instance from an
 * existing one, swapping in a new master password list, a new private key or both depending on its
 * mask bits, and repeats the same nine null checks. equals and hashCode cover all sixteen fields,
 * while toString prints a reduced view.
 */
package com.dalmetix.android.v6.model;

import unnamed.HashCodeHelper;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Date;
import java.util.List;

import unnamed.MessageBuilder;
import unnamed.MessageFormatter;
import unnamed.StringTemplates;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import com.google.gson.annotations.SerializedName;
import kotlin.text.StringsKt;

@StabilityInferred(parameters = 0)
public final class UserV6 {
    @SerializedName("id")
    private final String id;
    @SerializedName("token")
    private final String token;
    @SerializedName("email")
    private final String email;
    /**
     * emailChangeRequired and mpVersion are primitives, so unlike the reference fields they can
     * never be null.
     */
    @SerializedName("email_change_required")
    private final boolean emailChangeRequired;
    @SerializedName("master_password_version")
    private final int mpVersion;
    /**
     * Not covered by the constructor's null checks, so code reading it through getMasterPasswords
     * must handle null.
     */
    @SerializedName("master_password")
    private final List<MasterPassword> masterPasswords;
    @SerializedName("private_key")
    private final String privateKey;
    @SerializedName("public_key")
    private final String publicKey;
    @SerializedName("salt")
    private final String salt;
    @SerializedName("created")
    private final Date created;
    @SerializedName("modified")
    private final Date modified;
    @SerializedName("organization")
    private final String organization;
    @SerializedName("recovery_key")
    private final String recoveryKey;
    @SerializedName("recovery_phrase")
    private final String recoveryPhrase;
    @SerializedName("personal")
    private final String personal;
    @SerializedName("work")
    private final String work;

    /**
     * Starts from every field of userV6 and replaces at most two: bit 32 of mask keeps the
     * existing master password list and bit 64 keeps the existing private key, while a clear bit
     * takes the matching argument instead. For example mask 32 keeps the list and uses
     * newPrivateKey, and mask 96 returns a field-for-field equal copy; any other bit has no
     * effect.
     */
    public static UserV6 copy$default(
            UserV6 userV6, List newMasterPasswords, String newPrivateKey, int mask)
    {
        String privateKey;
        String publicKey;
        String salt;
        String organization;
        String id = userV6.id;
        String token = userV6.token;
        String email = userV6.email;
        boolean emailChangeRequired = userV6.emailChangeRequired;
        int mpVersion = userV6.mpVersion;
        // masterPasswords may end up null here. It is not among the values passed to Intrinsics.checkNotNullParameter, and
        // equals and hashCode both accept null for it.
        List masterPasswords = (mask & 32) != 0 ? userV6.masterPasswords : newMasterPasswords;
        // When bit 64 is clear and newPrivateKey is null, the check on privateKey below throws, so
        // a caller replacing the key has to pass a non-null value.
        if ((mask & 64) != 0)
        {
            privateKey = userV6.privateKey;
        }
        else
        {
            privateKey = newPrivateKey;
        }
        // The remaining fields are always taken from the original, so this method cannot change
        // the public key, salt, dates, organization, recovery values, personal or work.
        publicKey = userV6.publicKey;
        salt = userV6.salt;
        Date created = userV6.created;
        Date modified = userV6.modified;
        organization = userV6.organization;
        String recoveryKey = userV6.recoveryKey;
        String recoveryPhrase = userV6.recoveryPhrase;
        String personal = userV6.personal;
        String work = userV6.work;
        userV6.getClass();
        // The same nine values the private constructor passes to Intrinsics.checkNotNullParameter are passed here before
        // construction, so the copy never bypasses those calls.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(privateKey, "privateKey");
        Intrinsics.checkNotNullParameter(publicKey, "publicKey");
        Intrinsics.checkNotNullParameter(salt, "salt");
        Intrinsics.checkNotNullParameter(created, "created");
        Intrinsics.checkNotNullParameter(modified, "modified");
        Intrinsics.checkNotNullParameter(personal, "personal");
        // Passing null for the marker selects the forwarding constructor, which hands every value
        // to the private one unchanged.
        return new UserV6(id, token, email, emailChangeRequired, mpVersion, masterPasswords, privateKey, publicKey, salt, created, modified, organization, recoveryKey, recoveryPhrase, personal, work, null);
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getId() {
        return this.id;
    }

    /**
     * Returns the stored list object itself, which may be null.
     */
    public final List getMasterPasswords() {
        return this.masterPasswords;
    }

    public final int getMpVersion() {
        return this.mpVersion;
    }

    /**
     * Compares all sixteen fields and returns false at the first that differs. The master password
     * lists are equal when both are null or when List.equals finds the same elements in the same
     * order, so MasterPassword's own equals decides that part.
     */
    @Override
    public final boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (!(other instanceof UserV6))
        {
            return false;
        }
        UserV6 userV6 = (UserV6) other;
        if (!Intrinsics.areEqual(this.id, userV6.id))
        {
            return false;
        }
        if (!Intrinsics.areEqual(this.token, userV6.token))
        {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, userV6.email))
        {
            return false;
        }
        // Primitive fields are compared with != rather than through Intrinsics.areEqual.
        if (this.emailChangeRequired != userV6.emailChangeRequired)
        {
            return false;
        }
        if (this.mpVersion != userV6.mpVersion)
        {
            return false;
        }
        if (!Intrinsics.areEqual(this.masterPasswords, userV6.masterPasswords))
        {
            return false;
        }
        if (!Intrinsics.areEqual(this.privateKey, userV6.privateKey))
        {
            return false;
        }
        if (!Intrinsics.areEqual(this.publicKey, userV6.publicKey))
        {
            return false;
        }
        if (!Intrinsics.areEqual(this.salt, userV6.salt))
        {
            return false;
        }
        if (!Intrinsics.areEqual(this.created, userV6.created))
        {
            return false;
        }
        if (!Intrinsics.areEqual(this.modified, userV6.modified))
        {
            return false;
        }
        if (!Intrinsics.areEqual(this.organization, userV6.organization))
        {
            return false;
        }
        if (!Intrinsics.areEqual(this.recoveryKey, userV6.recoveryKey))
        {
            return false;
        }
        if (!Intrinsics.areEqual(this.recoveryPhrase, userV6.recoveryPhrase))
        {
            return false;
        }
        if (!Intrinsics.areEqual(this.personal, userV6.personal))
        {
            return false;
        }
        if (!Intrinsics.areEqual(this.work, userV6.work))
        {
            return false;
        }
        return true;
    }

    public final String getOrganization() {
        return this.organization;
    }

    public final String getPrivateKey() {
        return this.privateKey;
    }

    public final String getPublicKey() {
        return this.publicKey;
    }

    @Override
    public final int hashCode() {
        // id is hashed without a null guard; the constructor's check keeps it non-null for
        // instances built there.
        int hashCode = this.id.hashCode() * 31;
        // A boolean adds 1231 for true and 1237 for false, the same values Boolean.hashCode gives,
        // and mpVersion is added as its own int value.
        int headHash =
                ((HashCodeHelper.combine(
                                        HashCodeHelper.combine(hashCode, 31, this.token),
                                        31,
                                        this.email)
                                + (this.emailChangeRequired ? 1231 : 1237))
                        * 31
                        + this.mpVersion)
                        * 31;
        int i = 0;
        // Nullable fields such as this list, organization, recoveryKey and recoveryPhrase add 0
        // when null.
        List<MasterPassword> masterPasswords = this.masterPasswords;
        int keysHash =
                HashCodeHelper.combine(
                        HashCodeHelper.combine(
                                HashCodeHelper.combine(
                                        (headHash + (masterPasswords == null ? 0 : masterPasswords.hashCode())) * 31,
                                        31,
                                        this.privateKey),
                                31,
                                this.publicKey),
                        31,
                        this.salt);
        int createdHash = HashCodeHelper.mix(this.created, keysHash, 31);
        int datesHash = HashCodeHelper.mix(this.modified, createdHash, 31);
        String organization = this.organization;
        int organizationHash = (datesHash + (organization == null ? 0 : organization.hashCode())) * 31;
        String recoveryKey = this.recoveryKey;
        int recoveryKeyHash = (organizationHash + (recoveryKey == null ? 0 : recoveryKey.hashCode())) * 31;
        String recoveryPhrase = this.recoveryPhrase;
        if (recoveryPhrase != null) {
            i = recoveryPhrase.hashCode();
        }
        int personalHash =
                HashCodeHelper.combine(
                        (recoveryKeyHash + i) * 31,
                        31,
                        this.personal);
        String work = this.work;
        // The last field is added without a trailing * 31. Any field added to equals must also
        // enter here, or equal users could hash apart.
        return personalHash + (work != null ? work.hashCode() : 0);
    }

    public final String getSalt() {
        return this.salt;
    }

    public final String getToken() {
        return this.token;
    }

    /**
     * privateKey, publicKey, salt, recoveryKey and recoveryPhrase are left out of the text. The
     * token is cut to its first 10 characters instead of being appended as is. Adding any of these
     * fields would put them into every log line that prints a user.
     */
    @Override
    public final String toString() {
        String id = this.id;
        // StringsKt.take keeps a token shorter than 10 characters whole.
        String shortToken = StringsKt.take(this.token, 10);
        String email = this.email;
        List<MasterPassword> masterPasswords = this.masterPasswords;
        // A limit of -1 means no limit, so the whole list is joined with ", " and the "..." marker
        // never appears; a null list leaves masterPasswordsText null.
        String masterPasswordsText = masterPasswords != null ? CollectionsKt.joinToString(masterPasswords, ", ", "", "", -1, "...", null) : null;
        int mpVersion = this.mpVersion;
        boolean emailChangeRequired = this.emailChangeRequired;
        Date created = this.created;
        Date modified = this.modified;
        String organization = this.organization;
        String personal = this.personal;
        String work = this.work;
        // The leading values enter the text in the order id, shortened token, email, master
        // password list, mpVersion and then the flag, whose label uses the JSON key form
        // email_change_required.
        StringBuilder sb = MessageBuilder.start("UserV6(id='", id, "', token='", shortToken, "', email='");
        MessageFormatter.appendAll(sb, email, "', masterPasswords=", masterPasswordsText, ", mpVersion=");
        sb.append(mpVersion);
        sb.append(", email_change_required='");
        sb.append(emailChangeRequired);
        sb.append("', created=");
        sb.append(created);
        sb.append(", modified=");
        sb.append(modified);
        sb.append(", organization=");
        MessageFormatter.appendAll(sb, organization, ", personal=", personal, ", work=");
        return StringTemplates.appendAndBuild(sb, work, ")");
    }

    /**
     * Forwards every value unchanged; the marker is never read and only tells this signature apart
     * from the private one.
     */
    public /* synthetic */ UserV6(
            String id,
            String token,
            String email,
            boolean emailChangeRequired,
            int mpVersion,
            List masterPasswords,
            String privateKey,
            String publicKey,
            String salt,
            Date created,
            Date modified,
            String organization,
            String recoveryKey,
            String recoveryPhrase,
            String personal,
            String work,
            DefaultConstructorMarker defaultConstructorMarker)
    {
        this(
                id,
                token,
                email,
                emailChangeRequired,
                mpVersion,
                masterPasswords,
                privateKey,
                publicKey,
                salt,
                created,
                modified,
                organization,
                recoveryKey,
                recoveryPhrase,
                personal,
                work);
    }

    /**
     * All nine non-list reference fields except organization, recoveryKey, recoveryPhrase and work
     * go through Intrinsics.checkNotNullParameter before any field is assigned. masterPasswords is stored as passed, without
     * a copy made here.
     */
    private UserV6(
            String id,
            String token,
            String email,
            boolean emailChangeRequired,
            int mpVersion,
            List<MasterPassword> masterPasswords,
            String privateKey,
            String publicKey,
            String salt,
            Date created,
            Date modified,
            String organization,
            String recoveryKey,
            String recoveryPhrase,
            String personal,
            String work)
    {
        // All nine checks run before the first assignment, so a null in any checked argument
        // throws before the new instance receives any field.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(privateKey, "privateKey");
        Intrinsics.checkNotNullParameter(publicKey, "publicKey");
        Intrinsics.checkNotNullParameter(salt, "salt");
        Intrinsics.checkNotNullParameter(created, "created");
        Intrinsics.checkNotNullParameter(modified, "modified");
        Intrinsics.checkNotNullParameter(personal, "personal");
        this.id = id;
        this.token = token;
        this.email = email;
        this.emailChangeRequired = emailChangeRequired;
        this.mpVersion = mpVersion;
        this.masterPasswords = masterPasswords;
        this.privateKey = privateKey;
        this.publicKey = publicKey;
        this.salt = salt;
        this.created = created;
        this.modified = modified;
        this.organization = organization;
        this.recoveryKey = recoveryKey;
        this.recoveryPhrase = recoveryPhrase;
        this.personal = personal;
        this.work = work;
    }
}
