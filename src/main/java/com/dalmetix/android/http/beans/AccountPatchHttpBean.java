/*
 * Request body for a partial account update, with JSON keys mapped by Gson. Every field is a
 * nullable wrapper or reference type, so a caller builds an empty instance with the no-argument
 * constructor and fills only the values to change through the setters. Only uuid, phone, both
 * multi-factor values and the marketing flag have setters; the public key, its update flag, the
 * partner portal username and the migration state can be given only through a constructor. equals,
 * hashCode and toString cover all nine fields in declaration order, so two beans holding the same
 * values behave as equal map keys.
 */
package com.dalmetix.android.http.beans;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;
import unnamed.MessageBuilder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.SerializedName;

@StabilityInferred(
        parameters = 0
)
public final class AccountPatchHttpBean {
    /**
     * Wrapper and reference types let null mean that no value was supplied, which is distinct from
     * false or zero.
     */
    @SerializedName(
            value = "uuid"
    )
    private String uuid;
    @SerializedName(
            value = "phone"
    )
    private String phone;
    @SerializedName(
            value = "public_key"
    )
    private String publicKey;
    @SerializedName(
            value = "multi_factor_authentication"
    )
    private Boolean multiFactorAuthentication;
    @SerializedName(
            value = "multi_factor_option_type"
    )
    private Integer multiFactorType;
    @SerializedName(
            value = "public_key_requires_update"
    )
    private Boolean publicKeyRequiresUpdate;
    @SerializedName(
            value = "marketing_email_enabled"
    )
    private Boolean marketingEmailEnabled;
    /**
     * Final, so its value is fixed when the bean is constructed; there is no setter for it.
     */
    @SerializedName(
            value = "partner_portal_username"
    )
    private final String partnerPortalUsername;
    @SerializedName(
            value = "pb6_migration_state"
    )
    private MigrationStatus pb6MigrationState;

    /**
     * Passes mask 511, which is 1+2+4+...+256 with all nine bits set, so the masked constructor
     * replaces every argument with null and the bean starts with no field set.
     */
    public AccountPatchHttpBean() {
        this((String)null, (String)null, (String)null, (Boolean)null, (Integer)null, (Boolean)null, (Boolean)null, (String)null, (MigrationStatus)null, 511, (DefaultConstructorMarker)null);
    }

    public final void setMarketingEmailEnabled(Boolean marketingEmailEnabled) {
        this.marketingEmailEnabled = marketingEmailEnabled;
    }

    public final void setMultiFactorAuthentication(Boolean multiFactorAuthentication) {
        this.multiFactorAuthentication = multiFactorAuthentication;
    }

