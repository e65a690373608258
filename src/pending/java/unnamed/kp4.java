package unnamed;

/** Kotlin's Unit under its shortened name: what a Room task or a lambda with no result returns. */
public final class kp4 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private kp4() {
    }
}
