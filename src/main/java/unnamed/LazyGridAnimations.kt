package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset

// Placement animation only, without fade in or fade out.
fun LazyGridItemScope.animateItemWith(
    modifier: Modifier,
    spec: FiniteAnimationSpec<IntOffset>?
): Modifier {
    // Null fade specs turn off fade animations; a null spec also disables placement animation.
    return modifier.animateItem(null, spec, null)
}