    public final void setMultiFactorType(Integer multiFactorType) {
        this.multiFactorType = multiFactorType;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public final String toString() {
        // Copies each field to a local and then concatenates name=value pairs in declaration
        // order; the fields added through StringBuilder.append show a null value as the text null.
        String uuid = this.uuid;
        String phone = this.phone;
        String publicKey = this.publicKey;
        Boolean multiFactorAuthentication = this.multiFactorAuthentication;
        Integer multiFactorType = this.multiFactorType;
        Boolean publicKeyRequiresUpdate = this.publicKeyRequiresUpdate;
        Boolean marketingEmailEnabled = this.marketingEmailEnabled;
        String partnerPortalUsername = this.partnerPortalUsername;
        MigrationStatus pb6MigrationState = this.pb6MigrationState;
        StringBuilder builder = MessageBuilder.newBuilder("AccountPatchHttpBean(uuid=", uuid, ", phone=", phone, ", publicKey=").append(publicKey).append(", multiFactorAuthentication=").append(multiFactorAuthentication).append(", multiFactorType=").append(multiFactorType).append(", publicKeyRequiresUpdate=").append(publicKeyRequiresUpdate).append(", marketingEmailEnabled=").append(marketingEmailEnabled).append(", partnerPortalUsername=").append(partnerPortalUsername).append(", pb6MigrationState=").append(pb6MigrationState).append(")");
        return builder.toString();
    }

    /**
     * Stores the arguments as given, with no null checks, so any of the nine may be null.
     */
    public AccountPatchHttpBean(String uuid, String phone, String publicKey, Boolean multiFactorAuthentication, Integer multiFactorType, Boolean publicKeyRequiresUpdate, Boolean marketingEmailEnabled, String partnerPortalUsername, MigrationStatus pb6MigrationState) {
        this.uuid = uuid;
        this.phone = phone;
        this.publicKey = publicKey;
        this.multiFactorAuthentication = multiFactorAuthentication;
        this.multiFactorType = multiFactorType;
        this.publicKeyRequiresUpdate = publicKeyRequiresUpdate;
        this.marketingEmailEnabled = marketingEmailEnabled;
        this.partnerPortalUsername = partnerPortalUsername;
        this.pb6MigrationState = pb6MigrationState;
    }

    // Parameters whose bit is set in the mask default to null.
    public AccountPatchHttpBean(String uuid, String phone, String publicKey, Boolean multiFactorAuthentication, Integer multiFactorType, Boolean publicKeyRequiresUpdate, Boolean marketingEmailEnabled, String partnerPortalUsername, MigrationStatus pb6MigrationState, int mask, DefaultConstructorMarker marker) {
        // Bit n, counting from 0, matches the nth parameter. For example, mask 6 is 2+4, which
        // nulls phone and publicKey while uuid and the others pass through. The marker argument is
        // not read and only keeps this signature distinct from the nine-argument one.
        this((mask & 1) != 0 ? null : uuid,
                (mask & 2) != 0 ? null : phone,
                (mask & 4) != 0 ? null : publicKey,
                (mask & 8) != 0 ? null : multiFactorAuthentication,
                (mask & 16) != 0 ? null : multiFactorType,
                (mask & 32) != 0 ? null : publicKeyRequiresUpdate,
                (mask & 64) != 0 ? null : marketingEmailEnabled,
                (mask & 128) != 0 ? null : partnerPortalUsername,
                (mask & 256) != 0 ? null : pb6MigrationState);
    }

    /**
     * Compares the fields one at a time with Intrinsics.areEqual and returns false at the first
     * mismatch; the migration state is compared last with ==, which tests identity.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AccountPatchHttpBean)) {
            return false;
        }
        final AccountPatchHttpBean accountPatchHttpBean =
                (AccountPatchHttpBean) o;
        if (!Intrinsics.areEqual(uuid, accountPatchHttpBean.uuid)) {
            return false;
        }
        if (!Intrinsics.areEqual(phone, accountPatchHttpBean.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(publicKey, accountPatchHttpBean.publicKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(multiFactorAuthentication, accountPatchHttpBean.multiFactorAuthentication)) {
            return false;
        }
        if (!Intrinsics.areEqual(multiFactorType, accountPatchHttpBean.multiFactorType)) {
            return false;
        }
        if (!Intrinsics.areEqual(publicKeyRequiresUpdate, accountPatchHttpBean.publicKeyRequiresUpdate)) {
            return false;
        }
        if (!Intrinsics.areEqual(marketingEmailEnabled, accountPatchHttpBean.marketingEmailEnabled)) {
            return false;
        }
        if (!Intrinsics.areEqual(partnerPortalUsername, accountPatchHttpBean.partnerPortalUsername)) {
            return false;
        }
        return pb6MigrationState ==
                accountPatchHttpBean.pb6MigrationState;
    }


    @Override
    public final int hashCode() {
        // Combines the nine field hashes by multiplying by 31 at each step, with null counted as
        // 0. For example, with only phone set to a string whose hash is h, the result is h*31^7.
        // Keep this in step with equals: a field added to one must be added to the other.
        int result = uuid == null ? 0 : uuid.hashCode();
        result = result * 31 + (phone == null ? 0 : phone.hashCode());
        result = result * 31 + (publicKey == null ? 0 : publicKey.hashCode());
        result = result * 31 + (multiFactorAuthentication == null ? 0 : multiFactorAuthentication.hashCode());
        result = result * 31 + (multiFactorType == null ? 0 : multiFactorType.hashCode());
        result = result * 31 + (publicKeyRequiresUpdate == null ? 0 : publicKeyRequiresUpdate.hashCode());
        result = result * 31 + (marketingEmailEnabled == null ? 0 : marketingEmailEnabled.hashCode());
        result = result * 31 + (partnerPortalUsername == null ? 0 : partnerPortalUsername.hashCode());
        result = result * 31 + (pb6MigrationState == null ? 0 : pb6MigrationState.hashCode());
        return result;
    }
}
