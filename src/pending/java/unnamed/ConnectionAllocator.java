/*
 * Holds several unrelated roles, chosen by the kind code each constructor fixes, that share six
 * loosely typed fields. Kind 1 allocates pooled socket connections for an address and tracks the
 * stream on them, kind 2 records method names per class, kind 3 relays API connection failures to
 * a manager, and kind 4 registers billing broadcast receivers. Each method casts the fields to the
 * types of its own role, so calling a method of another role fails with a cast or null error. In
 * the connection role, owner is the pool and its lock, target the address, selector the route
 * planner, current the connection, active the open stream and flag the released state.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.google.android.gms.common.ConnectionResult;
import com.dalmetix.android.ui.billing.billing.BillingManager;
import com.squareup.okhttp.internal.http.RouteException;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownServiceException;
import java.security.cert.CertificateException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;

public final class ConnectionAllocator implements ConnectionFailedListener {
    /**
     * Role code: 1 connections, 2 method registry, 3 API failure relay, 4 billing receivers.
     * toString also reads it.
     */
    public final int kind;
    public Object target;
    public Object owner;
    public Object selector;
    public Object current;
    public Object active;
    /**
     * Means "released" in the connection role and "enabled" in the billing role.
     */
    public boolean flag;

    /**
     * Only kind 2 gets its list, two maps and reusable builder here; any other kind leaves every
     * field null.
     */
    public ConnectionAllocator(int i) {
        this.kind = i;
        switch (i) {
            case 2:
                this.target = new ArrayList();
                this.owner = new HashMap();
                this.selector = new HashMap();
                this.current = new StringBuilder(128);
                return;
            default:
                return;
        }
    }

    /**
     * Kind 3: active is the manager, target the client and owner the key used to find the client's
     * entry.
     */
    public ConnectionAllocator(ApiManager googleApiManager, ApiClient clientApi, ApiKey key) {
        this.kind = 3;
        this.active = googleApiManager;
        this.selector = null;
        this.current = null;
        this.flag = false;
        this.target = clientApi;
        this.owner = key;
    }

    /**
     * Kind 1: owner is the pool whose lock guards all allocation state, and target is the address
     * to connect to.
     */
    public ConnectionAllocator(SocketPool route, ServerAddress address) {
        this.kind = 1;
        this.owner = route;
        this.target = address;
    }

    // Returns false when the same method name was already seen on an unrelated declaring class.
    public boolean registerMethod(Class cls, Method method) {
        // The key is name>className, for example run>Task, built by clearing and reusing the one
        // shared builder.
        StringBuilder sb = (StringBuilder) this.current;
        sb.setLength(0);
        String obj = sb.append(method.getName()).append('>').append(cls.getName()).toString();
        Class declaringClass = method.getDeclaringClass();
        HashMap hashMap = (HashMap) this.selector;
        // The new declaring class is stored first. If the earlier one is not a supertype of it,
        // the earlier entry is put back and false is returned, so a subclass override replaces its
        // superclass's entry while an unrelated class does not.
        Class cls2 = (Class) hashMap.put(obj, declaringClass);
        if (cls2 != null && !cls2.isAssignableFrom(declaringClass)) {
            hashMap.put(obj, cls2);
            return false;
        }
        return true;
    }

    /**
     * Kind 4: two receivers built with true and false, where current is the purchases receiver and
     * active the local one.
     */
    public ConnectionAllocator(Context context, BillingManager companion, PaymentListener onIapPaymentNotSet) {
        this.kind = 4;
        this.target = context;
        this.owner = companion;
        this.selector = onIapPaymentNotSet;
        this.current = new BillingReceiver(this, true);
        this.active = new BillingReceiver(this, false);
    }

    public PooledConnection findConnection(int i, int i1, int i2, boolean z) {
        // Every Throwable is rethrown through sneakyThrow, so IOException and RouteException reach
        // the caller unchanged without being declared.
        try {
            synchronized ((SocketPool) this.owner) {
                // A released allocation, or one with an open stream, cannot pick a connection.
                if (this.flag) {
                    throw new IllegalStateException("released");
                }
                if (this.active != null) {
                    throw new IllegalStateException("stream != null");
                }
                PooledConnection existing = (PooledConnection) this.current;
                // The connection already held is reused while it still accepts new streams.
                if (existing != null && !existing.noNewStreams) {
                    return existing;
                }
                // Next, a pooled connection for the address is tried, and the lookup is given this
                // allocation as well.
                PooledConnection pooled = PoolAccess.instance.get((SocketPool) this.owner, (ServerAddress) this.target, this);
                if (pooled != null) {
                    this.current = pooled;
                    return pooled;
                }
                // The route planner is built lazily from the address and the pool's route
                // registry, then kept across calls until it is dropped.
                if (this.selector == null) {
                    ServerAddress address = (ServerAddress) this.target;
                    PoolAccess.instance.getClass();
                    RouteRegistry registry = ((SocketPool) this.owner).routeRegistry;
                    this.selector = new RoutePlanner(address, registry);
                }
            }
            // Route selection and connecting run outside the pool lock, so network work does not
            // block other users of the pool.
            ConnectionRoute nextRoute = ((RoutePlanner) this.selector).next();
            PooledConnection connection = new PooledConnection(nextRoute);
            // The new connection records this allocation weakly; deallocate later finds and
            // removes that same entry.
            connection.allocations.add(new WeakReference(this));
            synchronized ((SocketPool) this.owner) {
                PoolAccess instance = PoolAccess.instance;
                SocketPool pool = (SocketPool) this.owner;
                instance.getClass();
                ArrayDeque connections = pool.connections;
                // The cleanup task is scheduled only when the pool goes from empty to holding one
                // connection.
                if (connections.isEmpty()) {
                    pool.executor.execute(pool.cleanupTask);
                }
                connections.add(connection);
                this.current = connection;
            }
            List specs = ((ServerAddress) this.target).connectionSpecs;
            if (connection.protocol != null) {
                throw new IllegalStateException("already connected");
            }
            // Wraps the address's connection specs; it is passed to every connect attempt and
            // flagged for fallback on retry.
            SpecSelector specSelector = new SpecSelector(specs, 1);
            ConnectionRoute route = connection.route;
            Proxy proxy = route.proxy;
            ServerAddress routeAddress = route.address;
            // Without an SSL socket factory, the route is refused unless the specs include the
            // listed spec. The refusal is a RouteException wrapping an UnknownServiceException.
            if (routeAddress.sslSocketFactory == null && !specs.contains(com.squareup.okhttp.b.g)) {
                Object ignored = RouteException.a;
                String message = "CLEARTEXT communication not supported: " + specs;
                UnknownServiceException unknownService = new UnknownServiceException(message);
                throw new RouteException(unknownService);
            }
            RouteException routeException = null;
            // Loops until connect sets a protocol. Each attempt makes a fresh raw socket: through
            // the proxy for proxy types other than direct and HTTP, otherwise from the address's
            // socket factory.
            while (connection.protocol == null) {
                try {
                    connection.rawSocket = proxy.type() != Proxy.Type.DIRECT && proxy.type() != Proxy.Type.HTTP ? new Socket(proxy)
                            : routeAddress.socketFactory.createSocket();
                    connection.connect(i, i1, i2, specSelector);
                } catch (IOException ioException) {
                    // A failed attempt closes both sockets and clears every connection field, so
                    // the next attempt starts from nothing.
                    IoUtils.closeQuietly(connection.socket);
                    IoUtils.closeQuietly(connection.rawSocket);
                    connection.socket = null;
                    connection.rawSocket = null;
                    connection.source = null;
                    connection.sink = null;
                    connection.handshake = null;
                    connection.protocol = null;
                    // The first failure creates the RouteException and later ones are added to it,
                    // so the final throw carries every attempt.
                    if (routeException == null) {
                        routeException = new RouteException(ioException);
                    } else {
                        routeException.addConnectException(ioException);
                    }
                    // Retry only for TLS failures that a fallback spec may get past.
                    if (z) {
                        // With z false, the first failure is thrown at once. Otherwise isFallback
                        // is set before the check, so a retried connect sees it.
                        specSelector.isFallback = true;
                        // Looping again needs fallback to be possible and one of two failures: a
                        // handshake failure not caused by a certificate problem, or an SSL
                        // protocol error. Protocol, interruption and peer-verification failures
                        // always end the loop.
                        if (specSelector.isFallbackPossible && !(ioException instanceof ProtocolException) && !(ioException instanceof InterruptedIOException)) {
                            boolean handshakeFailed = ioException instanceof SSLHandshakeException;
                            if ((!handshakeFailed || !(ioException.getCause() instanceof CertificateException))
                                    && !(ioException instanceof SSLPeerUnverifiedException)
                                    && (handshakeFailed || ioException instanceof SSLProtocolException)) {
                                continue;
                            }
                        }
                    }
                    throw routeException;
                }
            }
            // On success, the route is reported as connected to the pool's route registry.
            PoolAccess.instance.getClass();
            ((SocketPool) this.owner).routeRegistry.connected(connection.route);
            return connection;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Repeats findConnection until a connection looks usable. z is passed on as the fallback flag
     * and i, i2 and i3 as its three int arguments, while z2 turns on the read probe.
     */
    public PooledConnection findHealthyConnection(boolean z, int i, boolean z2, int i2, int i3) {
        while (true) {
            PooledConnection b = findConnection(i, i2, i3, z);
            synchronized ((SocketPool) this.owner) {
                // A connection with a stream count of 0 skips the health checks.
                if (b.streamCount == 0) {
                    return b;
                }
            }
            Socket socket = b.socket;
            // A closed or half-shut socket is rejected straight away.
            if (!socket.isClosed() && !socket.isInputShutdown() && !socket.isOutputShutdown()) {
                // Framed connections are returned without probing.
                if (b.framedConnection != null) {
                    return b;
                }
                if (!z2) {
                    return b;
                }
                try {
                    int soTimeout = socket.getSoTimeout();
                    boolean exhausted;
                    try {
                        // Probes with a 1 ms read timeout. A timeout or data not at end of stream
                        // counts as healthy, while end of stream or another IOException rejects
                        // the connection. The original timeout is restored on every path.
                        socket.setSoTimeout(1);
                        exhausted = b.source.exhausted();
                    } catch (Throwable th) {
                        socket.setSoTimeout(soTimeout);
                        throw th;
                    }
                    if (!exhausted) {
                        socket.setSoTimeout(soTimeout);
                        return b;
                    }
                    socket.setSoTimeout(soTimeout);
                } catch (SocketTimeoutException unused) {
                    return b;
                } catch (IOException unused2) {
                }
            }
            // The rejected connection is marked for no new streams and the stream slot is cleared
            // before the loop asks again.
            deallocate(true, false, true);
        }
    }

    /**
     * noNewStreams closes the held connection to new streams, released marks this allocation
     * finished, and streamFinished clears the active stream. The connection is let go only when no
     * stream is active and either this allocation is released or the connection takes no new
     * streams.
     */
    public void deallocate(boolean noNewStreams, boolean released, boolean streamFinished) {
        PooledConnection toClose;
        synchronized ((SocketPool) this.owner) {
            toClose = null;
            if (streamFinished) {
                this.active = null;
            }
            if (released) {
                this.flag = true;
            }
            PooledConnection connection = (PooledConnection) this.current;
            if (connection != null) {
                if (noNewStreams) {
                    connection.noNewStreams = true;
                }
                if (this.active == null && (this.flag || connection.noNewStreams)) {
                    // This allocation must appear in the connection's weak list; if it is not
                    // found, IllegalStateException is thrown.
                    int size = connection.allocations.size();
                    int i = 0;
                    while (true) {
                        if (i >= size) {
                            throw new IllegalStateException();
                        }
                        ArrayList allocations = connection.allocations;
                        if (((Reference) allocations.get(i)).get() == this) {
                            allocations.remove(i);
                            PooledConnection released1 = (PooledConnection) this.current;
                            // If the connection has a nonzero stream count, the route planner is
                            // dropped, so a later findConnection builds a new one.
                            if (released1.streamCount > 0) {
                                selector = null;
                            }
                            // When the last allocation leaves, the connection becomes idle and is
                            // timed. It is removed from the pool for closing when it takes no new
                            // streams or the pool keeps no idle connections. Otherwise it stays in
                            // the pool and threads waiting on the pool are woken.
                            if (released1.allocations.isEmpty()) {
                                ((PooledConnection) this.current).idleAtNanos = System.nanoTime();
                                PoolAccess instance = PoolAccess.instance;
                                SocketPool pool = (SocketPool) this.owner;
                                PooledConnection idle = (PooledConnection) this.current;
                                instance.getClass();
                                pool.getClass();
                                if (idle.noNewStreams || pool.maxIdleConnections == 0) {
                                    pool.connections.remove(idle);
                                    toClose = (PooledConnection) this.current;
                                } else {
                                    pool.notifyAll();
                                    toClose = null;
                                }
                            } else {
                                toClose = null;
                            }
                            // Once its entry is removed, this allocation no longer holds the
                            // connection.
                            this.current = null;
                            break;
                        }
                        i++;
                    }
                }
            }
        }
        // The socket is closed only after the pool lock is released.
        if (toClose != null) {
            IoUtils.closeQuietly(toClose.socket);
        }
    }

    /**
     * With a planner present, a connection that has a stream count of 0 has its route reported to
     * the planner as failed; otherwise the planner is dropped. The allocation then lets the
     * connection go, marking it for no new streams.
     */
    public void connectionFailed(IOException e) {
        synchronized ((SocketPool) this.owner) {
            RoutePlanner planner = (RoutePlanner) this.selector;
            if (planner != null) {
                PooledConnection connection = (PooledConnection) this.current;
                if (connection.streamCount == 0) {
                    planner.connectFailed(connection.route, e);
                } else {
                    this.selector = null;
                }
            }
        }
        deallocate(true, false, true);
    }

    /**
     * The local receiver is always registered for the local purchase and alternative billing
     * actions. enabled, stored in flag, decides how the purchases receiver is registered.
     */
    public void registerReceivers(boolean enabled) {
        IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        IntentFilter intentFilter2 = new IntentFilter("com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED");
        intentFilter2.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
        this.flag = enabled;
        ((BillingReceiver) this.active).register((Context) this.target, intentFilter2);
        // When enabled, the purchases receiver is registered inline below; otherwise its own
        // register method is used.
        if (this.flag) {
            BillingReceiver receiver = (BillingReceiver) this.current;
            Context context2 = (Context) this.target;
            // Under the receiver's lock, the registered field stops a second registration. On API
            // level 33 and above, the flag value passed depends on receiver.exported; below that,
            // the receiver is tied to a sender permission.
            synchronized (receiver) {
                if (!receiver.registered) {
                    if (Build.VERSION.SDK_INT >= 33) {
                        DurationUtils.registerReceiver(context2, receiver, intentFilter, true != receiver.exported ? 4 : 2);
                    } else {
                        context2.registerReceiver(receiver, intentFilter, "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null);
                    }
                    receiver.registered = true;
                }
            }
            return;
        }
        ((BillingReceiver) this.current).register((Context) this.target, intentFilter);
    }

    /**
     * Only the stream this allocation holds may be finished. A null or different stream raises
     * IllegalStateException before deallocate clears the stream slot.
     */
    public void streamFinished(ExchangeStream stream) {
        synchronized ((SocketPool) this.owner) {
            if (stream == null || stream != this.active) {
                throw new IllegalStateException("expected " + (ExchangeStream) this.active + " but was " + stream);
            }
        }
        deallocate(false, false, true);
    }

    /**
     * Looks up the client entry by key in the manager's clients; if no entry is found, the failure
     * is dropped.
     */
    public void notifyConnectionFailed(ConnectionResult connectionResult) {
        ApiClientEntry entry = (ApiClientEntry) ((ApiManager) this.active).clients.get((ApiKey) this.owner);
        if (entry != null) {
            entry.handleConnectionFailure(connectionResult);
        }
    }

    @Override // unnamed.ConnectionFailedListener
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Handling is posted to the manager's handler rather than run on the calling thread.
        ApiManager googleApiManager = (ApiManager) this.active;
        googleApiManager.handler.post(new DrawRunnable(8, this, connectionResult));
    }

    @Override
    public String toString() {
        // Only the connection role describes itself, using its address.
        switch (this.kind) {
            case 1:
                return ((ServerAddress) this.target).toString();
            default:
                return super.toString();
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown unchanged. The return type
        // lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
