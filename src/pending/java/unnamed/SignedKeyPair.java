/*
 * Holds a required key signature alongside an optional key pair as an immutable value, compared
 * and hashed by both fields. toString prints the signature packet as hex, followed by the key
 * pair.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SignedKeyPair {
    public final KeySignature signature;
    public final PgpKeyPair keyPair;

    /**
     * Only the signature is checked, so a null signature throws before any field is set, while a
     * null key pair is accepted.
     */
    public SignedKeyPair(KeySignature signature, PgpKeyPair pgpKeyPair) {
        Intrinsics.checkNotNullParameter(signature, "signature");
        this.signature = signature;
        this.keyPair = pgpKeyPair;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignedKeyPair)) {
            return false;
        }
        SignedKeyPair signedKeyPair = (SignedKeyPair) obj;
        KeySignature signature = signedKeyPair.signature;
        if (!Intrinsics.areEqual(this.signature, signature)) {
            return false;
        }
        PgpKeyPair pgpKeyPair = signedKeyPair.keyPair;
        return Intrinsics.areEqual(this.keyPair, pgpKeyPair);
    }

    @Override
    public final int hashCode() {
        // A null key pair adds 0, so two instances with equal signatures and no key pair hash
        // alike, consistent with equals.
        return (this.keyPair == null ? 0 : this.keyPair.hashCode()) + (this.signature.hashCode() * 31);
    }

    @Override
    public final String toString() {
        KeySignature signature = this.signature;
        Intrinsics.checkNotNullParameter(signature, "signature");
        StringBuilder sb = new StringBuilder("Signature: ");
        byte[] bytes = ByteEncoding.toByteArray(signature.packet.value);
        Alphabet alphabet = HexFormatter.DEFAULT;
        // Encodes the whole array, from offset 0 through bytes.length.
        sb.append(HexFormatter.encode(0, bytes.length, bytes));
        sb.append("; Key: ");
        // A null key pair is appended as the text "null".
        sb.append(this.keyPair);
        sb.append(";");
        return sb.toString();
    }
}
