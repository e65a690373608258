/*
 * Flow that can produce a buffered version from a context chain, an int and an overflow policy.
 */
package unnamed;
import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.channels.BufferOverflow;

public interface BufferedChannelFactory extends Flow {
    Flow buffer(ContextChain contextChain, int i, BufferOverflow bufferOverflow);
}
