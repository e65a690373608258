/*
 * Spacing helpers that ignore the given arrangement and always return zero dp; defaultSpacing just
 * delegates to zeroSpacing.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.Dp;

public abstract class ArrangementSpacing {
    /**
     * The float returned is the raw value of a Dp, here 0.
     */
    public static float zeroSpacing(Arrangement.Horizontal horizontal) {
        return Dp.constructor_impl(0);
    }

    public static float defaultSpacing(Arrangement.Horizontal horizontal) {
        return zeroSpacing(horizontal);
    }
}
