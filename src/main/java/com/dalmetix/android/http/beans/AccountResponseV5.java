/*
 * Immutable account record returned by the server, with every field final and JSON keys mapped by
 * Gson. Of the constructor's arguments, only id, email and status are passed to
 * checkNotNullParameter. The secondary email, organization, password version, email-change flag
 * and partner portal username may be null, and the two plain booleans cannot be null. equals,
 * hashCode and toString treat all ten fields as the identity of the record, so lists of these
 * records, as held by AccountsCheckV6HttpBean, compare element by element.
 */
package com.dalmetix.android.http.beans;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;
import unnamed.MessageBuilder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.SerializedName;
import unnamed.MessageFormatter;
import unnamed.VectorPathHelper;

@StabilityInferred(
        parameters = 1
)
public final class AccountResponseV5 {
    @SerializedName(
            value = "id"
    )
    private final String id;
    @SerializedName(
            value = "email"
    )
    private final String email;
    @SerializedName(
            value = "secondary_email"
    )
    private final String secondaryEmail;
    @SerializedName(
            value = "organization"
    )
    private final String organization;
    @SerializedName(
            value = "status"
    )
    private final AccountStatus status;
    /**
     * Primitive boolean, so an instance read from JSON without this key holds false rather than
     * null, unlike emailChangeRequired.
     */
    @SerializedName(
            value = "master_password_change_required"
    )
    private final boolean masterPasswordChangeRequired;
    @SerializedName(
            value = "master_password_version"
    )
    private final Integer masterPasswordVersion;
    @SerializedName(
            value = "email_change_required"
    )
    private final Boolean emailChangeRequired;
    @SerializedName(
            value = "srp_configured"
    )
    private final boolean srpConfigured;
    @SerializedName(
            value = "partner_portal_username"
    )
    private final String partnerPortalUsername;

