/*
 * Static helpers that return zero Dp spacing for any vertical arrangement and ignore the argument;
 * defaultSpacing just calls zeroSpacing.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.Dp;

public abstract class VerticalArrangements {
   public static float zeroSpacing(Arrangement.Vertical vertical) {
      return Dp.constructor_impl(0);
   }

   public static float defaultSpacing(Arrangement.Vertical vertical) {
      return zeroSpacing(vertical);
   }
}
