/*
 * Holds a Gson-mapped request body with a synchronize flag, an email, an installation and
 * optionally a storage region. It has no getters, so it is only written out.
 */
package com.dalmetix.android.http.beans;

import com.google.gson.annotations.SerializedName;

public class StorageRegionHttpPost {
    @SerializedName("synchronize")
    private boolean synchronize;
    @SerializedName("email")
    private String email;
    @SerializedName("installation")
    private String installation;
    @SerializedName("storage_region")
    private String storage_region;

    /**
     * The argument order differs from the field order: storage_region comes before email, and
     * swapping those two strings still compiles.
     */
    public StorageRegionHttpPost(boolean synchronize, String storage_region, String email, String installation) {
        this.storage_region = storage_region;
        this.email = email;
        this.installation = installation;
        this.synchronize = synchronize;
    }

    /**
     * Leaves storage_region null and is otherwise the same as the four-argument form.
     */
    public StorageRegionHttpPost(boolean synchronize, String email, String installation) {
        this.synchronize = synchronize;
        this.email = email;
        this.installation = installation;
    }
}
