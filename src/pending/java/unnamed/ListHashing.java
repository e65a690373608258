package unnamed;

import java.util.List;

/** The hash step of a list property in a data class's hashCode: (hash + list's hash) * multiplier. */
public final class ListHashing {
    private ListHashing() {
    }

    public static int hashList(List<?> list, int hash, int multiplier) {
        return (hash + (list == null ? 0 : list.hashCode())) * multiplier;
    }
}
