/*
 * Key pair record read and written by Gson, with both keys kept as Base64 text. The byte-array
 * constructor encodes them, and getPrivateKey decodes the private key again on each call.
 */
package com.dalmetix.android.ui.share.model;

import android.util.Base64;

import com.google.gson.annotations.SerializedName;

public class UserKeys {

    @SerializedName("private_key")
    private String privateKey;
    @SerializedName("public_key")
    private String publicKey;
    @SerializedName("version")
    private int version;

    public UserKeys() {}

    public byte[] getPrivateKey() {
        return Base64.decode(privateKey, Base64.DEFAULT);
    }

    public int getVersion() {
        return version;
    }

    public UserKeys(int version, byte[] privateKey, byte[] publicKey) {
        this.version = version;
        // Base64.DEFAULT breaks long output into lines; decoding with DEFAULT in getPrivateKey
        // skips those line breaks.
        this.privateKey = Base64.encodeToString(privateKey, Base64.DEFAULT);
        this.publicKey = Base64.encodeToString(publicKey, Base64.DEFAULT);
    }
}
