/*
 * Holds a Gson-mapped request body for a share batch, built up through setters before it is sent.
 * Recipients are not set field by field: setRecipients rebuilds the whole Receiver from
 * ShareRecipient models. It sorts each one into a groups or an accounts list, and each entry
 * serializes the recipient name with its permission. The waiting period is stored as the minute
 * count taken from the WaitingPeriod model.
 */
package com.dalmetix.android.http.beans;

import com.dalmetix.android.database.Permission;
import com.dalmetix.android.ui.emergency.model.WaitingPeriod;
import com.dalmetix.android.ui.share.model.ShareRecipient;
import com.dalmetix.android.ui.share.model.ShareType;
import com.dalmetix.android.ui.share.model.SharedItems;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.SerializedName;

public class ShareBatchPatchJson {
    @SerializedName("expiration_date")
    private DateTime expirationDateUtc;
    @SerializedName("group")
    private String groupUuid;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("receiver")
    private Receiver receiver;
    @SerializedName("share_type")
    private ShareType shareType;
    @SerializedName("shared_items")
    private SharedItems sharedItems;
    /**
     * No setter in this class writes status, so on a new instance it stays null.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("uuid")
    private String uuid;
    @SerializedName("waiting_period")
    private Integer waitingPeriod;

    public final DateTime getExpirationDateUtc() {
        return this.expirationDateUtc;
    }

    public final void setExpirationDateUtc(DateTime expirationDateUtc) {
        this.expirationDateUtc = expirationDateUtc;
    }

    public final void setGroupUuid(String groupUuid) {
        this.groupUuid = groupUuid;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Replaces any earlier receiver, so a second call keeps only the second list. Recipients of
     * type GROUP go to groups and every other type goes to accounts, in list order, so [group G,
     * account A, group H] yields groups [G, H] and accounts [A]. An empty list yields a receiver
     * with two empty lists. A null list throws NullPointerException, and an element that is not a
     * ShareRecipient throws ClassCastException.
     */
    public final void setRecipients(List list) {
        this.receiver = new Receiver(null);
        for (ShareRecipient shareRecipient : (List<ShareRecipient>) list) {
            if (shareRecipient.type == ShareRecipient.Type.GROUP) {
                Receiver.getGroups(this.receiver).add(new Receiver.Group(shareRecipient));
            } else {
                Receiver.getAccounts(this.receiver).add(new Receiver.Account(shareRecipient));
            }
        }
    }

    public final void setShareType(ShareType shareType) {
        this.shareType = shareType;
    }

    public final void setSharedItems(SharedItems sharedItems) {
        this.sharedItems = sharedItems;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Null clears the field, otherwise the boxed result of getMinutes() is stored.
     */
    public final void setWaitingPeriod(WaitingPeriod waitingPeriod) {
        this.waitingPeriod = waitingPeriod == null ? null : Integer.valueOf(waitingPeriod.getMinutes());
    }

    /**
     * Serializes as the "receiver" object, which holds a "groups" array and an "accounts" array.
     * The lists are final and created in the private constructor, so they are never null and
     * setRecipients can add to them at once.
     */
    public static class Receiver {
        @SerializedName("groups")
        private final List<Group> groups;
        @SerializedName("accounts")
        private final List<Account> accounts;

        // Accessor constructor that lets the outer class reach the private one
        public Receiver(DefaultConstructorMarker marker) {
            this();
        }

        public static List getAccounts(Receiver receiver) {
            return receiver.accounts;
        }

        public static List getGroups(Receiver receiver) {
            return receiver.groups;
        }

        private Receiver() {
            this.groups = new ArrayList<>();
            this.accounts = new ArrayList<>();
        }

        /**
         * Acts as the shared parent, so both entry kinds serialize the recipient's permission
         * under "permissions" beside their own key.
         */
        public abstract static class Base {
            @SerializedName("permissions")
            private final Permission permission;

            public Base(Permission permission) {
                this.permission = permission;
            }
        }

        /**
         * In an account entry the recipient name goes out under the "account" key.
         */
        public static class Account extends Base {
            @SerializedName("account")
            private final String account;

            public Account(ShareRecipient shareRecipient) {
                super(shareRecipient.permission);
                this.account = shareRecipient.recipientName;
            }
        }

        /**
         * In a group entry the recipient name goes out under the "group" key.
         */
        public static class Group extends Base {
            @SerializedName("group")
            private final String group;

            public Group(ShareRecipient shareRecipient) {
                super(shareRecipient.permission);
                this.group = shareRecipient.recipientName;
            }
        }
    }
}
