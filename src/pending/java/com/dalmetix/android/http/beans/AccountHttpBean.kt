package com.dalmetix.android.http.beans

import com.dalmetix.android.v6.model.MultiFactorAuthType
import unnamed.Logger2
import com.google.gson.annotations.SerializedName

data class AccountHttpBean(
    @SerializedName("country")
    val country: CountryHttpBean,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("enabled")
    val enabled: Boolean? = null,
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("installation")
    val installation: InstallationsHttpBean? = null,
    @SerializedName("last_name")
    val lastName: String? = null,
    @SerializedName("master_password_change_date")
    val masterPasswordChangeDate: String,
    @SerializedName("master_password_change_required")
    val isMasterPasswordChangeRequired: Boolean = false,
    @SerializedName("marketing_email_opt_in_required")
    val isMarketingEmailOptInRequired: Boolean = false,
    @SerializedName("multi_factor_authentication")
    val isMultiFactorAuthentication: Boolean = false,
    @SerializedName("multi_factor_option_type")
    private val _multiFactorType: Int? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("pb6_authentication_enabled")
    val pb6AuthenticationEnabled: Boolean = false,
    @SerializedName("pb6_migration_state")
    val pb6MigrationState: MigrationStatus,
    @SerializedName("public_key_requires_update")
    val isPublicKeyRequiresUpdate: Boolean = false,
    @SerializedName("storage_region")
    val storageRegion: BaseHttpBean? = null,
    @SerializedName("subscription")
    val subscription: SubscriptionHttpBean,
    @SerializedName("synchronize")
    val isSynchronize: Boolean = false
) : BaseHttpBean() {

    // Maps the raw option type to its enum; values without a match become UNKNOWN.
    val multiFactorAuthType: MultiFactorAuthType
        get() {
            // The map is rebuilt on every read. If two constants share a value, associateBy keeps
            // the last one.
            val valueToEnum = MultiFactorAuthType.values().associateBy(MultiFactorAuthType::value)
            // A null option type matches only a constant whose value is null; otherwise it falls
            // through to UNKNOWN.
            val result = valueToEnum[_multiFactorType]
            if (result == null) {
                // Nothing caches the result, so this message is logged on every read of the
                // property.
                Logger2.logMessage("Unknown MultiFactorAuthType detected: $_multiFactorType")
                return MultiFactorAuthType.UNKNOWN
            }
            return result
        }
}
