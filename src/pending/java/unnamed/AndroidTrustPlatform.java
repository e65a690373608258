/*
 * Android TLS platform layer, marked as supported only on Android at API level 29 or later. The
 * constructor builds an ordered list of socket adapters and keeps those that report support. The
 * TLS-extension and selected-protocol calls each go to the first adapter in that list that matches
 * the socket. Chain cleaning prefers the platform's trust manager extensions and otherwise uses a
 * trust-index cleaner. Cleartext permission is read from the system network security policy.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

public final class AndroidTrustPlatform extends PlatformBase {
    public static final boolean isSupported = PlatformEnvironment.isAndroid() && Build.VERSION.SDK_INT >= 29;
    public final ArrayList providers;

    public AndroidTrustPlatform() {
        super(0);
        // Null entries are filtered out, so on older versions or off Android only the three
        // deferred adapters remain. List order sets which adapter wins when several match a
        // socket.
        Iterable providers = ArraysKt.filterNotNull(new SocketAdapter[]{PlatformEnvironment.isAndroid() && Build.VERSION.SDK_INT >= 29 ? new Api29SocketAdapter() : null,
                new DeferredSocketAdapter(PrimarySocketAdapters.factory), new DeferredSocketAdapter(SecondarySocketAdapters.factory),
                new DeferredSocketAdapter(TertiarySocketAdapters.factory)});
        ArrayList arrayList = new ArrayList();
        for (Object provider : providers) {
            if (((SocketAdapter) provider).isSupported()) {
                arrayList.add(provider);
            }
        }
        this.providers = arrayList;
    }

    @Override
    public final CompositeExceptions buildCertificateChainCleaner(X509TrustManager trustManager) {
        ExtensionsChainCleaner certChainCleaner;
        X509TrustManagerExtensions override = null;
        // Some trust managers make this constructor throw IllegalArgumentException. In that case
        // override stays null and the basic cleaner below is chosen.
        try {
            override = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException e) {
        }

        if (override != null) {
            certChainCleaner = new ExtensionsChainCleaner(trustManager, override);
        } else {
            certChainCleaner = null;
        }
        return certChainCleaner != null ? certChainCleaner : new BasicChainCleaner(createTrustIndex(trustManager));
    }

    @Override
    public final void configureTlsExtensions(SSLSocket sslSocket, String str, List list) {
        Intrinsics.checkNotNullParameter(list, "protocols");
        Iterator it = this.providers.iterator();
        Object obj = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((SocketAdapter) next).matchesSocket(sslSocket)) {
                obj = next;
                break;
            }
        }
        SocketAdapter tlsExtension = (SocketAdapter) obj;
        // If no adapter matches the socket, nothing is configured and the call returns quietly.
        if (tlsExtension != null) {
            tlsExtension.configureTlsExtensions(sslSocket, str, list);
        }
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        Iterator it = this.providers.iterator();
        Object obj = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((SocketAdapter) next).matchesSocket(sslSocket)) {
                obj = next;
                break;
            }
        }
        SocketAdapter tlsExtension = (SocketAdapter) obj;
        if (tlsExtension != null) {
            // Returns null when no adapter matches the socket.
            return tlsExtension.getSelectedProtocol(sslSocket);
        }
        return null;
    }

    @Override
    public final boolean isCleartextTrafficPermitted2(String str) {
        Intrinsics.checkNotNullParameter(str, "hostname");
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(str);
    }
}
