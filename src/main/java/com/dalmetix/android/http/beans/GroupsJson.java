/*
 * Server response listing organization groups read from the organization_groups JSON array; each
 * group holds a name and a uuid.
 */
package com.dalmetix.android.http.beans;

import androidx.annotation.NonNull;

import com.dalmetix.android.http.response.ServerResponse;

import com.google.gson.annotations.SerializedName;

public class GroupsJson extends ServerResponse {

    @SerializedName("organization_groups")
    private Group[] groups;

    @NonNull
    public Group[] get() {
        // Never returns null: a missing array becomes a fresh empty array. A present array is
        // returned as the same object, so changes made by callers reach this response.
        return groups == null ? new Group[0] : groups;
    }

    public static class Group {
        @SerializedName("name")
        private String name;

        @SerializedName("uuid")
        private String uuid;

        public final String getName() {
            return name;
        }

        public final String getUuid() {
            return uuid;
        }
    }
}
