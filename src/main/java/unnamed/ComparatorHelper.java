package unnamed;

import java.util.Comparator;

/**
 * The orderings the screens' state collectors sort their rows with, the kind picking the body: 4
 * orders the emergency-access rows by their sort keys (a row without a key first); 9 orders the v6
 * notification rows newest first (a row without a date last).
 */
public final class ComparatorHelper implements Comparator<Object> {
    public final int kind;

    public ComparatorHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 9:
                java.util.Date firstCreated = ((NotificationItem) first).message.created;
                java.util.Date secondCreated = ((NotificationItem) second).message.created;
                if (firstCreated == null || secondCreated == null) {
                    return firstCreated == secondCreated ? 0 : firstCreated == null ? 1 : -1;
                }
                return secondCreated.compareTo(firstCreated);
            case 4:
            default:
                String firstKey = ((EmergencyListItem) first).getSortKey();
                String secondKey = ((EmergencyListItem) second).getSortKey();
                if (firstKey == null || secondKey == null) {
                    return firstKey == secondKey ? 0 : firstKey == null ? -1 : 1;
                }
                return firstKey.compareTo(secondKey);
        }
    }
}
