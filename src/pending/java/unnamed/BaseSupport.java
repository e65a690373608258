package unnamed;

/**
 * Adds no members; subclasses implement everything DisposableLink requires.
 */
public abstract class BaseSupport implements DisposableLink {
}
