package com.dalmetix.android.v6.api.model;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;
import com.google.gson.annotations.SerializedName;

/**
 * Generic wrapper for a JSON body whose payload sits under the "data" key. data may be null.
 */
@StabilityInferred(parameters = 1)
public final class DataResponse<T> {

    @SerializedName("data")
    private final T data;

    public DataResponse(T data) {
        this.data = data;
    }

    public final T getData() {
        return this.data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataResponse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, ((DataResponse) obj).data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Null data hashes to 0, which matches equals treating two null payloads as equal.
        T data = this.data;
        if (data == null) {
            return 0;
        }
        return data.hashCode();
    }

    @Override
    public final String toString() {
        return "DataResponse(data=" + this.data + ")";
    }
}
