package com.dalmetix.android.http.beans;

import com.dalmetix.android.database.Permission;
import com.dalmetix.android.ui.emergency.model.WaitingPeriod;
import com.dalmetix.android.ui.share.model.ShareType;
import com.dalmetix.android.ui.share.model.SharedItems;

import java.util.List;

import org.joda.time.DateTime;

import unnamed.StringValue;

/**
 * Server view of a share batch with its account and group recipients. Primitive fields read as
 * false or 0 when unset, so absent and zero look alike. The waiting period is an Integer, so it
 * can be null.
 */
public class ShareBatchJson {
    @StringValue("accounts")
    private List<Account> accounts;
    @StringValue("active")
    boolean active;
    @StringValue("color")
    private String color;
    @StringValue("created_date")
    private DateTime createdDate;
    @StringValue("expiration_date")
    private DateTime expirationDate;
    @StringValue("group")
    private String group;
    @StringValue("groups")
    private List<Group> groups;
    @StringValue("last_modified_date")
    private DateTime lastModifiedDate;
    @StringValue("nickname")
    private String nickname;
    @StringValue("organization")
    private Organization organization;
    /**
     * A single Permission is mapped even though the key is plural.
     */
    @StringValue("permissions")
    private Permission permission;
    @StringValue("share_type")
    private ShareType shareType;
    @StringValue("shared_items")
    private SharedItems sharedItems;
    @StringValue("synchronized_percentage")
    private int synchronizedPercentage;
    @StringValue("synchronized")
    private boolean isSynchronized;
    @StringValue("uuid")
    private String uuid;
    @StringValue("waiting_period")
    private Integer waitingPeriod;

    /**
     * Raw List whose elements are Account instances; callers cast them.
     */
    public final List getAccounts() {
        return this.accounts;
    }

    public final DateTime getCreatedDate() {
        return this.createdDate;
    }

    public final DateTime getExpirationDate() {
        return this.expirationDate;
    }

    public final String getGroup() {
        return this.group;
    }

    /**
     * Raw List whose elements are Group instances.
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
     * Null when the organization object is absent; the same holds for the uuid below.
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
     * Stored as minutes and converted on every call. For example, 1440 becomes
     * WaitingPeriod.fromMinutes(1440). A null value stays null and is never passed on.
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
     * Only name and uuid are mapped. Like the other static accessors, these do not null-check
     * their argument.
     */
    public static class Organization {
        @StringValue("name")
        private String name;
        @StringValue("uuid")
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
     * One group recipient with its own permission and sync state.
     */
    public static class Group {
        @StringValue("name")
        private String name;
        @StringValue("permissions")
        Permission permission;
        @StringValue("synchronized_percentage")
        private int synchronizedPercentage;
        @StringValue("synchronized")
        private boolean isSynchronized;
        @StringValue("uuid")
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
     * One account recipient. Its color comes from the nested account object, not from this level.
     */
    public static class Account {
        @StringValue("account")
        private EmbeddedAccount account;
        @StringValue("email")
        private String email;
        @StringValue("permissions")
        private Permission permission;
        @StringValue("synchronized")
        private boolean isSynchronized;

        /**
         * Null when the nested account object is absent.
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
            @StringValue("color")
            private String color;

            private EmbeddedAccount() {
            }

            public static String getColor(EmbeddedAccount embeddedAccount) {
                return embeddedAccount.color;
            }
        }
    }
}
