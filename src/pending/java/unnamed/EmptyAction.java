package unnamed;
import io.reactivex.functions.Action;

/**
 * An action that does nothing, with a fixed name for logs.
 */
public final class EmptyAction implements Action {
    @Override
    public final void run() {
    }

    @Override
    public final String toString() {
        return "EmptyAction";
    }
}
