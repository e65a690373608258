package unnamed;

/**
 * RxJava 2's Function (apply a step to a stream's value) under the name the step classes use, so
 * that flatMap/map take them. (The two `new ItemClickListener(fragment)` sites mean a click
 * listener, a different thing.)
 */
public interface ItemClickListener extends io.reactivex.functions.Function<Object, Object> {
}
