/*
 * Immutable value object for one account's settings, built directly or mapped from a settings API
 * response. The primary constructor rejects null for id, account, appearance,
 * inactivityLogoutAfter, created and modified. It accepts null for organizationBackup, lastSynced
 * and changes. equals and hashCode both cover all 19 fields, so equal objects hash alike. toString
 * prints every field except lastSynced and changes.
 */
package unnamed;

import com.dalmetix.android.v6.api.model.SettingAccountResponse;
import com.dalmetix.android.v6.model.AppearanceTheme;
import com.dalmetix.android.v6.model.InactivityTimeLogOut;
import com.dalmetix.android.v6.model.OrganizationBackup;
import com.dalmetix.android.v6.model.changes.SettingAccountChanges;

import java.util.Date;

public final class SettingAccount
{
    public final AppearanceTheme appearance;
    public final boolean automaticLoginToSites;
    /**
     * May be null; the response-mapping constructor always leaves it null.
     */
    public final SettingAccountChanges changes;
    public final boolean clearSites;
    public final Date created;
    public final boolean darkWebScan;
    public final boolean fillPasswords;
    public final boolean fillPersonalInfo;
    public final InactivityTimeLogOut inactivityLogoutAfter;
    /**
     * May be null; it is filled from the response's sync date.
     */
    public final Date lastSynced;
    public final boolean logInRemoteServers;
    public final Date modified;
    public final boolean notifySecurityBreach;
    /**
     * Not null-checked; hashCode treats null as 0.
     */
    public final OrganizationBackup organizationBackup;
    public final boolean rememberEmail;
    /**
     * Compared and hashed as a plain int.
     */
    public final int recycleBinSettings;
    public final boolean supportConnectWiseControl;
    public final String id;
    public final String account;
    
