/*
 * Holds two X.509 certificates, either of which may be null, and gives the pair value equality.
 * Two pairs are equal when each slot holds equal certificates or is null in both. hashCode
 * combines the two slots, so equal pairs hash alike.
 */
package unnamed;

import org.bouncycastle.jce.provider.X509CertificateObject;

public final class CertificatePair {

    public X509CertificateObject primary;
    public X509CertificateObject secondary;

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof CertificatePair)) {
            return false;
        }
        CertificatePair o = (CertificatePair) obj;
        boolean primaryEquals;
        boolean secondaryEquals;
        X509CertificateObject ownPrimary = this.primary;
        if (ownPrimary != null) {
            primaryEquals = ownPrimary.equals(o.primary);
        } else {
            primaryEquals = o.primary == null;
        }
        X509CertificateObject ownSecondary = this.secondary;
        if (ownSecondary != null) {
            secondaryEquals = ownSecondary.equals(o.secondary);
        } else {
            secondaryEquals = o.secondary == null;
        }
        if (primaryEquals && secondaryEquals) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int primaryHash;
        int result;
        if (this.primary != null) {
            primaryHash = this.primary.hashCode();
        } else {
            primaryHash = 0;
        }
        // XOR with -1 flips every bit, so a null primary yields -1 rather than 0.
        int hash = primaryHash ^ -1;
        if (this.secondary != null) {
            // The primary part is multiplied by 17 before mixing; int overflow just wraps. With
            // both slots null, the result is -1.
            result = this.secondary.hashCode() ^ (hash * 17);
        } else {
            result = hash;
        }
        return result;
    }
}
