/*
 * Holds the one boolean flag that Gson maps from the JSON key sync_data, with equality, hashing
 * and a text form based on that flag alone.
 */
package com.dalmetix.android.v6.socket.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 1)
public final class SocketMessageData {

    @SerializedName("sync_data") private final boolean syncData;

    public SocketMessageData(boolean z) {
        this.syncData = z;
    }

    public final boolean getSyncData() {
        return this.syncData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SocketMessageData)) {
            return false;
        }
        if (this.syncData != ((SocketMessageData) obj).syncData) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so the result
        // matches hashing the boxed flag.
        if (this.syncData) {
            i = 1231;
        } else {
            i = 1237;
        }
        return i;
    }

    @Override
    public final String toString() {
        return "SocketMessageData(syncData=" + this.syncData + ")";
    }
}