    public SettingAccount(final String id, final String account, final AppearanceTheme appearance, final InactivityTimeLogOut inactivityLogoutAfter, final boolean rememberEmail, final boolean darkWebScan, final boolean notifySecurityBreach, final boolean fillPasswords, final boolean fillPersonalInfo, final boolean automaticLoginToSites, final boolean clearSites, final boolean logInRemoteServers, final boolean supportConnectWiseControl, final OrganizationBackup organizationBackup, final int recycleBinSettings, final Date created, final Date modified, final Date lastSynced, final SettingAccountChanges changes) {
        // Only these six parameters are checked; the three nullable reference parameters pass
        // through unchecked.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(appearance, "appearance");
        Intrinsics.checkNotNullParameter(inactivityLogoutAfter, "inactivityLogoutAfter");
        Intrinsics.checkNotNullParameter(created, "created");
        Intrinsics.checkNotNullParameter(modified, "modified");
        this.id = id;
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
        this.created = created;
        this.modified = modified;
        this.lastSynced = lastSynced;
        this.changes = changes;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SettingAccount)) {
            return false;
        }
        final SettingAccount settingAccount = (SettingAccount)o;
        // String, date and object fields go through Intrinsics.areEqual, while the two enum-typed
        // fields below are compared by reference with !=.
        if (!Intrinsics.areEqual(this.id, settingAccount.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.account, settingAccount.account)) {
            return false;
        }
        // Reference comparison matches equals only when each value is a single shared instance, as
        // enum constants are.
        if (this.appearance != settingAccount.appearance) {
            return false;
        }
        if (this.inactivityLogoutAfter != settingAccount.inactivityLogoutAfter) {
            return false;
        }
        // Primitive fields compare by value, so order of checks only affects how early a mismatch
        // returns false.
        if (this.rememberEmail != settingAccount.rememberEmail) {
            return false;
        }
        if (this.darkWebScan != settingAccount.darkWebScan) {
            return false;
        }
        if (this.notifySecurityBreach != settingAccount.notifySecurityBreach) {
            return false;
        }
        if (this.fillPasswords != settingAccount.fillPasswords) {
            return false;
        }
        if (this.fillPersonalInfo != settingAccount.fillPersonalInfo) {
            return false;
        }
        if (this.automaticLoginToSites != settingAccount.automaticLoginToSites) {
            return false;
        }
        if (this.clearSites != settingAccount.clearSites) {
            return false;
        }
        if (this.logInRemoteServers != settingAccount.logInRemoteServers) {
            return false;
        }
        if (this.supportConnectWiseControl != settingAccount.supportConnectWiseControl) {
            return false;
        }
        if (!Intrinsics.areEqual(this.organizationBackup, settingAccount.organizationBackup)) {
            return false;
        }
        // recycleBinSettings is compared as a raw int, not through any wrapper.
        if (this.recycleBinSettings != settingAccount.recycleBinSettings) {
            return false;
        }
        if (!Intrinsics.areEqual(this.created, settingAccount.created)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.modified, settingAccount.modified)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastSynced, settingAccount.lastSynced)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.changes, settingAccount.changes)) {
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // The seed is id's hash times 31, which VectorPathHelper.hashString combines with account
        // using multiplier 31.
        final int accountHash = VectorPathHelper.hashString(this.id.hashCode() * 31, 31, this.account);
        final int appearanceHash = (this.appearance.hashCode() + accountHash) * 31;
        // Each step multiplies the running total by 31 and adds the next part; booleans add 1231
        // for true and 1237 for false, as Boolean.hashCode does. For a total h followed by
        // rememberEmail true and darkWebScan false, the result is (h*31 + 1231)*31 + 1237.
        final int flagsHash = ((((((((((this.inactivityLogoutAfter.hashCode() + appearanceHash) * 31 + (this.rememberEmail ? 1231 : 1237)) * 31 + (this.darkWebScan ? 1231 : 1237)) * 31 + (this.notifySecurityBreach ? 1231 : 1237)) * 31 + (this.fillPasswords ? 1231 : 1237)) * 31 + (this.fillPersonalInfo ? 1231 : 1237)) * 31 + (this.automaticLoginToSites ? 1231 : 1237)) * 31 + (this.clearSites ? 1231 : 1237)) * 31 + (this.logInRemoteServers ? 1231 : 1237)) * 31 + (this.supportConnectWiseControl ? 1231 : 1237)) * 31;
        final OrganizationBackup organizationBackup = this.organizationBackup;
        int backupHash;
        // A null backup contributes 0, so two objects that both lack a backup hash alike, matching
        // equals.
        if (organizationBackup == null) {
            backupHash = 0;
        }
        else {
            backupHash = organizationBackup.hashCode();
        }
        // int arithmetic wraps silently on overflow, which does no harm to a hash.
        final int recycleBinHash = ((flagsHash + backupHash) * 31 + this.recycleBinSettings) * 31;
        // created is folded in first and modified second; swapping the two calls would change
        // every hash value.
        final int datesHash = PathShapes.hashDate(this.modified, PathShapes.hashDate(this.created, recycleBinHash, 31), 31);
        final Date lastSynced = this.lastSynced;
        int lastSyncedHash;
        // lastSynced and changes use 0 for null, just like organizationBackup.
        if (lastSynced == null) {
            lastSyncedHash = 0;
        }
        else {
            lastSyncedHash = lastSynced.hashCode();
        }
        final SettingAccountChanges changes = this.changes;
        int changesHash;
        if (changes == null) {
            changesHash = 0;
        }
        else {
            changesHash = changes.hashCode();
        }
        // All 19 fields feed the result, so any field equals checks can change the hash.
        return (datesHash + lastSyncedHash) * 31 + changesHash;
    }
    
    /**
     * lastSynced and changes are left out, so two objects that differ only there print the same
     * text.
     */
    @Override
    public final String toString() {
        final String id = this.id;
        final String account = this.account;
        final AppearanceTheme appearance = this.appearance;
        final InactivityTimeLogOut inactivityLogoutAfter = this.inactivityLogoutAfter;
        final boolean rememberEmail = this.rememberEmail;
        final boolean darkWebScan = this.darkWebScan;
        final boolean notifySecurityBreach = this.notifySecurityBreach;
        final boolean fillPasswords = this.fillPasswords;
        final boolean fillPersonalInfo = this.fillPersonalInfo;
        final boolean automaticLoginToSites = this.automaticLoginToSites;
        final boolean clearSites = this.clearSites;
        final boolean logInRemoteServers = this.logInRemoteServers;
        final boolean supportConnectWiseControl = this.supportConnectWiseControl;
        final OrganizationBackup organizationBackup = this.organizationBackup;
        final int recycleBinSettings = this.recycleBinSettings;
        return "SettingAccount(id=" + id + ", account=" + account + ", appearance=" + appearance + ", inactivityLogoutAfter=" + inactivityLogoutAfter + ", rememberEmail=" + rememberEmail + ", darkWebScan=" + darkWebScan + ", notifySecurityBreach=" + notifySecurityBreach + ", fillPasswords=" + fillPasswords + ", fillPersonalInfo=" + fillPersonalInfo + ", automaticLoginToSites=" + automaticLoginToSites + ", clearSites=" + clearSites + ", logInRemoteServers=" + logInRemoteServers + ", supportConnectWiseControl=" + supportConnectWiseControl + ", organizationBackup=" + organizationBackup + ", recycleBinSettings=" + recycleBinSettings + ", created=" + this.created + ", modified=" + this.modified + ")";
    }
    
    /**
     * Enum fields are mapped with fromValue, the response's sync date becomes lastSynced and
     * changes starts as null. The primary constructor's null checks apply to the mapped values.
     */
    public SettingAccount(final SettingAccountResponse settingAccountResponse) {
        this(settingAccountResponse.getId(), settingAccountResponse.getAccount(), AppearanceTheme.fromValue(settingAccountResponse.getAppearance()), InactivityTimeLogOut.fromValue(settingAccountResponse.getInactivityLogoutAfter()), settingAccountResponse.getRememberEmail(), settingAccountResponse.getDarkWebScan(), settingAccountResponse.getNotifySecurityBreach(), settingAccountResponse.getFillPasswords(), settingAccountResponse.getFillPersonalInfo(), settingAccountResponse.getAutomaticLoginToSites(), settingAccountResponse.getClearSites(), settingAccountResponse.getLogInRemoteServers(), settingAccountResponse.getSupportConnectWiseControl(), settingAccountResponse.getOrganizationBackup(), settingAccountResponse.getRecycleBinSettings(), settingAccountResponse.getCreated(), settingAccountResponse.getModified(), settingAccountResponse.getSyncDate(), null);
    }
}
