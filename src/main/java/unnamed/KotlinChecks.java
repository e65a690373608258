package unnamed;

/** Kotlin's null and equality checks ({@link Intrinsics}) under another name. */
public final class KotlinChecks extends Intrinsics {
    private KotlinChecks() {
    }
}
