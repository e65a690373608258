/*
 * Base channel whose superclass constructor gets 0 and null, with DEFAULT_CAPACITY fixed at 0.
 */
package unnamed;

public abstract class AbstractBufferedChannel extends kotlinx.coroutines.channels.a implements ChannelContract {
    public static final int DEFAULT_CAPACITY;

    static {
        DEFAULT_CAPACITY = 0;
    }

    protected AbstractBufferedChannel() {
        super(0, null);
    }
}
