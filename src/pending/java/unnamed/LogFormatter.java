package unnamed;

import java.util.List;

/**
 * Steps that the Kotlin compiler outlines from data classes and log lines: the hash of a list
 * property, and a builder finished with a few more parts.
 */
public final class LogFormatter {
    private LogFormatter() {
    }

    /** (hash + the list's hash) * multiplier, as a data class's hashCode folds a list property in. */
    public static int hashList(List<?> list, int hash, int multiplier) {
        return (hash + (list == null ? 0 : list.hashCode())) * multiplier;
    }

    public static int combineHash(List<?> list, int hash, int multiplier) {
        return hashList(list, hash, multiplier);
    }

    public static String build(StringBuilder builder, Object first, Object second, Object third) {
        return builder.append(first).append(second).append(third).toString();
    }

    public static String appendPair(StringBuilder builder, Object first, Object separator, Object second) {
        return builder.append(first).append(separator).append(second).toString();
    }
}
