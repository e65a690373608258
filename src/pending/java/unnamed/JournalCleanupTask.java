/*
 * Background task that writes the two stored ints through the connection's writer with a true
 * flag, and reports any IOException to the connection through fail. execute returns -1 whether or
 * not the write succeeds.
 */
package unnamed;

import java.io.IOException;

public final class JournalCleanupTask extends TaskBase {
    public final int first;
    public final int second;
    public final StreamConnection cache;

    public JournalCleanupTask(final String s, final StreamConnection cache, final int first, final int second) {
        super(s, true);
        this.cache = cache;
        this.first = first;
        this.second = second;
    }

    @Override
    public final long execute() {
        final int first = this.first;
        final int second = this.second;
        final StreamConnection cache = this.cache;
        cache.getClass();
        try {
            cache.writer.write(first, second, true);
        }
        catch (IOException ex) {
            cache.fail(ex);
        }
        return -1L;
    }
}
