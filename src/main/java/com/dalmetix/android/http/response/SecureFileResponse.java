package com.dalmetix.android.http.response;

import com.dalmetix.android.http.beans.SecureFileJson;
import com.google.gson.annotations.SerializedName;

/** Answer for a stored file: where to download it and its checksum. */
public class SecureFileResponse extends ServerResponse {

    @SerializedName("secure_file")
    public SecureFileJson secureFile;
}
