/*
 * Produced by ServerException.create when the cause is an SSLPeerUnverifiedException; the cause is
 * kept.
 */
package com.dalmetix.android.http.exception;

public class CertificatePinningException extends ServerException {
    public CertificatePinningException(String message, Throwable cause) {
        super(message, cause);
    }
}
