/*
 * Uses the ServerAccessFailed string from the given Context and keeps the inherited log() result
 * of true.
 */
package com.dalmetix.android.http.exception;

import android.content.Context;

import com.dalmetix.android.R;

public class ServerUnreachableException extends ServerException {
    public ServerUnreachableException(Context context) {
        super(context.getString(R.string.ServerAccessFailed));
    }
}
