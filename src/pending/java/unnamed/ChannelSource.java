/*
 * Closeable channel with drain and a boolean-returning tryEnqueue for ChannelPacket values.
 */
package unnamed;

import java.io.Closeable;

public interface ChannelSource extends Closeable {

    void drain();

    boolean tryEnqueue(ChannelPacket packet);
}
