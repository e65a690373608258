/*
 * Maps a Gson share record that is read from the server with its data, public key, data file,
 * sender and dates. Some of its fields are written back through setters for data, expiration,
 * nickname, status and waiting period. Status is kept as a raw string, which getShareStatus maps
 * to the ShareStatus model and setShareStatus fills from the model's text form. The waiting period
 * is stored in minutes, and only the constructor sets the uuid.
 */
package com.dalmetix.android.http.beans;

import com.dalmetix.android.database.Permission;
import com.dalmetix.android.ui.emergency.model.WaitingPeriod;
import com.dalmetix.android.ui.share.model.ShareStatus;
import com.dalmetix.android.ui.share.model.SharedItems;

import org.joda.time.DateTime;

import com.google.gson.annotations.SerializedName;

public class ShareJson {
    @SerializedName("created_date")
    private DateTime createdDate;
    @SerializedName("data")
    private String data;
    @SerializedName("data_file")
    private DataFile dataFile;
    @SerializedName("expiration_date")
    private DateTime expirationDate;
    @SerializedName("group")
    private String group;
    @SerializedName("last_modified_date")
    private DateTime lastModifiedDate;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("permissions")
    private Permission permission;
    @SerializedName("public_key")
    private String publicKey;
    @SerializedName("receiver")
    private String receiver;
    @SerializedName("sender_account")
    private SenderAccount senderAccount;
    @SerializedName("shared_items")
    private SharedItems sharedItems;
    @SerializedName("status")
    private String status;
    @SerializedName("waiting_period")
    private Integer waitingPeriod;
    @SerializedName("uuid")
    private String uuid;

    /**
     * Sets only the uuid, and every other field starts null until deserialization or a setter
     * fills it.
     */
    public ShareJson(String uuid) {
        this.uuid = uuid;
    }

    public final DateTime getCreatedDate() {
        return this.createdDate;
    }

    public final String getData() {
        return this.data;
    }

    public final DataFile getDataFile() {
        return this.dataFile;
    }

    public final String getGroup() {
        return this.group;
    }

    public final DateTime getLastModifiedDate() {
        return this.lastModifiedDate;
    }

    public final Permission getPermission() {
        return this.permission;
    }

    public final String getPublicKey() {
        return this.publicKey;
    }

    public final String getReceiver() {
        return this.receiver;
    }

    /**
     * Returns null when the "sender_account" object is absent, otherwise reads its public field
     * directly.
     */
    public final String getSenderAccountEmail() {
        SenderAccount senderAccount = this.senderAccount;
        return senderAccount == null ? null : senderAccount.email;
    }

    /**
     * Leaves the mapping of the raw string, including a null one, to ShareStatus.getValue.
     */
    public final ShareStatus getShareStatus() {
        return ShareStatus.getValue(this.status);
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final void setData(String data) {
        this.data = data;
    }

    public final void setExpirationDate(DateTime expirationDate) {
        this.expirationDate = expirationDate;
    }

    public final void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Null clears status, otherwise the toString() text is what getStatus returns afterwards.
     */
    public final void setShareStatus(ShareStatus shareStatus) {
        this.status = shareStatus == null ? null : shareStatus.toString();
    }

    /**
     * Stores the minute count from getMinutes(), or null when there is no waiting period.
     */
    public final void setWaitingPeriod(WaitingPeriod waitingPeriod) {
        this.waitingPeriod = waitingPeriod == null ? null : Integer.valueOf(waitingPeriod.getMinutes());
    }

    /**
     * Maps the nested "data_file" object, where only downloadUrl has a getter.
     */
    public static class DataFile {
        @SerializedName("checksum")
        private String checksum;
        @SerializedName("download_url")
        private String downloadUrl;
        @SerializedName("hash")
        private String hash;

        public final String getDownloadUrl() {
            return this.downloadUrl;
        }
    }

    /**
     * Maps the nested "sender_account" object. Its private constructor leaves creation to
     * deserialization, and the public field lets the outer getter read it directly.
     */
    public static class SenderAccount {
        @SerializedName("email")
        public String email;

        private SenderAccount() {
        }
    }
}
