/*
 * Carries one account as Gson maps it from JSON and gives it value semantics. The record holds
 * creation, modification, deletion and sync dates, an organization, a public key, an email, and
 * recovery key material. The private constructor rejects null for eight of the ten values, which
 * leaves deleted and organization nullable. The public marker constructor is the only way code can
 * create an instance. equals and hashCode walk the ten fields in constructor order, and toString
 * runs the public key, recovery key and recovery phrase through EncryptedPublicKey.mask before
 * they reach the output.
 */
package com.dalmetix.android.v6.api.model;

import unnamed.HashCodeHelper;
import unnamed.EncryptedPublicKey;
import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.MessageFormatter;
import unnamed.Intrinsics;
import com.google.gson.annotations.SerializedName;
import unnamed.VectorPathHelper;

@StabilityInferred(parameters = 0)
public final class AccountResponseV6 {
    @SerializedName("created")
    private final Date created;
    @SerializedName("deleted")
    private final Date deleted;
    @SerializedName("email")
    private final String email;
    @SerializedName("id")
    private final String id;
    @SerializedName("modified")
    private final Date modified;
    @SerializedName("organization")
    private final String organization;
    @SerializedName("public_key")
    private final String publicKey;
    @SerializedName("recovery_key")
    private final String recoveryKey;
    @SerializedName("recovery_phrase")
    private final String recoveryPhrase;
    @SerializedName("sync_date")
    private final Date syncDate;

    /**
     * All eight checks run before any field is assigned, so a rejected argument throws before the
     * object is returned. deleted and organization are not checked.
     */
    private AccountResponseV6(String id, Date created, Date modified, Date deleted, Date syncDate, String organization, String publicKey, String email, String recoveryKey, String recoveryPhrase) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(created, "created");
        Intrinsics.checkNotNullParameter(modified, "modified");
        Intrinsics.checkNotNullParameter(syncDate, "syncDate");
        Intrinsics.checkNotNullParameter(publicKey, "publicKey");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(recoveryKey, "recoveryKey");
        Intrinsics.checkNotNullParameter(recoveryPhrase, "recoveryPhrase");
        this.id = id;
        this.created = created;
        this.modified = modified;
        this.deleted = deleted;
        this.syncDate = syncDate;
        this.organization = organization;
        this.publicKey = publicKey;
        this.email = email;
        this.recoveryKey = recoveryKey;
        this.recoveryPhrase = recoveryPhrase;
    }

    /**
     * Forwards the ten values unchanged. No default-mask variant exists, so every argument has to
     * be supplied.
     */
    public AccountResponseV6(String id, Date created, Date modified, Date deleted, Date syncDate, String organization, String publicKey, String email, String recoveryKey, String recoveryPhrase, DefaultConstructorMarker defaultConstructorMarker) {
        this(id, created, modified, deleted, syncDate, organization, publicKey, email, recoveryKey, recoveryPhrase);
    }

    public final Date getCreated() {

        return this.created;
    }

    public final Date getDeleted() {

        return this.deleted;
    }

    public final String getEmail() {

        return this.email;
    }

    public final String getId() {

        return this.id;
    }

    public final Date getModified() {

        return this.modified;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        boolean result = true;
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccountResponseV6)) {
            return false;
        }
        AccountResponseV6 accountResponseV6 = (AccountResponseV6) other;
        // Compares the ten fields in constructor order and returns false at the first mismatch.
        // The result flag is never changed, so reaching the end means the two objects are equal.
        if (!Intrinsics.areEqual(this.id, accountResponseV6.id) || !Intrinsics.areEqual(this.created, accountResponseV6.created) || !Intrinsics.areEqual(this.modified, accountResponseV6.modified) || !Intrinsics.areEqual(this.deleted, accountResponseV6.deleted) || !Intrinsics.areEqual(this.syncDate, accountResponseV6.syncDate) || !Intrinsics.areEqual(this.organization, accountResponseV6.organization) || !Intrinsics.areEqual(this.publicKey, accountResponseV6.publicKey) || !Intrinsics.areEqual(this.email, accountResponseV6.email) || !Intrinsics.areEqual(this.recoveryKey, accountResponseV6.recoveryKey) || !Intrinsics.areEqual(this.recoveryPhrase, accountResponseV6.recoveryPhrase)) {
            return false;
        }
        return result;
    }

    public final String getOrganization() {

        return this.organization;
    }

    public final String getPublicKey() {

        return this.publicKey;
    }

    public final String getRecoveryKey() {

        return this.recoveryKey;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // id, created, modified, syncDate, publicKey, email, recoveryKey and recoveryPhrase are
        // used without null checks, which relies on the constructor having refused null for them.
        int i = this.id.hashCode() * 31;
        int hashCode = HashCodeHelper.mix(this.created, i, 31);
        int hashCode2 = HashCodeHelper.mix(this.modified, hashCode, 31);
        Date deleted = this.deleted;
        // deleted is nullable, so it gets an inline check that adds 0 for null. The total is then
        // multiplied by 31 so that the next value lands on a shifted total.
        int hashCode3 = (hashCode2 + (deleted == null ? 0 : deleted.hashCode())) * 31;
        int hashCode4 = HashCodeHelper.mix(this.syncDate, hashCode3, 31);
        String organization = this.organization;
        int hashCode5 = VectorPathHelper.hashString(
                VectorPathHelper.hashString(
                        VectorPathHelper.hashString((hashCode4 + (organization != null ? organization.hashCode() : 0)) * 31, 31, this.publicKey),
                        31,
                        this.email
                ),
                31,
                this.recoveryKey
        );
        // recoveryPhrase is added last with no following multiply. Reordering the steps above
        // changes the hash values produced.
        return this.recoveryPhrase.hashCode() + hashCode5;
    }

    public final String getRecoveryPhrase() {

        return this.recoveryPhrase;
    }

    public final Date getSyncDate() {

        return this.syncDate;
    }

    @Override // java.lang.Object
    public String toString() {
        // Masking happens up front without null checks, because the constructor already refused
        // null for these three values. id, the dates, organization and email print as they are.
        String maskedPublicKey = EncryptedPublicKey.mask(this.publicKey);
        String maskedRecoveryKey = EncryptedPublicKey.mask(this.recoveryKey);
        String maskedRecoveryPhrase = EncryptedPublicKey.mask(this.recoveryPhrase);
        StringBuilder sb = new StringBuilder("AccountResponseV6(id=");
        sb.append(this.id);
        sb.append(", created=");
        sb.append(this.created);
        sb.append(", modified=");
        sb.append(this.modified);
        sb.append(", deleted=");
        sb.append(this.deleted);
        sb.append(", syncDate=");
        sb.append(this.syncDate);
        sb.append(", organization=");
        sb.append(this.organization);
        sb.append(", publicKey=");
        // The remaining pieces go to MessageFormatter in this order: masked public key, email,
        // masked recovery key, then masked recovery phrase. Each piece is interleaved with its
        // label, ending with the closing parenthesis.
        MessageFormatter.appendParts(sb, maskedPublicKey, ", email=", this.email, ", recoveryKey=");
        return MessageFormatter.appendAndBuild(sb, maskedRecoveryKey, ", recoveryPhrase=", maskedRecoveryPhrase, ")");
    }
}
