/*
 * Marker interface extending ReactiveSource and declaring no members of its own.
 */
package unnamed;

public interface ReactiveResultSource extends ReactiveSource {
}
