/*
 * Persistent record, keyed by e-mail address, that holds a private and public key pair as byte
 * arrays and creation and modification times as text. ORMLite maps each annotated field to a
 * column of the sharing_keys table.
 */
package com.dalmetix.android.database.beans;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.joda.time.DateTime;

import unnamed.Clock;

@DatabaseTable(tableName = "sharing_keys")
public class SharingKeys {

    /**
     * Primary key, so each address has at most one row.
     */
    @DatabaseField(columnName = "email", dataType = DataType.STRING, id = true)
    private String email;

    @DatabaseField(columnName = "created_date", dataType = DataType.STRING)
    private String createdDate;

    @DatabaseField(columnName = "last_modified_date", dataType = DataType.STRING)
    private String lastModifiedDate;

    @DatabaseField(columnName = "private_key", dataType = DataType.BYTE_ARRAY)
    private byte[] privateKey;

    @DatabaseField(columnName = "public_key", dataType = DataType.BYTE_ARRAY)
    private byte[] publicKey;

    /**
     * No-argument constructor that ORMLite needs to build instances when reading rows.
     */
    public SharingKeys() {
    }

    public SharingKeys(String email) {
        this.email = email;
        // Only the creation time is set here; the last-modified column stays null until
        // setLastModifiedDate is called.
        this.createdDate = Clock.nowUtc().toString();
    }

    public final String getEmail() {
        return email;
    }

    public final byte[] getPrivateKey() {
        return privateKey;
    }

    public final byte[] getPublicKey() {
        return publicKey;
    }

    public final void setLastModifiedDate(final DateTime sharingKeysLastModifiedDate) {
        // There is no null check, so a DateTime must be passed; its toString gives ISO 8601 text.
        this.lastModifiedDate = sharingKeysLastModifiedDate.toString();
    }

    public final void setCreatedDate(final DateTime sharingKeysCreatedDate) {
        this.createdDate = sharingKeysCreatedDate.toString();
    }

    public final void setPrivateKey(final byte[] sharingPrivateKey) {
        // Stores the caller's array itself, so later changes to that array show through
        // getPrivateKey.
        this.privateKey = sharingPrivateKey;
    }

    public final void setPublicKey(final byte[] sharingPublicKey) {
        this.publicKey = sharingPublicKey;
    }

}
