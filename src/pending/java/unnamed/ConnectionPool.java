/*
 * Finds a connection in a group that can take another call for the given address, and records the
 * user on it. A plain connection allows one call. An HTTP/2 connection allows the peer's
 * advertised value, or no limit. The first connection under its limit that matches the route
 * address and still accepts new calls gets a weak reference to the user and is returned; otherwise
 * the result is null.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.logging.Logger;

public final class ConnectionPool
{
	public static final Logger logger = Logger.getLogger (ConnectionRegistry.class.getName ());

	public static ConnectionPool instance;

	public PooledConnection findConnection (final ConnectionGroup group, final Address address, final ConnectionUser user) {
		final Iterator iterator = group.connections.iterator();
		while (iterator.hasNext()) {
			final PooledConnection connection = (PooledConnection) iterator.next();
			final int size = connection.calls.size();
			final Http2Link link = connection.http2Connection;
			int limit;
			if (link != null) {
				// limit taken from the peer's settings when it has been sent
				synchronized (link) {
					final PeerSettings settings = link.peerSettings;
					final int flags = settings.setFlags;
					// Bit 0x10 is bit 4, matching index 4 in the values array; a peer that sent
					// 100 there lets the connection hold up to 100 calls.
					if ((flags & 0x10) != 0x0) {
						limit = ((int[])settings.values)[4];
					}
					else {
						limit = Integer.MAX_VALUE;
					}
				}
			}
			else {
				limit = 1;
			}
			if (size < limit) {
				if (address.equals(connection.route.address) && !connection.noNewCalls) {
					user.getClass();
					// A weak reference lets the connection track the user without keeping it
					// reachable.
					connection.calls.add(new WeakReference(user));
					return connection;
				}
			}
		}
		return null;
	}
}
