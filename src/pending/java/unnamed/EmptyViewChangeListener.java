package unnamed;

/** Told each time a list's empty view is shown (true) or hidden (false). */
public interface EmptyViewChangeListener {
    void onEmptyViewChanged(boolean shown);
}
