package unnamed;

/**
 * Marks the activity that hosts the main drawer and panes, so fragments can reach its toolbar.
 */
public interface MainHost {
}
