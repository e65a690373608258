/*
 * Holds a sync reply that adds the "deleted_profiles" strings and the "installation" object to the
 * ServerResponse fields. Both stay null when their keys are absent.
 */
package com.dalmetix.android.http.beans;

import com.dalmetix.android.http.response.ServerResponse;

import com.google.gson.annotations.SerializedName;

public class PublicSyncHttpBean extends ServerResponse {
    @SerializedName("deleted_profiles")
    private String[] deletedProfiles;
    @SerializedName("installation")
    private InstallationsHttpBean installation;

    public String[] getDeletedProfiles() {
        return deletedProfiles;
    }

    public InstallationsHttpBean getInstallation() {
        return installation;
    }
}
