/*
 * Builds a server exception whose message joins the localized unexpected-error text with the
 * error's code and ID.
 */
package com.dalmetix.android.http.exception;

import android.content.Context;

import com.dalmetix.android.R;
import com.dalmetix.android.http.beans.ErrorJson;

public class UnexpectedServerError extends ServerException {

    public UnexpectedServerError(Context context, ErrorJson error) {
        super(context.getString(R.string.ErrorUnexpectedError) + " Code: " + error.getCode() + " ID: " + error.getId());
    }
}
