/*
 * Holds the outcome of checking one signature: the signature, the key it was checked against and
 * the validation failure, if any. Equality and hashing use all three fields, with the key and
 * failure allowed to be null. The text form shows the signature's packet bytes as hex, then the
 * key and the failure message.
 */
package unnamed;

import org.pgpainless.exception.SignatureValidationException;

public final class SignatureVerificationResult {
    public final KeySignature signature;
    public final PgpKeyPair key;
    public final SignatureValidationException failure;

    /**
     * Only the signature goes through checkNotNullParameter; the key and failure may be null and
     * are stored as given.
     */
    public SignatureVerificationResult(KeySignature keySignature, PgpKeyPair pgpKeyPair, SignatureValidationException signatureValidationException) {
        Intrinsics.checkNotNullParameter(keySignature, "signature");
        this.signature = keySignature;
        this.key = pgpKeyPair;
        this.failure = signatureValidationException;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SignatureVerificationResult)) {
            return false;
        } else {
            SignatureVerificationResult that = (SignatureVerificationResult) other;
            if (!Intrinsics.areEqual(this.signature, that.signature)) {
                return false;
            } else if (!Intrinsics.areEqual(this.key, that.key)) {
                return false;
            } else if (!Intrinsics.areEqual(this.failure, that.failure)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Builds (signature*31 + key)*31 + failure, with a null key or failure counted as 0; the
        // signature has no null guard here and depends on the constructor's check.
        int result = this.signature.hashCode() * 31;
        PgpKeyPair key = this.key;
        result = (result + (key == null ? 0 : key.hashCode())) * 31;
        return (this.failure == null ? 0 : this.failure.hashCode()) + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder = builder.append("Signature: ");
        KeySignature signature = this.signature;
        Intrinsics.checkNotNullParameter(signature, "signature");
        byte[] sig = ByteArrays.toByteArray(signature.packet.data);
        HexEncoder encoder = Hex.encoder;

        // Passes the whole byte range of the packet data, from 0 to its length.
        String sig_string = Hex.toHexString(0, sig.length, sig);
        StringBuilder withSignature = builder.append(sig_string).append("; Key: ");
        PgpKeyPair key = this.key;
        String keyString;
        if (key != null) {
            keyString = key.toString();
        } else {
            keyString = null;
        }

        // A missing key prints as the text null; a missing failure also appends as null through
        // StringBuilder.
        if (keyString == null) {
            keyString = "null";
        }

        String key_string = keyString;
        return withSignature.append(key_string).append("; Failure: ").append(this.failure == null ? null : this.failure.getMessage()).toString();
    }
}
