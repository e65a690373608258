/*
 * Base of the HTTP exceptions, with create mapping an arbitrary failure cause onto the most
 * specific subclass. Its log() returns true, and most subclasses here override it to return false.
 */
package com.dalmetix.android.http.exception;

import com.dalmetix.android.exception.BaseException;

import java.io.IOException;

import javax.net.ssl.SSLPeerUnverifiedException;

import unnamed.StringUtils;

public class ServerException extends BaseException {
    public static ServerException create(String message, Throwable cause) {
        if (cause != null) {
            // This test must stay ahead of the IOException one: SSLPeerUnverifiedException is a
            // subclass of IOException, so swapping them would turn pinning failures into
            // NoConnectionException.
            if (cause instanceof SSLPeerUnverifiedException) {
                return new CertificatePinningException(message, cause);
            }
            if (cause instanceof IOException) {
                return new NoConnectionException(message, cause);
            }
            // An ApiErrorException or other ServerException cause is returned unchanged, so its
            // own message is kept and the message argument is dropped.
            if (cause instanceof ApiErrorException) {
                return (ApiErrorException) cause;
            }
            if (cause instanceof ServerException) {
                return (ServerException) cause;
            }
        }
        // Any other cause, such as an IllegalStateException, is not attached to the result; only
        // the message survives, replaced by a fixed placeholder when StringUtils.isEmpty flags it.
        if (StringUtils.isEmpty(message)) {
            message = "throwable (null)";
        }
        return new ServerException(message, null);
    }

    public ServerException(String message) {
        super(message);
    }

    public ServerException(String message, Throwable cause) {
        super(message, cause);
    }

    public ServerException(IOException cause) {
        super(cause);
    }

    @Override // com.dalmetix.android.exception.BaseException
    public boolean log() {
        return true;
    }
}
