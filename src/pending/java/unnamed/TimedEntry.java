/*
 * Entry whose timestamp is converted from its time source to milliseconds on each call, and whose
 * provider is the one given at construction.
 */
package unnamed;

public final class TimedEntry extends BaseEntry {
    public final TimeSource source;
    public final EntryProvider provider;

    @Override
    public final long getTimestamp() {
        // Nothing is cached, so successive calls follow the source's current value.
        return TimeSources.toMillis(source);
    }

    @Override
    public final Provider getProvider() {
        return provider;
    }

    public TimedEntry(TimeSource source, EntryProvider provider) {
        this.source = source;
        this.provider = provider;
    }
}
