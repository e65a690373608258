package unnamed;

/** A module of the object graph ({@link AppServiceLocator}): the API clients and the app services bindings. */
public final class ServiceModule {
    public final int kind;

    public ServiceModule(int kind) {
        this.kind = kind;
    }
}
