package com.dalmetix.android.http.beans;

import unnamed.StringValue;

public class FileHttpBean extends BaseHttpBean {

    @StringValue("checksum")
    private String checksum;

    @StringValue("download_url")
    private String downloadUrl;

    @StringValue("hash")
    private String hash;

    /**
     * This is a primitive int, so it reads 0 when the value was never set.
     */
    @StringValue("master_password_version")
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
