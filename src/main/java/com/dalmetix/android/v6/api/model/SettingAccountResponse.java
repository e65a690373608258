/*
 * Holds one account-settings record for Gson: the same sixteen setting values
 * SettingAccountRequest carries plus created and syncDate timestamps, eighteen final fields bound
 * by @SerializedName to snake_case JSON keys. The constructor checks only id, created, modified
 * and account through Checks.checkNotNullParameter, so syncDate and organizationBackup may be null
 * and hashCode puts 0 in their place. Getters hand back each stored field unchanged, and equals,
 * hashCode and toString visit all eighteen fields in declaration order.
 */
package com.dalmetix.android.v6.api.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.dalmetix.android.v6.model.OrganizationBackup;

import java.util.Date;

import unnamed.Checks;
import unnamed.PathShapes;
import com.google.gson.annotations.SerializedName;
import unnamed.VectorPathHelper;

@StabilityInferred(parameters = 0)
public final class SettingAccountResponse {
    /**
     * Required: checked in the constructor, and hashCode calls id.hashCode() with no null guard.
     */
    @SerializedName("id")
    private final String id;
    /**
     * Required: checked in the constructor and the first Date folded into hashCode.
     */
    @SerializedName("created")
    private final Date created;
    /**
     * Required: checked in the constructor and folded into hashCode right after created.
     */
    @SerializedName("modified")
    private final Date modified;
    /**
     * Optional: not checked by the constructor, and hashCode uses 0 in its place when it is null.
     */
    @SerializedName("sync_date")
    private final Date syncDate;
    /**
     * Required: checked in the constructor and folded into hashCode through
     * VectorPathHelper.hashString.
     */
    @SerializedName("account")
    private final String account;
    /**
     * Kept as a plain int; no range check is made here.
     */
    @SerializedName("appearance")
    private final int appearance;
    /**
     * JSON key inactivity_logout_after; stored as the raw int.
     */
    @SerializedName("inactivity_logout_after")
    private final int inactivityLogoutAfter;
    /**
     * This and the eight boolean fields after it are compared with != in equals and enter hashCode
     * as 1231 for true or 1237 for false, matching Boolean.hashCode.
     */
    @SerializedName("remember_email")
    private final boolean rememberEmail;
    @SerializedName("dark_web_scan")
    private final boolean darkWebScan;
    @SerializedName("notify_security_breach")
    private final boolean notifySecurityBreach;
    @SerializedName("fill_passwords")
    private final boolean fillPasswords;
    @SerializedName("fill_personal_info")
    private final boolean fillPersonalInfo;
    @SerializedName("automatic_login_to_sites")
    private final boolean automaticLoginToSites;
    @SerializedName("clear_sites")
    private final boolean clearSites;
    @SerializedName("log_in_remote_servers")
    private final boolean logInRemoteServers;
    @SerializedName("support_connect_wise_control")
    private final boolean supportConnectWiseControl;
    /**
     * Optional: no constructor check, and hashCode uses 0 when it is null.
     */
    @SerializedName("organization_backup")
    private final OrganizationBackup organizationBackup;
    /**
     * Folded into hashCode last, after the final multiply by 31.
     */
    @SerializedName("recycle_bin_settings")
    private final int recycleBinSettings;

    /**
     * id, created, modified and account are checked in that order before any field is set;
     * syncDate, organizationBackup and the primitives are stored as given.
     */
    public SettingAccountResponse(final String id, final Date created, final Date modified, final Date syncDate, final String account, final int appearance, final int inactivityLogoutAfter, final boolean rememberEmail, final boolean darkWebScan, final boolean notifySecurityBreach, final boolean fillPasswords, final boolean fillPersonalInfo, final boolean automaticLoginToSites, final boolean clearSites, final boolean logInRemoteServers, final boolean supportConnectWiseControl, final OrganizationBackup organizationBackup, final int recycleBinSettings) {
        Checks.checkNotNullParameter((Object)id, "id");
        Checks.checkNotNullParameter((Object)created, "created");
        Checks.checkNotNullParameter((Object)modified, "modified");
        Checks.checkNotNullParameter((Object)account, "account");
        this.id = id;
        this.created = created;
        this.modified = modified;
        this.syncDate = syncDate;
        this.account = account;
        this.appearance = appearance;
        this.inactivityLogoutAfter = inactivityLogoutAfter;
        this.rememberEmail = rememberEmail;
        this.darkWebScan = darkWebScan;
        this.notifySecurityBreach = notifySecurityBreach;
        this.fillPasswords = fillPasswords;
        this.fillPersonalInfo = fillPersonalInfo;
        this.automaticLoginToSites = automaticLoginToSites;
        this.clearSites = clearSites;
        this.logInRemoteServers = logInRemoteServers;
        this.supportConnectWiseControl = supportConnectWiseControl;
        this.organizationBackup = organizationBackup;
        this.recycleBinSettings = recycleBinSettings;
    }

