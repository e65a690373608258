package com.dalmetix.android.http.beans;

import unnamed.StringValue;

/**
 * Request body with no getters; the values are only sent.
 */
public class StorageRegionHttpPost {
    @StringValue("synchronize")
    private boolean synchronize;
    @StringValue("email")
    private String email;
    @StringValue("installation")
    private String installation;
    @StringValue("storage_region")
    private String storage_region;

    /**
     * The region comes before the email. Swapping these two String arguments still compiles.
     */
    public StorageRegionHttpPost(boolean synchronize, String storage_region, String email, String installation) {
        this.storage_region = storage_region;
        this.email = email;
        this.installation = installation;
        this.synchronize = synchronize;
    }

    /**
     * This overload leaves storage_region null; only the four-argument constructor sets it.
     */
    public StorageRegionHttpPost(boolean synchronize, String email, String installation) {
        this.synchronize = synchronize;
        this.email = email;
        this.installation = installation;
    }
}
