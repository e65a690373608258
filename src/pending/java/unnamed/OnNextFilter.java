package unnamed;

/**
 * A subscriber that can also be offered a single value through tryOnNext, which returns a boolean.
 */
public interface OnNextFilter extends ItemSubscriber {
    boolean tryOnNext(Object value);
}
