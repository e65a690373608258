package unnamed;

/** The hash step of a string property in a data class's hashCode: (hash + string's hash) * multiplier. */
public final class HashCodeHelper {
    private HashCodeHelper() {
    }

    public static int combine(int hash, int multiplier, String value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
