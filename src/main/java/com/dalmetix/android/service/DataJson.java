package com.dalmetix.android.service;

import com.google.gson.annotations.SerializedName;

/** An encrypted share payload as sent: the wrapped key and the encrypted body. */
public final class DataJson {
    @SerializedName("key")
    private final String key;
    @SerializedName("payload")
    private final String payload;

    public DataJson(String key, String payload) {
        this.key = key;
        this.payload = payload;
    }

    public String getKey() {
        return key;
    }

    public String getPayload() {
        return payload;
    }
}
