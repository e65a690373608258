package unnamed;

/**
 * A state or province of an address or licence: the stored name and the text shown for it (the
 * same for a state typed or read back from an item).
 */
public final class State {
    public final String name;
    public final String text;

    public State(String name) {
        this(name, name);
    }

    public State(String name, String text) {
        this.name = name;
        this.text = text;
    }
}
