package unnamed;

/**
 * A v6 share-centre row, through the current user's own membership of its container (whose
 * permission picks the menu and whose status a delete changes).
 */
public interface EmergencyRecipient {
    Member getMember();

    /** The shared container's name, as the row's menu shows it. */
    String getContainerName();
}
