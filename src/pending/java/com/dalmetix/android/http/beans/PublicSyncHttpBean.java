package com.dalmetix.android.http.beans;

import com.dalmetix.android.http.response.ServerResponse;

import unnamed.StringValue;

/**
 * Both fields stay null unless populated, so callers check before iterating the profile array.
 */
public class PublicSyncHttpBean extends ServerResponse {
    @StringValue("deleted_profiles")
    private String[] deletedProfiles;
    @StringValue("installation")
    private InstallationsHttpBean installation;

    public String[] getDeletedProfiles() {
        return deletedProfiles;
    }

    public InstallationsHttpBean getInstallation() {
        return installation;
    }
}
