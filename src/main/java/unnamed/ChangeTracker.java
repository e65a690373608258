package unnamed;

/**
 * An editor that knows whether what is on screen differs from what is saved.
 */
public interface ChangeTracker {
    boolean hasChanges();
}
