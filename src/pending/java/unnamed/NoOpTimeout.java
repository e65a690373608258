/*
 * Overrides d, f and g of mj4 so they ignore their arguments: d and g return this unchanged, f
 * does nothing, and g still rejects a null unit.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.concurrent.TimeUnit;

public final class NoOpTimeout extends mj4 {
    @Override
    public final mj4 d(long value) {
        return this;
    }

    @Override
    public final void f() {
    }

    @Override
    public final mj4 g(long timeout, TimeUnit unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        return this;
    }
}