    /**
     * Not null for objects built through this constructor, which checks account.
     */
    public final String getAccount() {
        return this.account;
    }

    public final int getAppearance() {
        return this.appearance;
    }

    public final boolean getAutomaticLoginToSites() {
        return this.automaticLoginToSites;
    }

    public final boolean getClearSites() {
        return this.clearSites;
    }

    /**
     * Returns the stored Date itself, so changing it also changes what equals and hashCode see for
     * this response.
     */
    public final Date getCreated() {
        return this.created;
    }

    public final boolean getDarkWebScan() {
        return this.darkWebScan;
    }

    public final boolean getFillPasswords() {
        return this.fillPasswords;
    }

    public final boolean getFillPersonalInfo() {
        return this.fillPersonalInfo;
    }

    /**
     * Not null for objects built through this constructor, which checks id.
     */
    public final String getId() {
        return this.id;
    }

    public final int getInactivityLogoutAfter() {
        return this.inactivityLogoutAfter;
    }

    public final boolean getLogInRemoteServers() {
        return this.logInRemoteServers;
    }

    /**
     * Returns the stored Date itself, like getCreated.
     */
    public final Date getModified() {
        return this.modified;
    }

    public final boolean getNotifySecurityBreach() {
        return this.notifySecurityBreach;
    }

    /**
     * May return null, since the constructor does not check organizationBackup.
     */
    public final OrganizationBackup getOrganizationBackup() {
        return this.organizationBackup;
    }

    public final int getRecycleBinSettings() {
        return this.recycleBinSettings;
    }

    public final boolean getRememberEmail() {
        return this.rememberEmail;
    }

    public final boolean getSupportConnectWiseControl() {
        return this.supportConnectWiseControl;
    }

    /**
     * May return null, since the constructor does not check syncDate.
     */
    public final Date getSyncDate() {
        return this.syncDate;
    }

