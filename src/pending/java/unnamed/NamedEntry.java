/*
 * Immutable triple of a name, its parameter descriptor and its handler, stored as passed without
 * checks.
 */
package unnamed;

public final class NamedEntry {
    public final String name;
    public final AbstractParamSpec descriptor;
    public final EntryHandler handler;

    public NamedEntry(String str, AbstractParamSpec abstractParamSpec, EntryHandler entryHandler) {
        this.name = str;
        this.descriptor = abstractParamSpec;
        this.handler = entryHandler;
    }
}
