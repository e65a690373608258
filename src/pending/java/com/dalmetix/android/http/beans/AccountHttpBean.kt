package com.dalmetix.android.http.beans

import com.dalmetix.android.v6.model.MultiFactorAuthType
import unnamed.Logger2
import com.google.gson.annotations.SerializedName as m04

data class AccountHttpBean(
    @m04("country")
    val country: CountryHttpBean,
    @m04("email")
    val email: String? = null,
    @m04("enabled")
    val enabled: Boolean? = null,
    @m04("first_name")
    val firstName: String? = null,
    @m04("installation")
    val installation: InstallationsHttpBean? = null,
    @m04("last_name")
    val lastName: String? = null,
    @m04("master_password_change_date")
    val masterPasswordChangeDate: String,
    @m04("master_password_change_required")
    val isMasterPasswordChangeRequired: Boolean = false,
    @m04("marketing_email_opt_in_required")
    val isMarketingEmailOptInRequired: Boolean = false,
    @m04("multi_factor_authentication")
    val isMultiFactorAuthentication: Boolean = false,
    @m04("multi_factor_option_type")
    private val _multiFactorType: Int? = null,
    @m04("phone")
    val phone: String? = null,
    @m04("pb6_authentication_enabled")
    val pb6AuthenticationEnabled: Boolean = false,
    @m04("pb6_migration_state")
    val pb6MigrationState: MigrationStatus,
    @m04("public_key_requires_update")
    val isPublicKeyRequiresUpdate: Boolean = false,
    @m04("storage_region")
    val storageRegion: BaseHttpBean? = null,
    @m04("subscription")
    val subscription: SubscriptionHttpBean,
    @m04("synchronize")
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