    /**
     * The class has no no-argument constructor, and by default Gson does not call this constructor
     * when it reads JSON. The null checks therefore apply only to instances created in code.
     */
    public AccountResponseV5(String id, String email, String secondaryEmail, String organization, AccountStatus status, boolean masterPasswordChangeRequired, Integer masterPasswordVersion, Boolean emailChangeRequired, boolean srpConfigured, String partnerPortalUsername) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(status, "status");
        this.id = id;
        this.email = email;
        this.secondaryEmail = secondaryEmail;
        this.organization = organization;
        this.status = status;
        this.masterPasswordChangeRequired = masterPasswordChangeRequired;
        this.masterPasswordVersion = masterPasswordVersion;
        this.emailChangeRequired = emailChangeRequired;
        this.srpConfigured = srpConfigured;
        this.partnerPortalUsername = partnerPortalUsername;
    }

    public final String getEmail() {
        return this.email;
    }

    /**
     * This is a nullable Boolean, so callers must handle null as well as true and false.
     */
    public final Boolean getEmailChangeRequired() {
        return this.emailChangeRequired;
    }

    public final String getId() {
        return this.id;
    }

    public final boolean getMasterPasswordChangeRequired() {
        return this.masterPasswordChangeRequired;
    }

    /**
     * May be null, because it is a wrapper type and the constructor does not check it.
     */
    public final Integer getMasterPasswordVersion() {
        return this.masterPasswordVersion;
    }

    public final String getOrganization() {
        return this.organization;
    }

    public final String getPartnerPortalUsername() {
        return this.partnerPortalUsername;
    }

    public final String getSecondaryEmail() {
        return this.secondaryEmail;
    }

    @Override
    public final int hashCode() {
        // Builds the hash in declaration order, multiplying by 31 at each step. A null field
        // counts as 0, and each boolean counts as 1231 for true or 1237 for false, the values
        // Boolean.hashCode uses. id and status are dereferenced directly, relying on the
        // constructor's null checks. The email step goes through VectorPathHelper.hashString with
        // the running value and 31.
        int result = VectorPathHelper.hashString(id.hashCode() * 31, 31, email);
        result = (result + (secondaryEmail == null ? 0 : secondaryEmail.hashCode())) * 31;
        result = (result + (organization == null ? 0 : organization.hashCode())) * 31;
        result = ((status.hashCode() + result) * 31 + (masterPasswordChangeRequired ? 1231 : 1237)) * 31;
        result = (result + (masterPasswordVersion == null ? 0 : masterPasswordVersion.hashCode())) * 31;
        result = ((result + (emailChangeRequired == null ? 0 : emailChangeRequired.hashCode())) * 31 + (srpConfigured ? 1231 : 1237)) * 31;
        return result + (partnerPortalUsername == null ? 0 : partnerPortalUsername.hashCode());
    }

    public final boolean getSrpConfigured() {
        return this.srpConfigured;
    }

    public final AccountStatus getStatus() {
        return this.status;
    }

    @Override
    public final String toString() {
        String id = this.id;
        String email = this.email;
        String secondaryEmail = this.secondaryEmail;
        String organization = this.organization;
        AccountStatus status = this.status;
        boolean masterPasswordChangeRequired = this.masterPasswordChangeRequired;
        Integer masterPasswordVersion = this.masterPasswordVersion;
        Boolean emailChangeRequired = this.emailChangeRequired;
        boolean srpConfigured = this.srpConfigured;
        String partnerPortalUsername = this.partnerPortalUsername;
        // Assembles the name=value pairs in field order across three helper calls; when adding a
        // field, keep its separator text in step with the field list.
        StringBuilder builder = MessageBuilder.newBuilder("AccountResponseV5(id=", id, ", email=", email, ", secondaryEmail=");
        MessageFormatter.appendAll(builder, secondaryEmail, ", organization=", organization, ", status=");
        builder.append(status).append(", masterPasswordChangeRequired=").append(masterPasswordChangeRequired).append(", masterPasswordVersion=").append(masterPasswordVersion).append(", emailChangeRequired=").append(emailChangeRequired).append(", srpConfigured=").append(srpConfigured).append(", partnerPortalUsername=").append(partnerPortalUsername).append(")");
        return builder.toString();
    }

    // Optional parameters whose bit is set in the mask default to null.
    public AccountResponseV5(String id, String email, String secondaryEmail, String organization, AccountStatus status, boolean masterPasswordChangeRequired, Integer masterPasswordVersion, Boolean emailChangeRequired, boolean srpConfigured, String partnerPortalUsername, int mask, DefaultConstructorMarker marker) {
        // Only the nullable parameters have mask bits: 4 for secondaryEmail, 8 for organization,
        // 64 for masterPasswordVersion, 128 for emailChangeRequired and 512 for
        // partnerPortalUsername. Bits 1, 2, 16, 32 and 256 would match id, email, status and the
        // two booleans, but they are not read, so those arguments always pass through. For
        // example, mask 12 (4+8) nulls secondaryEmail and organization.
        this(id, email,
                (mask & 4) != 0 ? null : secondaryEmail,
                (mask & 8) != 0 ? null : organization,
                status, masterPasswordChangeRequired,
                (mask & 64) != 0 ? null : masterPasswordVersion,
                (mask & 128) != 0 ? null : emailChangeRequired,
                srpConfigured,
                (mask & 512) != 0 ? null : partnerPortalUsername);
    }

    /**
     * Returns false at the first field that differs. status is compared by identity with !=, the
     * two booleans by value, and the rest through Intrinsics.areEqual.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AccountResponseV5)) {
            return false;
        }
        final AccountResponseV5 accountResponseV5 = (AccountResponseV5) o;
        if (!Intrinsics.areEqual(id, accountResponseV5.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(email, accountResponseV5.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(secondaryEmail, accountResponseV5.secondaryEmail)) {
            return false;
        }
        if (!Intrinsics.areEqual(organization, accountResponseV5.organization)) {
            return false;
        }
        if (status != accountResponseV5.status) {
            return false;
        }
        if (masterPasswordChangeRequired != accountResponseV5.masterPasswordChangeRequired) {
            return false;
        }
        if (!Intrinsics.areEqual(masterPasswordVersion, accountResponseV5.masterPasswordVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(emailChangeRequired, accountResponseV5.emailChangeRequired)) {
            return false;
        }
        if (srpConfigured != accountResponseV5.srpConfigured) {
            return false;
        }
        if (!Intrinsics.areEqual(partnerPortalUsername, accountResponseV5.partnerPortalUsername)) {
            return false;
        }
        return true;
    }

}
