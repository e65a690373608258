package unnamed;

/** A module of the object graph ({@link AppServiceLocator}): the analytics bindings. */
public final class FactoryModule {
    public final int kind;
    public final int variant;

    public FactoryModule(int kind, int variant) {
        this.kind = kind;
        this.variant = variant;
    }
}
