/*
 * Read access to a certificate's TBS part and to its subject and issuer names.
 */
package unnamed;

public interface CertificateInfo {

    bg4 getTBSCertificateNative();

    qw4 getSubjectX500Name();

    qw4 getIssuerX500Name();

}
