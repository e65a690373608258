package unnamed;

/**
 * A list that can show the contents of a folder and step back out of it.
 */
public interface FolderNavigation {
    /** Goes to the parent folder; false when already at the top. */
    boolean navigateUpFolder();
}
