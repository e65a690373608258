/*
 * Applies TLS settings through Conscrypt, acting only on sockets Conscrypt reports as its own.
 * Other sockets are left unchanged and report no negotiated application protocol.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class vd0 implements f94 {
    public static final ud0 INSTANCE = new ud0();

    @Override
    public boolean isConscrypt(SSLSocket sslSocket) {
        return Conscrypt.isConscrypt(sslSocket);
    }

    @Override
    public boolean isAvailable() {
        return td0.d;
    }

    @Override
    public String getApplicationProtocol(SSLSocket sslSocket) {
        return isConscrypt(sslSocket) ? Conscrypt.getApplicationProtocol(sslSocket) : null;
    }

    @Override
    public void configureTls(SSLSocket sslSocket, String hostname, List protocols) {
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        if (isConscrypt(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true);
            w43 platform = w43.a;
            List applicationProtocols = PoolFactory.e(protocols);
            // On Conscrypt sockets, session tickets are enabled, and the list from PoolFactory.e
            // is copied into a String array to set the offered application protocols.
            Conscrypt.setApplicationProtocols(sslSocket, (String[]) applicationProtocols.toArray(new String[0]));
        }
    }
}
