package unnamed;

/**
 * Kotlin's {@code kotlin.Function}, the type every function type extends, under the name the
 * function interfaces of this package extend.
 */
public interface Function3Base<R> extends kotlin.Function<R> {
}
