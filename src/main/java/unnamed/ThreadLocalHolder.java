/*
 * Holds one raw, untyped ThreadLocal, created with each holder instance.
 */
package unnamed;

public final class ThreadLocalHolder {
    public final ThreadLocal threadLocal = new ThreadLocal();
}
