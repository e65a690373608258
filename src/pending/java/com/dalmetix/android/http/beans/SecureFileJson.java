package com.dalmetix.android.http.beans;

import unnamed.StringValue;

/**
 * Public fields with no accessors; callers read and write them directly.
 */
public class SecureFileJson {
    @StringValue("checksum")
    public String checksum;
    @StringValue("download_url")
    public String downloadUrl;
}
