package unnamed;

/** Kotlin's null and equality checks ({@link Intrinsics}) under another name. */
public final class ConfigFlag extends Intrinsics {
    private ConfigFlag() {
    }
}
