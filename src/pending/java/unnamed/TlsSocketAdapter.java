/*
 * Says whether an SSLSocket is supported and supplies its TlsAdapter.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public interface TlsSocketAdapter {
    TlsAdapter getTlsAdapter(SSLSocket sSLSocket);

    boolean supportsSocket(SSLSocket sSLSocket);
}
