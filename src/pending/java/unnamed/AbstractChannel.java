package unnamed;

/**
 * Marker base for channel types that implement Flow. It declares nothing itself.
 */
public abstract class AbstractChannel implements Flow {
}
