package unnamed;

/**
 * Gives access to a Throwable held by the implementing object.
 */
public interface ThrowableProvider {
    Throwable getThrowable();
}
