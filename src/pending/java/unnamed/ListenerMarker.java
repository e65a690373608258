/*
 * Interface that adds nothing to ConfigListener and serves as a distinct subtype of it.
 */
package unnamed;

public interface ListenerMarker extends ConfigListener {
}
