package unnamed;

/** A module of the object graph ({@link AppServiceLocator}): the v6 database bindings. */
public final class DefaultsModule {
}
