package unnamed;
import io.reactivex.FlowableSubscriber;

/**
 * A subscriber that can also be offered a single value through tryOnNext, which returns a boolean.
 */
public interface OnNextFilter extends FlowableSubscriber {
    boolean tryOnNext(Object value);
}
