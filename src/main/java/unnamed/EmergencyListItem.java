package unnamed;

/**
 * A row of the emergency-access list, v5 or v6: the list shows both kinds together, ordered by
 * their sort keys (the row's EmergencySortingOrder prefix, then the other person's name).
 */
public interface EmergencyListItem {
    String getSortKey();
}
