/*
 * Holds one folder record for a share in the field names Gson reads and writes, filled through
 * setters and read back through getters. The active flag is kept as an integer and exposed as a
 * Boolean, and the modified date is stamped from the current clock rather than set directly.
 */
package com.dalmetix.android.ui.share.model.json;

import unnamed.Clock;
import com.google.gson.annotations.SerializedName;

public class FolderJson {

    @SerializedName("active")
    private Integer active;
    @SerializedName("folder_id")
    private String folderId;
    @SerializedName("last_modified_date")
    private String lastModifiedDate;
    @SerializedName("name")
    private String name;
    @SerializedName("parent_uuid")
    private String parentUuid;
    @SerializedName("uuid")
    private String uuid;

    public final Boolean getActive() {
        // A null flag stays null, 1 becomes true, and any other number, such as 0 or 2, becomes
        // false.
        return active == null ? null : Boolean.valueOf(active.intValue() == 1);
    }

    public final String getFolderId() {
        return folderId;
    }

    public final String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public final String getName() {
        return name;
    }

    public final String getParentUuid() {
        return parentUuid;
    }

    public final String getUuid() {
        return uuid;
    }

    public final void activate() {
        // Only this method writes the flag, and it only ever sets 1, so getActive then reports
        // true.
        active = 1;
    }

    public final void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public final void updateLastModifiedDate() {
        // Overwrites the date with the text form of the current time, so the stored format is
        // whatever Clock.now().toString() produces.
        lastModifiedDate = Clock.now().toString();
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setParentUuid(String parentUuid) {
        this.parentUuid = parentUuid;
    }

    public final void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
