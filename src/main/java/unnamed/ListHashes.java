package unnamed;

import java.util.List;

/** One step of a generated hashCode: adds the list's hash, then multiplies for the next field. */
public final class ListHashes {
    private ListHashes() {
    }

    public static int combine(List<?> list, int hash, int multiplier) {
        return (hash + (list == null ? 0 : list.hashCode())) * multiplier;
    }
}
