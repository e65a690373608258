/*
 * Pairs the fingerprint of an OpenPGP key ring's primary key with the fingerprint of one subkey
 * chosen by key id; equality and hashing use only these two fingerprints.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class PgpKeyPair {
    public final OpenPgpFingerprint primaryKey;
    public final long keyId;
    public final OpenPgpFingerprint subkey;

    /**
     * Throws NoSuchElementException when the ring has no subkey with the given id. keyId is read
     * back from the subkey fingerprint rather than taken from the argument.
     */
    public PgpKeyPair(PgpKeyRing pgpKeyRing, long keyId) {
        Intrinsics.checkNotNullParameter(pgpKeyRing, "keys");
        PgpPublicKey publicKey = pgpKeyRing.getPublicKey();
        Intrinsics.checkNotNullExpressionValue(publicKey, "keys.publicKey");
        OpenPgpFingerprint primaryKey = FingerprintFactory.fingerprintOf(publicKey);
        PgpPublicKey subkey = pgpKeyRing.getSubkey(keyId);
        if (subkey == null) {
            throw new NoSuchElementException("OpenPGP key does not contain subkey ".concat(Clock.format(keyId)));
        } else {
            OpenPgpFingerprint subkeyFP = FingerprintFactory.fingerprintOf(subkey);
            this.primaryKey = primaryKey;
            this.subkey = subkeyFP;
            subkeyFP.getKeyId();
            this.keyId = this.subkey.getKeyId();
            this.primaryKey.getKeyId();
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        } else if (this == other) {
            return true;
        } else if (!(other instanceof PgpKeyPair)) {
            return false;
        } else {
            PgpKeyPair pair = (PgpKeyPair) other;
            OpenPgpFingerprint otherPrimaryKey = pair.primaryKey;
            if (!Intrinsics.areEqual(this.primaryKey, otherPrimaryKey)) {
                return false;
            } else {
                OpenPgpFingerprint otherSubkey = pair.subkey;
                return Intrinsics.areEqual(this.subkey, otherSubkey);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal pairs get equal hashes.
        return this.primaryKey.hashCode() + this.subkey.hashCode() * 31;
    }

    @Override
    public final String toString() {
        // Prints the subkey fingerprint first, then the primary one, separated by a space.
        return this.subkey + " " + this.primaryKey;
    }
}
