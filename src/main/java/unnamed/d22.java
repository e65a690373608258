package unnamed;

/** Kotlin's null and equality checks ({@link Intrinsics}) under its obfuscated name. */
public final class d22 extends Intrinsics {
    private d22() {
    }
}
