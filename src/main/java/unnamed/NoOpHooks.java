/*
 * Two static methods that take nothing, return nothing and do nothing.
 */
package unnamed;

public abstract class NoOpHooks {
    public static void noOpFirst() {
    }

    public static void noOpSecond() {
    }
}
