package unnamed;

/** A module of the object graph ({@link AppServiceLocator}): the event bus bindings. */
public final class BindingModule {
    public final int kind;

    public BindingModule(int kind) {
        this.kind = kind;
    }
}
