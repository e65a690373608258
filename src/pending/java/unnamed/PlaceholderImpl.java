package unnamed;

/**
 * Empty implementation of Placeholder with no state or behavior.
 */
public final class PlaceholderImpl implements Placeholder {}
