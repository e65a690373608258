package unnamed;

/** One step of a generated hashCode: adds the string's hash, then multiplies for the next field. */
public final class StringHashes {
    private StringHashes() {
    }

    public static int combine(int hash, int multiplier, String value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
