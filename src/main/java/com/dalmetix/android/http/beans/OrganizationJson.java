/*
 * Holds a Gson-mapped reply with an organization, its policy list and the caller's role, and
 * flattens the nested JSON objects into null-safe getters on the outer class. Each getter goes
 * from the outer field into the nested Organization, BackupOperator or Role object through their
 * static accessors. It returns null, or false, as soon as a level is missing, so callers never
 * check the nesting themselves. The nested classes have private constructors and no setters, so
 * their values come only from deserialization.
 */
package com.dalmetix.android.http.beans;

import org.joda.time.DateTime;

import com.google.gson.annotations.SerializedName;

public class OrganizationJson {
    @SerializedName("organization")
    private Organization organization;
    @SerializedName("policies")
    private PolicyJson[] policies;
    @SerializedName("role")
    private Role role;

    /**
     * Returns null when the organization or its backup operator is absent, and the email itself
     * may also be null.
     */
    public final String getBackupOperatorEmail() {
        Organization organization = this.organization;
        return organization == null || Organization.getBackupOperator(organization) == null ? null : BackupOperator.getEmail(Organization.getBackupOperator(organization));
    }

    /**
     * Checks organization, backup operator and public key in that order so that no static accessor
     * is handed null, and returns null at the first missing level. The key text is turned into
     * bytes with String.getBytes(), which uses the platform default charset.
     */
    public final byte[] getBackupOperatorPublicKeyBytes() {
        Organization organization = this.organization;
        if (organization == null) {
            return null;
        }
        if (Organization.getBackupOperator(organization) == null) {
            return null;
        }
        if (BackupOperator.getPublicKey(Organization.getBackupOperator(this.organization)) == null) {
            return null;
        }
        String publicKey = BackupOperator.getPublicKey(Organization.getBackupOperator(this.organization));
        return publicKey.getBytes();
    }

    public final DateTime getOrganizationLastModifiedDate() {
        Organization organization = this.organization;
        return organization == null ? null : Organization.getLastModifiedDate(organization);
    }

    public final String getOrganizationLogo() {
        Organization organization = this.organization;
        return organization == null ? null : Organization.getLogo(organization);
    }

    public final String getOrganizationName() {
        Organization organization = this.organization;
        return organization == null ? null : Organization.getName(organization);
    }

    public final PolicyJson[] getPolicies() {
        return this.policies;
    }

    public final String getRoleName() {
        Role role = this.role;
        return role == null ? null : Role.getName(role);
    }

    public final String getOrganizationUuid() {
        Organization organization = this.organization;
        return organization == null ? null : Organization.getUuid(organization);
    }

    /**
     * A missing organization counts as inactive, and a missing "active" key leaves the primitive
     * false.
     */
    public final boolean isOrganizationActive() {
        Organization organization = this.organization;
        return organization != null && Organization.isActive(organization);
    }

    /**
     * Maps the nested "organization" object. Its static accessors take the instance as an argument
     * and dereference it directly, so they throw NullPointerException on null, which is why the
     * outer getters check first.
     */
    public static class Organization {
        @SerializedName("active")
        private boolean active;
        @SerializedName("backup_operator")
        private BackupOperator backupOperator;
        @SerializedName("created_date")
        private DateTime createdDate;
        @SerializedName("last_modified_date")
        private DateTime lastModifiedDate;
        @SerializedName("logo")
        private String logo;
        @SerializedName("name")
        private String name;
        @SerializedName("uuid")
        private String uuid;

        private Organization() {
        }

        public static boolean isActive(Organization organization) {
            return organization.active;
        }

        public static BackupOperator getBackupOperator(Organization organization) {
            return organization.backupOperator;
        }

        public static DateTime getLastModifiedDate(Organization organization) {
            return organization.lastModifiedDate;
        }

        public static String getLogo(Organization organization) {
            return organization.logo;
        }

        public static String getName(Organization organization) {
            return organization.name;
        }

        public static String getUuid(Organization organization) {
            return organization.uuid;
        }
    }

    /**
     * Maps the nested "backup_operator" object, with the public key kept as text.
     */
    public static class BackupOperator {
        @SerializedName("email")
        private String email;
        @SerializedName("public_key")
        private String publicKey;

        private BackupOperator() {
        }

        public static String getEmail(BackupOperator backupOperator) {
            return backupOperator.email;
        }

        public static String getPublicKey(BackupOperator backupOperator) {
            return backupOperator.publicKey;
        }
    }

    /**
     * Maps the nested "role" object, of which only the name is read.
     */
    public static class Role {
        @SerializedName("name")
        private String name;

        private Role() {
        }

        public static String getName(Role role) {
            return role.name;
        }
    }
}
