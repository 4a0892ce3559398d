/*
 * Extensions on LazyGridItemScope that apply animateItem or animateItemPlacement to a given
 * modifier. The two functions taking defaultsMask and marker emulate default arguments: each set
 * bit swaps the matching caller spec for a spring at Spring.StiffnessMediumLow, and the caller's
 * value for that slot is ignored. Placement springs also get IntOffset.VisibilityThreshold.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset

// Placement-only animation expressed through animateItem without fade specs.
@OptIn(ExperimentalFoundationApi::class)
fun LazyGridItemScope.animateItemPlacementCompat(
    modifier: Modifier,
    spec: FiniteAnimationSpec<IntOffset>,
): Modifier {
    // With null fade-in and fade-out specs, animateItem runs no fade, so only position changes
    // animate.
    return modifier.animateItem(null, spec, null)
}

// Bits of defaultsMask select which specs fall back to their default springs.
@OptIn(ExperimentalFoundationApi::class)
fun LazyGridItemScope.animateItemWithDefaults(
    modifier: Modifier,
    fadeInSpec: FiniteAnimationSpec<Float>?,
    placementSpec: FiniteAnimationSpec<IntOffset>?,
    fadeOutSpec: FiniteAnimationSpec<Float>?,
    defaultsMask: Int,
    marker: Any?,
): Modifier {
    // Only a null marker is accepted; any other value throws before the modifier is touched.
    if (marker != null) {
        throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: animateItem")
    }
    // Example: defaultsMask 5 sets bits 1 and 4, so fade-in and fade-out use the default springs
    // while placementSpec comes from the caller; mask 0 uses all three caller specs.
    return modifier.animateItem(
        if ((defaultsMask and 1) != 0) spring(stiffness = Spring.StiffnessMediumLow) else fadeInSpec,
        if ((defaultsMask and 2) != 0) spring(
            stiffness = Spring.StiffnessMediumLow,
            visibilityThreshold = IntOffset.VisibilityThreshold,
        ) else placementSpec,
        if ((defaultsMask and 4) != 0) spring(stiffness = Spring.StiffnessMediumLow) else fadeOutSpec,
    )
}

// Bit 0 of defaultsMask selects the default placement spring.
@OptIn(ExperimentalFoundationApi::class)
fun LazyGridItemScope.animateItemPlacementWithDefaults(
    modifier: Modifier,
    spec: FiniteAnimationSpec<IntOffset>,
    defaultsMask: Int,
    marker: Any?,
): Modifier {
    if (marker != null) {
        throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: animateItemPlacement")
    }
    // Example: mask 1 discards spec and uses the default spring; mask 0 passes spec through
    // unchanged.
    return modifier.animateItemPlacement(
        if ((defaultsMask and 1) != 0) spring(
            stiffness = Spring.StiffnessMediumLow,
            visibilityThreshold = IntOffset.VisibilityThreshold,
        ) else spec
    )
}
