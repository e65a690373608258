/*
 * Matches certificate holders against identifying data parsed from an encoded sequence. It matches
 * by issuer and serial number when that pair is present, and otherwise by subject name. Equality,
 * hashing and cloning all go through the parsed holder info.
 */
package unnamed;

import org.bouncycastle.cert.X509CertificateHolder;

public final class X509CertificateSelector implements ObjectSelector {
    public final CertificateHolderInfo holder;

    public X509CertificateSelector(EncodedSequence sequence) {
        this.holder = CertificateHolderInfo.fromSequence(sequence);
    }

    // True if one of the entries tagged 4 holds the given name.
    public static boolean containsName(DistinguishedName name, NameList names) {
        for (NameEntry entry : names.getNames()) {
            if (entry.tag == 4 && DistinguishedName.fromObject(entry.value).equals(name)) {
                return true;
            }
        }
        return false;
    }

    @Override // unnamed.ObjectSelector
    public final boolean match(Object obj) {
        // Anything other than an X509CertificateHolder never matches.
        if (!(obj instanceof X509CertificateHolder)) {
            return false;
        }
        X509CertificateHolder x509CertificateHolder = (X509CertificateHolder) obj;
        CertificateHolderInfo info = this.holder;
        IssuerSerialPair issuerSerial = info.issuerSerial;
        // When an issuer and serial pair is present, both the serial and the issuer must match,
        // and entityName is not consulted.
        if (issuerSerial != null) {
            if (!issuerSerial.serial.hasValue(x509CertificateHolder.getSerialNumber())) {
                return false;
            }
            if (!containsName(x509CertificateHolder.getIssuer(), this.holder.issuerSerial.issuer)) {
                return false;
            }
            return true;
        } else if (info.entityName != null && containsName(x509CertificateHolder.getSubject(), this.holder.entityName)) {
            return true;
        } else {
            if (this.holder.digestInfo == null) {
                return false;
            }
            try {
                return false;
            } catch (Exception unused) {
                return false;
            }
        }
    }

    @Override
    public final Object clone() {
        // Copies by converting the holder info back to its primitive form and parsing that again.
        return new X509CertificateSelector((EncodedSequence) this.holder.toPrimitive());
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof X509CertificateSelector)) {
            return false;
        }
        // Two selectors are equal when their parsed holder infos are equal, which is consistent
        // with hashCode below.
        return this.holder.equals(((X509CertificateSelector) obj).holder);
    }

    @Override
    public final int hashCode() {
        return this.holder.hashCode();
    }
}
