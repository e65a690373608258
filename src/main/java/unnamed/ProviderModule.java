package unnamed;

/** A module of the object graph ({@link AppServiceLocator}): the preference stores bindings. */
public final class ProviderModule {
    public final int kind;

    public ProviderModule(int kind) {
        this.kind = kind;
    }
}
