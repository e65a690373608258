/*
 * Describes a file as read from JSON: a checksum, a hash, a download URL and an integer
 * master_password_version, each returned unchanged by its getter.
 */
package com.dalmetix.android.http.beans;

import com.google.gson.annotations.SerializedName;

public class FileHttpBean extends BaseHttpBean {

    @SerializedName("checksum")
    private String checksum;

    @SerializedName("download_url")
    private String downloadUrl;

    @SerializedName("hash")
    private String hash;

    /**
     * As a primitive, this stays 0 when the key is missing.
     */
    @SerializedName("master_password_version")
    private int masterPasswordVersion;

    public String getChecksum() {
        return checksum;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getHash() {
        return hash;
    }

    public int getMasterPasswordVersion() {
        return masterPasswordVersion;
    }
}
