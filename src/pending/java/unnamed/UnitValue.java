package unnamed;

import kotlin.Unit;

/**
 * Kotlin's Unit under the name its callers use.
 */
public final class UnitValue {
    /** Unit.INSTANCE. */
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
