/*
 * Carries an error received as JSON and turns it into one readable string through getInfo.
 */
package com.dalmetix.android.http.beans;

import com.dalmetix.android.gson.DetailsJsonAdapter;

import java.io.Serializable;

import unnamed.ClassAdapter;
import unnamed.StringUtils;
import com.google.gson.annotations.SerializedName;

public class ErrorJson implements Serializable {

    @SerializedName("code")
    private int code;

    @SerializedName("details")
    @ClassAdapter(DetailsJsonAdapter.class)
    private String details;

    @SerializedName("id")
    private int id;

    @SerializedName("message")
    private String message;

    public int getCode() {
        return code;
    }

    public String getDetails() {
        return details;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns details whenever StringUtils.isEmpty says it holds text. Otherwise it joins code, id
     * and message on three lines: code 404, id 7 and message "Not found" give "code: 404\nid:
     * 7\nmessage: Not found", and a null message prints as "null".
     */
    public String getInfo() {
        if (!StringUtils.isEmpty(details)) {
            return details;
        } else {
            return "code: " + code + "\n" +
                    "id: " + id + "\n" +
                    "message: " + message;
        }
    }
}
