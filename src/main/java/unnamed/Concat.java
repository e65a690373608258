package unnamed;

/** Starts a generated toString: the parts appended in order. */
public final class Concat {
    private Concat() {
    }

    public static StringBuilder build(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb;
    }
}
