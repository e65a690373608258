/*
 * A handler built with base argument 2 that holds sent and error counters starting at zero.
 */
package unnamed;

public final class CountingHandler extends HandlerBase {
    public int sentCount = 0;
    public int errorCount = 0;

    public CountingHandler() {
        super(2);
    }
}
