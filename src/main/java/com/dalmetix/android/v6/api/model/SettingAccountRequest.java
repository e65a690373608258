/*
 * Holds one set of account settings as an immutable value for Gson, with sixteen final fields each
 * bound by @SerializedName to the snake_case JSON key shown on it. A request is built either from
 * all sixteen values directly or from a SettingAccount, whose appearance and inactivityLogoutAfter
 * are turned into ints through getValue() before the full constructor runs. equals, hashCode and
 * toString all walk the same sixteen fields in declaration order, so two requests with equal
 * fields always hash alike.
 */
package com.dalmetix.android.v6.api.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.dalmetix.android.v6.model.OrganizationBackup;

import java.util.Date;

import unnamed.Checks;
import unnamed.PathShapes;
import unnamed.SettingAccount;
import com.google.gson.annotations.SerializedName;
import unnamed.VectorPathHelper;

@StabilityInferred(parameters = 0)
public final class SettingAccountRequest {
    /**
     * Required: the constructor passes id to Checks.checkNotNullParameter, and hashCode calls
     * id.hashCode() with no null guard.
     */
    @SerializedName("id")
    private final String id;
    /**
     * Required like id; the constructor checks it, and hashCode hands it straight to
     * PathShapes.hashDate.
     */
    @SerializedName("modified")
    private final Date modified;
    /**
     * Required: checked in the constructor and folded into hashCode through
     * VectorPathHelper.hashString.
     */
    @SerializedName("account")
    private final String account;
    /**
     * Stored as a plain int; the SettingAccount constructor fills it from appearance.getValue(),
     * so its range is whatever that getValue returns.
     */
    @SerializedName("appearance")
    private final int appearance;
    /**
     * JSON key inactivity_logout_after; also an int taken from getValue() when built from a
     * SettingAccount.
     */
    @SerializedName("inactivity_logout_after")
    private final int inactivityLogoutAfter;
    /**
     * This and the eight boolean fields after it are compared with != in equals and enter hashCode
     * as 1231 for true or 1237 for false, the values Boolean.hashCode uses.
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
     * The only reference field with no null check in the constructor; hashCode uses 0 in its place
     * when it is null.
     */
    @SerializedName("organization_backup")
    private final OrganizationBackup organizationBackup;
    /**
     * Folded into hashCode last, after the final multiply by 31.
     */
    @SerializedName("recycle_bin_settings")
    private final int recycleBinSettings;

    /**
     * Only id, modified and account go through Checks.checkNotNullParameter, each labelled with
     * its parameter name, and all three checks run before any field is assigned; the other
     * arguments are stored as given.
     */
    public SettingAccountRequest(final String id, final Date modified, final String account, final int appearance, final int inactivityLogoutAfter, final boolean rememberEmail, final boolean darkWebScan, final boolean notifySecurityBreach, final boolean fillPasswords, final boolean fillPersonalInfo, final boolean automaticLoginToSites, final boolean clearSites, final boolean logInRemoteServers, final boolean supportConnectWiseControl, final OrganizationBackup organizationBackup, final int recycleBinSettings) {
        Checks.checkNotNullParameter((Object)id, "id");
        Checks.checkNotNullParameter((Object)modified, "modified");
        Checks.checkNotNullParameter((Object)account, "account");
        this.id = id;
        this.modified = modified;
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
     * Checks all sixteen fields in declaration order and returns false at the first one that
     * differs; reference fields go through Checks.areEqual and primitives through !=.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here; the class is final,
        // so no subclass can make this comparison one-sided.
        if (!(o instanceof SettingAccountRequest)) {
            return false;
        }
        final SettingAccountRequest settingAccountRequest = (SettingAccountRequest)o;
        if (!Checks.areEqual(this.id, settingAccountRequest.id)) {
            return false;
        }
        if (!Checks.areEqual((Object)this.modified, (Object)settingAccountRequest.modified)) {
            return false;
        }
        if (!Checks.areEqual(this.account, settingAccountRequest.account)) {
            return false;
        }
        if (this.appearance != settingAccountRequest.appearance) {
            return false;
        }
        if (this.inactivityLogoutAfter != settingAccountRequest.inactivityLogoutAfter) {
            return false;
        }
        if (this.rememberEmail != settingAccountRequest.rememberEmail) {
            return false;
        }
        if (this.darkWebScan != settingAccountRequest.darkWebScan) {
            return false;
        }
        if (this.notifySecurityBreach != settingAccountRequest.notifySecurityBreach) {
            return false;
        }
        if (this.fillPasswords != settingAccountRequest.fillPasswords) {
            return false;
        }
        if (this.fillPersonalInfo != settingAccountRequest.fillPersonalInfo) {
            return false;
        }
        if (this.automaticLoginToSites != settingAccountRequest.automaticLoginToSites) {
            return false;
        }
        if (this.clearSites != settingAccountRequest.clearSites) {
            return false;
        }
        if (this.logInRemoteServers != settingAccountRequest.logInRemoteServers) {
            return false;
        }
        if (this.supportConnectWiseControl != settingAccountRequest.supportConnectWiseControl) {
            return false;
        }
        if (!Checks.areEqual(this.organizationBackup, settingAccountRequest.organizationBackup)) {
            return false;
        }
        if (this.recycleBinSettings != settingAccountRequest.recycleBinSettings) {
            return false;
        }
        return true;
    }

