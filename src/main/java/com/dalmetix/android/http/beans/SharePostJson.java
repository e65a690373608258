/*
 * Builds a creation request that reuses every field and setter of ShareBatchPatchJson, fixes the
 * share type at construction and adds a profile id.
 */
package com.dalmetix.android.http.beans;

import com.dalmetix.android.ui.share.model.ShareType;

import com.google.gson.annotations.SerializedName;

public class SharePostJson extends ShareBatchPatchJson {
    /**
     * The profile id is written under the JSON key "organization".
     */
    @SerializedName("organization")
    private String profileId;

    public SharePostJson(ShareType shareType) {
        setShareType(shareType);
    }

    public final void setProfileId(String profileId) {
        this.profileId = profileId;
    }
}
