package unnamed;

/**
 * Told each time a list's empty view is shown (true) or hidden (false); the screens hide their
 * floating button while the empty view (with its own add button) shows.
 */
public interface EmptyViewChangeListener {
    void onFabVisibilityChanged(boolean emptyViewShown);
}
