/*
 * Abstract base joining BinderBase with TaskServiceInterface; NO_FLAGS is zero.
 */
package unnamed;

public abstract class CommonTaskBase extends BinderBase implements TaskServiceInterface {
    public static final int NO_FLAGS = 0;
}
