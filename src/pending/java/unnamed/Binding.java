/*
 * Pairs a tag with its owner and an optional, mutable callback, and shares one Defaults instance
 * fetched when the class loads.
 */
package unnamed;

public final class Binding {
    public final String tag;
    public final Owner owner;
    public Callback callback;

    public static final Defaults defaultInstance = Defaults.getInstance();

    public Binding(Owner owner, String tag) {
        this.tag   = tag;
        this.owner = owner;
    }
}
