/*
 * Background task whose int type picks what it does with its owner object. Type 0 maintains a disk
 * cache, type 1 sends a ping on an HTTP/2 connection, type 2 runs one cleanup pass over a
 * connection pool, and any other type invokes an action. runOnce returns a delay in nanoseconds
 * for the next run, or -1. The two constructors differ only in the order of their arguments.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class CleanupTask extends TaskBase {

  public final int taskType;
  public final Object owner;

  public CleanupTask(String name, Object owner, int taskType) {
    super(name, true);
    this.taskType = taskType;
    this.owner = owner;
  }

  public CleanupTask(Object owner, String name, int taskType) {
    super(name, true);
    this.taskType = taskType;
    this.owner = owner;
  }

  /**
   * Counts in-use and idle connections and picks the connection that has been idle longest.
   * Example: with a keep-alive of 300 s, a longest idle time of 120 s and two idle connections,
   * nothing is evicted and the method returns 180 s in nanoseconds; with no connections at all it
   * returns -1.
   */
  private long cleanupConnections() {
    RealConnectionPool pool = (RealConnectionPool) owner;
    long now = System.nanoTime();
    long longestIdleDurationNs = Long.MIN_VALUE;
    okhttp3.internal.connection.a longestIdleConnection = null;
    int idleConnectionCount = 0;
    int inUseConnectionCount = 0;

    for (okhttp3.internal.connection.a connection : (ConcurrentLinkedQueue<okhttp3.internal.connection.a>) pool.connections) {
      CommonUtils.checkNotNullExpressionValue(connection, "connection");
      synchronized(connection) {
        int numCalls = pool.pruneAndGetAllocationCount(connection, now);
        if (numCalls > 0) {
          inUseConnectionCount++;
        } else {
          idleConnectionCount++;
          long idleDurationNs = now - connection.q;
          if (idleDurationNs > longestIdleDurationNs) {
            longestIdleDurationNs = idleDurationNs;
            longestIdleConnection = connection;
          }
        }
      }
    }
    long timeoutDurationNs = pool.keepAliveDurationNs;
    // More than five idle connections force an eviction even before the keep-alive time has
    // passed.
    if (longestIdleDurationNs >= timeoutDurationNs || idleConnectionCount > 5) {
      CommonUtils.checkNotNull(longestIdleConnection);


      synchronized(longestIdleConnection) {
        // The idle state is checked again under the connection's lock. If the connection gained a
        // call, or its idle start time changed since the scan, nothing is evicted and a delay of 0
        // is returned.
        if (!longestIdleConnection.p.isEmpty()) {
          return 0L;
        } else if (longestIdleConnection.q + longestIdleDurationNs != now) {
          return 0L;
        }
        longestIdleConnection.j = true;
        ((ConcurrentLinkedQueue) pool.connections).remove(longestIdleConnection);
      }

      Socket socket = longestIdleConnection.d;
      CommonUtils.checkNotNull(socket);
      Util.closeQuietly(socket);
      // Once the pool is empty, all tasks of its task runner are cancelled.
      if (((ConcurrentLinkedQueue) pool.connections).isEmpty()) {
        ((TaskRunnerBackend) pool.taskRunner).cancelAll();
      }

      return 0L;
    } else {
      if (idleConnectionCount > 0) {
          return timeoutDurationNs - longestIdleDurationNs;
      } else if (inUseConnectionCount > 0) {
          return timeoutDurationNs;
      } else{
        return -1L;
      }
    }
  }

  @Override
  public final long runOnce() {
    switch (this.taskType) {
      case 0:
        okhttp3.internal.cache.b cache = (okhttp3.internal.cache.b) this.owner;
        synchronized(cache) {
          // The cache work runs only when flag p is set and flag q is not.
          if (!cache.p || cache.q) {
            return -1L;
          }
          try {
            cache.D();
          } catch (IOException e) {
            cache.r = true;
          }

          try {
            if (cache.p()) {
              cache.A();
              cache.j = 0;
            }
          } catch (IOException e) {
            // If A fails, s is set and g is replaced with a buffered fault-hiding sink.
            cache.s = true;
            cache.g = CommonUtils.bufferSink(new FaultHidingSink());
          }

          return -1L;
        }
      case 1:
        Http2Connection connection = (Http2Connection) this.owner;

        try {
          connection.writer.ping(2, 0, false);
        } catch (IOException e) {
          connection.failConnection(e);
        }

        return -1L;
      case 2:
        return cleanupConnections();
      default:
        ((Action) this.owner).invoke();
        return -1L;
    }
  }
}
