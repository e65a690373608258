package unnamed;

/**
 * A list that can show the contents of a folder and step back out of it.
 */
public interface FolderNavigation extends BackPressListener {
    /** Goes to the parent folder; false when already at the top. */
    boolean navigateUpFolder();

    /** Back inside a folder goes to its parent folder; at the top it is left to the host. */
    @Override
    default boolean handleBackPress() {
        return navigateUpFolder();
    }
}
