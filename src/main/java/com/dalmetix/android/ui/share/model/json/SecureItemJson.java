/*
 * Gives a secure item the JSON shape used inside a share: its identifying fields plus a free-form
 * data map of property values. The second constructor copies the fields from a SecureItem bean and
 * builds data from (property, value) pairs. While building data it drops EXCLUDED_KEYS and parses
 * custom_fields text into an array. getData filters the stored map again and rewrites any List
 * value as its JSON text, so it changes the map in place before returning it. The two volatile
 * cached fields are not read or written by any code in this class.
 */
package com.dalmetix.android.ui.share.model.json;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.collect.ImmutableSet;
import com.dalmetix.android.database.beans.Folder;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.Site;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class SecureItemJson {

    /**
     * These property names are skipped by the constructor and also removed by getData, so maps
     * supplied through setData or deserialization are filtered too.
     */
    public static final ImmutableSet EXCLUDED_KEYS = ImmutableSet.of("autologin", "sub_domain", "re_enter_password", "require_master_password", "use_secure_browser");

    public volatile String cachedUuid;
    public volatile Folder cachedFolder;

    @SerializedName("data")
    private HashMap<String, Object> data = new HashMap<>();

    @SerializedName("name")
    private String name;

    @SerializedName("secure_item_type_name")
    private String secureItemTypeName;
    @SerializedName("site_id")
    private String siteId;

    @SerializedName("type")
    private String type;
    @SerializedName("login_url")
    private String loginUrl;

    @SerializedName("uuid")
    private String uuid;

    @SerializedName(value = "folder_uuid")
    private String folderUuid;

    @SerializedName(value = "last_modified_date")
    private DateTime lastModifiedDate;
    @SerializedName(value = "subtitle")
    private String subTitle;

    public SecureItemJson() {
    }

    public final HashMap getData() {
        // A fresh empty map is returned but not stored, so anything a caller puts into it is lost.
        if (this.data == null) return new HashMap();
        for (Object v : EXCLUDED_KEYS) {
            // The removal happens on the stored map, so the excluded keys are gone for good, not
            // just hidden from this result.
            this.data.remove(v);
        }
        // List values are stored as their JSON text
        for (Map.Entry<String, Object> entry : this.data.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof List) {
                // Replacing the value of a key already in a HashMap is not a structural change, so
                // doing it while iterating entrySet does not throw; for example, a list of "a" and
                // "b" becomes the text ["a","b"].
                data.put(entry.getKey(), new Gson().toJson(value));
            }
        }
        return this.data;
    }

    public final String getFolderUuid() {
        return this.folderUuid;
    }

    public final DateTime getLastModifiedDate() {
        return this.lastModifiedDate;
    }

    public final String getLoginUrl() {
        return this.loginUrl;
    }

    public final String getName() {
        return this.name;
    }

    public final String getSiteId() {
        return this.siteId;
    }

    public final String getSubTitle() {
        return this.subTitle;
    }

    public final String getType() {
        return this.type;
    }

    public final String getUuid2() {
        return this.uuid;
    }

    /**
     * The map is stored as given, and null is allowed because getData checks for it.
     */
    public final void setData(HashMap data) {
        this.data = data;
    }

    public SecureItemJson(@NonNull SecureItem secureItem, @Nullable List<Pair<java.lang.String, java.lang.String>> secureItemSitePairs) {
        this.name = secureItem.getName();
        this.secureItemTypeName = secureItem.getSecureItemTypeName();
        Site site = secureItem.getSite();
        // An item with no site gets a null siteId.
        this.siteId = site == null ? null : site.getId();
        this.type = secureItem.getType();
        this.loginUrl = secureItem.getLoginUrl();
        this.uuid = secureItem.getUuid();
        // Null when the item has no folder, otherwise that folder's id.
        this.folderUuid = secureItem.getFolder() != null ? secureItem.getFolder().getId() : null;
        this.lastModifiedDate = secureItem.getLastModifiedDateUtc();
        this.subTitle = secureItem.getSubTitle();
        // With null pairs the map stays empty.
        this.data = new HashMap();
        if (secureItemSitePairs != null) {
            for (Pair<String, String> pair : secureItemSitePairs) {
                String property = pair.first;
                String value = pair.second;
                if (EXCLUDED_KEYS.contains(property)) {
                    continue;
                }
                if ("custom_fields".equals(property)) {
                    // The value must be JSON text for an array; Gson throws JsonSyntaxException on
                    // malformed text and returns null for a null string.
                    this.data.put(property, new Gson().fromJson(value, Object[].class));
                    continue;
                }
                // Every other property keeps its raw string, and a repeated property overwrites
                // the earlier value.
                this.data.put(property, value);
            }
        }
    }
}