    /**
     * Builds a 31-based polynomial over exactly the fields equals compares, keeping equal requests
     * on equal hashes.
     */
    @Override
    public final int hashCode() {
        // Seeds the hash with id times 31; a null id would throw NullPointerException here.
        final int n = this.id.hashCode() * 31;
        // PathShapes.hashDate gets modified with the running value n and the multiplier 31, and
        // VectorPathHelper.hashString gets that result with 31 and account; from appearance on,
        // each field is added and the sum multiplied by 31. For example, with rememberEmail true
        // the step adds 1231, with it false 1237.
        final int n2 = (((((((((((VectorPathHelper.hashString(PathShapes.hashDate(this.modified, n, 31), 31, this.account) + this.appearance) * 31 + this.inactivityLogoutAfter) * 31
                + (this.rememberEmail ? 1231 : 1237)) * 31 + (this.darkWebScan ? 1231 : 1237)) * 31
                + (this.notifySecurityBreach ? 1231 : 1237)) * 31 + (this.fillPasswords ? 1231 : 1237)) * 31
                + (this.fillPersonalInfo ? 1231 : 1237)) * 31 + (this.automaticLoginToSites ? 1231 : 1237)) * 31
                + (this.clearSites ? 1231 : 1237)) * 31 + (this.logInRemoteServers ? 1231 : 1237)) * 31
                + (this.supportConnectWiseControl ? 1231 : 1237)) * 31;
        // Read once into a local so the null test and the hashCode call see the same value.
        final OrganizationBackup organizationBackup = this.organizationBackup;
        // A null organizationBackup counts as 0, and recycleBinSettings is added after the last
        // multiply, so raising it by 1 raises the hash by exactly 1.
        return (n2 + (organizationBackup == null ? 0 : organizationBackup.hashCode())) * 31 + this.recycleBinSettings;
    }

    // Builds a request from a stored setting account.
    public SettingAccountRequest(final SettingAccount settingAccount) {
        // appearance and inactivityLogoutAfter go through getValue() to get their int form; every
        // other value is copied from the SettingAccount field as it stands, and the null checks on
        // id, modified and account then run in the full constructor.
        this(settingAccount.id, settingAccount.modified, settingAccount.account, settingAccount.appearance.getValue(), settingAccount.inactivityLogoutAfter.getValue(), settingAccount.rememberEmail, settingAccount.darkWebScan, settingAccount.notifySecurityBreach, settingAccount.fillPasswords, settingAccount.fillPersonalInfo, settingAccount.automaticLoginToSites, settingAccount.clearSites, settingAccount.logInRemoteServers, settingAccount.supportConnectWiseControl, settingAccount.organizationBackup, settingAccount.recycleBinSettings);
    }

    /**
     * Prints every field in declaration order as SettingAccountRequest(id=..., modified=..., ...,
     * recycleBinSettings=...).
     */
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("SettingAccountRequest(id=");
        sb.append(this.id);
        sb.append(", modified=");
        // The cast picks append(Object), which uses the Date's own toString.
        sb.append((Object)this.modified);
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
        // append(Object) writes the text null when organizationBackup is null.
        sb.append((Object)this.organizationBackup);
        sb.append(", recycleBinSettings=");
        sb.append(this.recycleBinSettings);
        // Closes the parenthesis opened in the StringBuilder's starting text.
        sb.append(')');
        return sb.toString();
    }
}
