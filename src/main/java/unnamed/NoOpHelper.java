/*
 * Offers one static method that does nothing when called and keeps no state.
 */
package unnamed;

public abstract class NoOpHelper {
    public static void noOp() {

    }
}
