/*
 * Holds a Gson-mapped file reference with a checksum and a download URL, kept in public fields.
 */
package com.dalmetix.android.http.beans;

import com.google.gson.annotations.SerializedName;

public class SecureFileJson {
    @SerializedName("checksum")
    public String checksum;
    @SerializedName("download_url")
    public String downloadUrl;
}
