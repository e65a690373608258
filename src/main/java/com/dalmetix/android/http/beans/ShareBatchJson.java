/*
 * Holds one Gson-mapped share batch as returned by the server: what is shared, how, with which
 * accounts and groups, and how far synchronization has got. Getters return the deserialized values
 * as they are, with two exceptions. Organization name and uuid are read through the nested
 * Organization object, and the waiting period is converted from a minute count into a
 * WaitingPeriod. The nested Account and Group types carry their own permission and synchronized
 * flags next to the batch-wide ones, and no setters exist, so only deserialization fills an
 * instance.
 */
package com.dalmetix.android.http.beans;

import com.dalmetix.android.database.Permission;
import com.dalmetix.android.ui.emergency.model.WaitingPeriod;
import com.dalmetix.android.ui.share.model.ShareType;
import com.dalmetix.android.ui.share.model.SharedItems;

import java.util.List;

import org.joda.time.DateTime;

import com.google.gson.annotations.SerializedName;

public class ShareBatchJson {
    @SerializedName("accounts")
    private List<Account> accounts;
    /**
     * This field is package-private, unlike the others, but Gson fills it the same way, and a
     * missing key leaves it false.
     */
    @SerializedName("active")
    boolean active;
    @SerializedName("color")
    private String color;
    @SerializedName("created_date")
    private DateTime createdDate;
    @SerializedName("data_file_hash")
    private String dataFileHash;
    @SerializedName("expiration_date")
    private DateTime expirationDate;
    @SerializedName("group")
    private String group;
    @SerializedName("groups")
    private List<Group> groups;
    @SerializedName("last_modified_date")
    private DateTime lastModifiedDate;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("organization")
    private Organization organization;
    @SerializedName("permissions")
    private Permission permission;
    @SerializedName("share_type")
    private ShareType shareType;
    @SerializedName("shared_items")
    private SharedItems sharedItems;
    /**
     * The field is a primitive int, so an absent key reads as 0 rather than null.
     */
    @SerializedName("synchronized_percentage")
    private int synchronizedPercentage;
    @SerializedName("synchronized")
    private boolean isSynchronized;
    @SerializedName("uuid")
    private String uuid;
    /**
     * The field is boxed so that an absent or null "waiting_period" stays distinct from zero
     * minutes.
     */
    @SerializedName("waiting_period")
    private Integer waitingPeriod;

    /**
     * Returns the raw List, whose elements are ShareBatchJson.Account as the field declares, or
     * null when the reply has no "accounts".
     */
    public final List getAccounts() {
        return this.accounts;
    }

    public final DateTime getCreatedDate() {
        return this.createdDate;
    }

    public final String getDataFileHash() {
        return dataFileHash;
    }

    public final DateTime getExpirationDate() {
        return this.expirationDate;
    }

    public final String getGroup() {
        return this.group;
    }

    /**
     * Returns a raw List of ShareBatchJson.Group, or null when "groups" is absent.
     */
    public final List getGroups() {
        return this.groups;
    }

    public final DateTime getLastModifiedDate() {
        return this.lastModifiedDate;
    }

    public final String getNickname() {
        return this.nickname;
    }

    /**
     * Returns null when there is no organization object, otherwise the name it carries, which may
     * itself be null.
     */
    public final String getOrganizationName() {
        Organization organization = this.organization;
        return organization == null ? null : Organization.getName(organization);
    }

    public final String getOrganizationUuid() {
        Organization organization = this.organization;
        return organization == null ? null : Organization.getUuid(organization);
    }

    public final Permission getPermission() {
        return this.permission;
    }

    public final ShareType getShareType() {
        return this.shareType;
    }

    public final SharedItems getSharedItems() {
        return this.sharedItems;
    }

    public final int getSynchronizedPercentage() {
        return this.synchronizedPercentage;
    }

    public final String getUuid() {
        return this.uuid;
    }

    /**
     * Converts the stored minute count through WaitingPeriod.fromMinutes, so the result depends on
     * how that factory maps a number. A missing value returns null without calling it.
     */
    public final WaitingPeriod getWaitingPeriod() {
        Integer waitingPeriod = this.waitingPeriod;
        return waitingPeriod == null ? null : WaitingPeriod.fromMinutes(waitingPeriod.intValue());
    }

    public final boolean isActive() {
        return this.active;
    }

    public final boolean isSynchronized() {
        return this.isSynchronized;
    }

    /**
     * Maps a slim "organization" object with only name and uuid, separate from
     * OrganizationJson.Organization. The static accessors dereference their argument, so the outer
     * getters null-check first.
     */
    public static class Organization {
        @SerializedName("name")
        private String name;
        @SerializedName("uuid")
        private String uuid;

        private Organization() {
        }

        public static String getName(Organization organization) {
            return organization.name;
        }

        public static String getUuid(Organization organization) {
            return organization.uuid;
        }
    }

    /**
     * Maps one recipient group with its own permissions and sync state. The permission field is
     * package-private while the rest are private.
     */
    public static class Group {
        @SerializedName("name")
        private String name;
        @SerializedName("permissions")
        Permission permission;
        @SerializedName("synchronized_percentage")
        private int synchronizedPercentage;
        @SerializedName("synchronized")
        private boolean isSynchronized;
        @SerializedName("uuid")
        private String uuid;

        public final String getName() {
            return this.name;
        }

        public final Permission getPermission() {
            return this.permission;
        }

        public final int getSynchronizedPercentage() {
            return this.synchronizedPercentage;
        }

        public final String getUuid() {
            return this.uuid;
        }

        public final boolean isSynchronized() {
            return this.isSynchronized;
        }
    }

    /**
     * Maps one recipient account, whose color sits one level down in an embedded "account" object.
     */
    public static class Account {
        @SerializedName("account")
        private EmbeddedAccount account;
        @SerializedName("email")
        private String email;
        @SerializedName("permissions")
        private Permission permission;
        @SerializedName("synchronized")
        private boolean isSynchronized;

        /**
         * Returns null when the embedded object is absent, otherwise its color, which may also be
         * null.
         */
        public final String getAccountColor() {
            EmbeddedAccount embeddedAccount = this.account;
            return embeddedAccount == null ? null : EmbeddedAccount.getColor(embeddedAccount);
        }

        public final String getEmail() {
            return this.email;
        }

        public final Permission getPermission() {
            return this.permission;
        }

        public final boolean isSynchronized() {
            return this.isSynchronized;
        }

        public static class EmbeddedAccount {
            @SerializedName("color")
            private String color;

            private EmbeddedAccount() {
            }

            public static String getColor(EmbeddedAccount embeddedAccount) {
                return embeddedAccount.color;
            }
        }
    }
}
