/*
 * Common read-only fields for server entities: code, name, uuid, sort order, an active flag and
 * Joda timestamps. Gson fills them and getters expose them, and the class implements Serializable.
 */
package com.dalmetix.android.http.beans;

import java.io.Serializable;

import org.joda.time.DateTime;

import com.google.gson.annotations.SerializedName;

public class BaseHttpBean implements Serializable {

    @SerializedName("code")
    private String code;

    @SerializedName("created_date")
    private DateTime createdDate;

    @SerializedName("last_modified_date")
    private DateTime lastModifiedDate;

    @SerializedName("name")
    private String name;

    @SerializedName("order")
    private int order;

    @SerializedName("uuid")
    private String uuid;

    /**
     * Defaults to true. The implicit no-argument constructor runs this initializer before Gson
     * fills the fields, so JSON without this key yields an active entity.
     */
    @SerializedName("active")
    private boolean active = true;

    public String getCode() {
        return code;
    }

    public DateTime getCreatedDate() {
        return createdDate;
    }

    public DateTime getLastModifiedDate() {
        return lastModifiedDate;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isActive() {
        return active;
    }

}
