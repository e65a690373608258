package com.dalmetix.android.http.beans;

import com.dalmetix.android.http.response.ServerResponse;

import unnamed.JsonName;

/**
 * Request body for starting SRP; it carries only the email.
 */
public class SrpInitPostHttpBean extends ServerResponse {

    @JsonName("email")
    private final String email;

    public SrpInitPostHttpBean(final String email) {
        this.email = email;
    }
}
