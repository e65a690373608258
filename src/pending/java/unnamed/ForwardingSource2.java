/*
 * Source with two modes, picked by kind. Kind 0 wraps another ForwardingSource2 and runs each read
 * and close between enter and exit of an AsyncIoTimeout, so an overrun becomes a timeout
 * exception. Other kinds consult an IoTimeout, then read bytes from an InputStream straight into
 * the sink's tail segment, and they close the stream directly. timeout and toString follow the
 * same split.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class ForwardingSource2 implements ReadableSource {
   // 0 guards another source with an async timeout, anything else reads from an InputStream
   public final int kind;
   /**
    * Kind 0: the AsyncIoTimeout; other kinds: the InputStream that is read and closed.
    */
   public final Object readable$delegate;
   /**
    * Kind 0: the wrapped ForwardingSource2; other kinds: the IoTimeout consulted before each read.
    */
   public final Object timeout$delegate;

   /**
    * Nothing checks that the delegates match kind; a mismatch shows up as a ClassCastException on
    * first use.
    */
   public ForwardingSource2(int kind, Object readableDelegate, Object timeoutDelegate) {
      this.kind = kind;
      this.readable$delegate = readableDelegate;
      this.timeout$delegate = timeoutDelegate;
   }

   @Override
   public final void close() {
      try {
         switch (this.kind) {
            case 0:
               {
                  ForwardingSource2 delegate = (ForwardingSource2) this.timeout$delegate;
                  AsyncIoTimeout timeout = (AsyncIoTimeout) this.readable$delegate;
                  // The clock starts before the delegate call, and exit is reached whether the
                  // delegate returns or throws.
                  timeout.enter();
                  try {
                     try {
                        if (false) {
                           throw (IOException) null;
                        }
                        delegate.close();
                     } catch (IOException e) {
                        // An IOException raised after the deadline is replaced by the timeout
                        // exception built from it; one raised before the deadline is rethrown as
                        // is.
                        throw timeout.exit() ? timeout.newTimeoutException(e) : e;
                     }
                  } catch (Throwable e) {
                     timeout.exit();
                     throw e;
                  }
                  // A close that completed but ran past the deadline still fails with a timeout
                  // exception.
                  if (timeout.exit()) {
                     throw timeout.newTimeoutException(null);
                  }
                  return;
               }
            default:
               ((InputStream) this.readable$delegate).close();
               return;
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   @Override
   public final long read(BufferSink sink, long byteCount) {
      try {
         switch (this.kind) {
            case 0:
               {
                  RuntimeChecks.checkNotNullParameter(sink, "sink");
                  ForwardingSource2 delegate = (ForwardingSource2) this.timeout$delegate;
                  AsyncIoTimeout timeout = (AsyncIoTimeout) this.readable$delegate;
                  timeout.enter();
                  long read;
                  try {
                     try {
                        if (false) {
                           throw (IOException) null;
                        }
                        read = delegate.read(sink, byteCount);
                     } catch (IOException e) {
                        throw timeout.exit() ? timeout.newTimeoutException(e) : e;
                     }
                  } catch (Throwable e) {
                     timeout.exit();
                     throw e;
                  }
                  // Reads follow the same rule: the bytes are already in sink, yet an overrun
                  // still throws.
                  if (timeout.exit()) {
                     throw timeout.newTimeoutException(null);
                  }
                  return read;
               }
            default:
               {
                  RuntimeChecks.checkNotNullParameter(sink, "sink");
                  long result = 0L;
                  // A zero byteCount returns 0 without touching the stream or the timeout; a
                  // negative one is rejected.
                  if (byteCount != 0L) {
                     if (byteCount < 0L) {
                        String message = StringConcat.prefixed(byteCount, "byteCount < 0: ");
                        throw new IllegalArgumentException(message.toString());
                     }
                     try {
                        ((IoTimeout) this.timeout$delegate).throwIfReached();
                        BufferSegment tail = sink.writableSegment(1);
                        // Caps the read at the room left in the 8192-byte segment: limit 8000 and
                        // byteCount 500 give 192.
                        int maxToCopy = (int) Math.min(byteCount, 8192 - tail.limit);
                        int read = ((InputStream) this.readable$delegate).read(tail.data, tail.limit, maxToCopy);
                        if (read == -1) {
                           // At end of stream, a tail that holds no bytes is popped and recycled
                           // so the sink keeps no empty segment; the result is -1.
                           if (tail.pos == tail.limit) {
                              sink.head = tail.pop();
                              SegmentRecycler.recycle(tail);
                           }
                           result = -1L;
                        } else {
                           // The segment limit and the sink size grow by the same count, so they
                           // stay consistent.
                           tail.limit += read;
                           long size = sink.size;
                           result = read;
                           sink.size = size + result;
                        }
                     } catch (AssertionError e) {
                        // An AssertionError that isGetsocknameError accepts is rethrown as an
                        // IOException; any other AssertionError propagates unchanged.
                        if (RuntimeChecks.isGetsocknameError(e)) {
                           throw new IOException(e);
                        }
                        throw e;
                     }
                  }
                  return result;
               }
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   @Override
   public final IoTimeout timeout() {
      // Returns whichever timeout governs this mode.
      switch (this.kind) {
         case 0:
            return (AsyncIoTimeout) this.readable$delegate;
         default:
            return (IoTimeout) this.timeout$delegate;
      }
   }

   @Override
   public final String toString() {
      switch (this.kind) {
         case 0:
            return "AsyncTimeout.source(" + (ForwardingSource2) this.timeout$delegate + ")";
         default:
            return "source(" + (InputStream) this.readable$delegate + ")";
      }
   }

   /**
    * Throws thrown unchanged and bypasses checked-exception declarations through an unchecked
    * cast.
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
