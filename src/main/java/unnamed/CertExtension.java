/*
 * Marker interface that adds nothing to the X509Extension contract it extends.
 */
package unnamed;

import java.security.cert.X509Extension;

public interface CertExtension extends X509Extension { }
