package unnamed;

/** A module of the object graph ({@link AppServiceLocator}): the v6 crypto bindings. */
public final class FlagModule {
    public final int kind;
    public final boolean enabled;

    public FlagModule(int kind, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
    }
}
