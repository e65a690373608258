package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset

/**
 * Animates only the placement of the item; fade in and fade out are disabled.
 */
public fun LazyStaggeredGridItemScope.animateItem(
    modifier: Modifier,
    placementSpec: FiniteAnimationSpec<IntOffset>?
): Modifier {
    // Null fade specs switch off fade in and fade out, so only placementSpec can animate; a null
    // placementSpec switches placement off as well.
    return modifier.animateItem(null, placementSpec, null)
}

/**
 * Extension to provide default parameter values.
 * The default springs use a stiffness of 400f.
 */
public fun LazyStaggeredGridItemScope.animateItemWithDefaults(
    modifier: Modifier,
    fadeInSpec: FiniteAnimationSpec<Float>? = spring(stiffness = 400f),
    placementSpec: FiniteAnimationSpec<IntOffset>? = spring(stiffness = 400f, visibilityThreshold = IntOffset.VisibilityThreshold),
    fadeOutSpec: FiniteAnimationSpec<Float>? = spring(stiffness = 400f)
): Modifier {
    // Any spec passed as null switches off that part of the animation; with the defaults all three
    // parts animate with the same 400f stiffness.
    return modifier.animateItem(fadeInSpec, placementSpec, fadeOutSpec)
}

/**
 * Extension to provide a default parameter value.
 * The default spring uses a stiffness of 400f.
 */
@OptIn(ExperimentalFoundationApi::class)
public fun LazyStaggeredGridItemScope.animateItemPlacementWithDefaults(
    modifier: Modifier,
    placementSpec: FiniteAnimationSpec<IntOffset> = spring(stiffness = 400f, visibilityThreshold = IntOffset.VisibilityThreshold)
): Modifier {
    // placementSpec is non-null here, so placement always animates.
    return modifier.animateItemPlacement(placementSpec)
}