    /**
     * Checks all eighteen fields in declaration order and returns false at the first difference;
     * reference fields go through Checks.areEqual and primitives through !=.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false; the class is final, so
        // the check cannot be made one-sided by a subclass.
        if (!(o instanceof SettingAccountResponse)) {
            return false;
        }
        final SettingAccountResponse settingAccountResponse = (SettingAccountResponse)o;
        if (!Checks.areEqual(this.id, settingAccountResponse.id)) {
            return false;
        }
        // The three Dates are compared in the order created, modified, syncDate.
        if (!Checks.areEqual((Object)this.created, (Object)settingAccountResponse.created)) {
            return false;
        }
        if (!Checks.areEqual((Object)this.modified, (Object)settingAccountResponse.modified)) {
            return false;
        }
        if (!Checks.areEqual((Object)this.syncDate, (Object)settingAccountResponse.syncDate)) {
            return false;
        }
        if (!Checks.areEqual(this.account, settingAccountResponse.account)) {
            return false;
        }
        if (this.appearance != settingAccountResponse.appearance) {
            return false;
        }
        if (this.inactivityLogoutAfter != settingAccountResponse.inactivityLogoutAfter) {
            return false;
        }
        if (this.rememberEmail != settingAccountResponse.rememberEmail) {
            return false;
        }
        if (this.darkWebScan != settingAccountResponse.darkWebScan) {
            return false;
        }
        if (this.notifySecurityBreach != settingAccountResponse.notifySecurityBreach) {
            return false;
        }
        if (this.fillPasswords != settingAccountResponse.fillPasswords) {
            return false;
        }
        if (this.fillPersonalInfo != settingAccountResponse.fillPersonalInfo) {
            return false;
        }
        if (this.automaticLoginToSites != settingAccountResponse.automaticLoginToSites) {
            return false;
        }
        if (this.clearSites != settingAccountResponse.clearSites) {
            return false;
        }
        if (this.logInRemoteServers != settingAccountResponse.logInRemoteServers) {
            return false;
        }
        if (this.supportConnectWiseControl != settingAccountResponse.supportConnectWiseControl) {
            return false;
        }
        if (!Checks.areEqual(this.organizationBackup, settingAccountResponse.organizationBackup)) {
            return false;
        }
        if (this.recycleBinSettings != settingAccountResponse.recycleBinSettings) {
            return false;
        }
        return true;
    }

    /**
     * Builds a 31-based polynomial over exactly the fields equals compares, so equal responses
     * give equal hashes.
     */
    @Override
    public final int hashCode() {
        // Seeds the hash with id times 31; a null id would throw NullPointerException here.
        final int n = this.id.hashCode() * 31;
        // Each PathShapes.hashDate call gets the running value and the multiplier 31, created
        // first and then modified on its result.
        final int n2 = PathShapes.hashDate(this.created, n, 31);
        final int n3 = PathShapes.hashDate(this.modified, n2, 31);
        // Read once into a local so the null test and the hashCode call use the same value.
        final Date syncDate = this.syncDate;
        // A null syncDate adds 0 before the multiply by 31; VectorPathHelper.hashString then folds
        // in account, and each later field is added and the sum multiplied by 31, booleans as 1231
        // or 1237.
        final int n4 = (((((((((((VectorPathHelper.hashString((n3 + (syncDate == null ? 0 : syncDate.hashCode())) * 31, 31, this.account) + this.appearance)
                * 31 + this.inactivityLogoutAfter) * 31 + (this.rememberEmail ? 1231 : 1237)) * 31 + (this.darkWebScan ? 1231 : 1237))
                * 31 + (this.notifySecurityBreach ? 1231 : 1237)) * 31 + (this.fillPasswords ? 1231 : 1237)) * 31
                + (this.fillPersonalInfo ? 1231 : 1237)) * 31 + (this.automaticLoginToSites ? 1231 : 1237)) * 31
                + (this.clearSites ? 1231 : 1237)) * 31 + (this.logInRemoteServers ? 1231 : 1237)) * 31
                + (this.supportConnectWiseControl ? 1231 : 1237)) * 31;
        final OrganizationBackup organizationBackup = this.organizationBackup;
        // A null organizationBackup counts as 0, and recycleBinSettings is added after the last
        // multiply, so it shifts the hash by exactly its own value.
        return (n4 + (organizationBackup != null ? organizationBackup.hashCode() : 0)) * 31 + this.recycleBinSettings;
    }

    /**
     * Prints all eighteen fields in declaration order as SettingAccountResponse(id=...,
     * created=..., ..., recycleBinSettings=...).
     */
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("SettingAccountResponse(id=");
        sb.append(this.id);
        sb.append(", created=");
        sb.append((Object)this.created);
        sb.append(", modified=");
        sb.append((Object)this.modified);
        sb.append(", syncDate=");
        // append(Object) writes the text null when syncDate is null.
        sb.append((Object)this.syncDate);
        sb.append(", account=");
        sb.append(this.account);
        sb.append(", appearance=");
        sb.append(this.appearance);
        sb.append(", inactivityLogoutAfter=");
        sb.append(this.inactivityLogoutAfter);
        sb.append(", rememberEmail=");
        sb.append(this.rememberEmail);
        sb.append(", darkWebScan=");
        sb.append(this.darkWebScan);
        sb.append(", notifySecurityBreach=");
        sb.append(this.notifySecurityBreach);
        sb.append(", fillPasswords=");
        sb.append(this.fillPasswords);
        sb.append(", fillPersonalInfo=");
        sb.append(this.fillPersonalInfo);
        sb.append(", automaticLoginToSites=");
        sb.append(this.automaticLoginToSites);
        sb.append(", clearSites=");
        sb.append(this.clearSites);
        sb.append(", logInRemoteServers=");
        sb.append(this.logInRemoteServers);
        sb.append(", supportConnectWiseControl=");
        sb.append(this.supportConnectWiseControl);
        sb.append(", organizationBackup=");
        sb.append((Object)this.organizationBackup);
        sb.append(", recycleBinSettings=");
        sb.append(this.recycleBinSettings);
        // Closes the parenthesis opened in the StringBuilder's starting text.
        sb.append(')');
        return sb.toString();
    }
}
