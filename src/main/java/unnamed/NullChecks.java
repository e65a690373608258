package unnamed;

/** Kotlin's null and equality checks ({@link Intrinsics}) under another name. */
public final class NullChecks extends Intrinsics {
    private NullChecks() {
    }
}
