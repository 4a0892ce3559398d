/*
 * Static entry points for the staggered-grid item animation modifiers. Each one runs its call
 * inside the given LazyStaggeredGridItemScope, because animateItem and animateItemPlacement are
 * members of that scope. The WithDefaults variants take a bitmask of omitted arguments: each set
 * bit swaps the matching spec for a spring with stiffness 400. They reject a non-null marker.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset

object LazyStaggeredGridAnimations {
  /**
   * Placement-only animation: calls [LazyStaggeredGridItemScope.animateItem] without fade specs.
   */
  @JvmStatic
  fun animateItemPlacement(
    scope: LazyStaggeredGridItemScope,
    modifier: Modifier,
    placementSpec: FiniteAnimationSpec<IntOffset>?,
  ): Modifier {
    return with(scope) {
      // Null fade specs turn off fade-in and fade-out, so only placement is animated.
      modifier.animateItem(null, placementSpec, null)
    }
  }

  /**
   * Calls [LazyStaggeredGridItemScope.animateItem]; each spec whose bit is set in [defaultMask]
   * is replaced by a spring with stiffness 400.
   */
  @JvmStatic
  fun animateItemWithDefaults(
    scope: LazyStaggeredGridItemScope,
    modifier: Modifier,
    fadeInSpec: FiniteAnimationSpec<Float>?,
    placementSpec: FiniteAnimationSpec<IntOffset>?,
    fadeOutSpec: FiniteAnimationSpec<Float>?,
    defaultMask: Int,
    superMarker: Any?,
  ): Modifier {
    // The check runs before any spec is built, so a non-null marker always throws.
    if (superMarker != null) {
      throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: animateItem")
    }
    return with(scope) {
      // Bits 1, 2 and 4 stand for fade-in, placement and fade-out. A mask of 5 replaces both fades
      // with springs and keeps the given placementSpec. The placement spring uses the IntOffset
      // visibility threshold, because its values are pixel offsets.
      modifier.animateItem(
        if ((defaultMask and 1) != 0) spring(stiffness = 400f) else fadeInSpec,
        if ((defaultMask and 2) != 0) spring(stiffness = 400f, visibilityThreshold = IntOffset.VisibilityThreshold) else placementSpec,
        if ((defaultMask and 4) != 0) spring(stiffness = 400f) else fadeOutSpec,
      )
    }
  }

  /**
   * Calls [LazyStaggeredGridItemScope.animateItemPlacement]; the spec is replaced by a spring
   * with stiffness 400 when bit 1 of [defaultMask] is set.
   */
  @OptIn(ExperimentalFoundationApi::class)
  @JvmStatic
  fun animateItemPlacementWithDefaults(
    scope: LazyStaggeredGridItemScope,
    modifier: Modifier,
    placementSpec: FiniteAnimationSpec<IntOffset>?,
    defaultMask: Int,
    superMarker: Any?,
  ): Modifier {
    if (superMarker != null) {
      throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: animateItemPlacement")
    }
    return with(scope) {
      modifier.animateItemPlacement(
        if ((defaultMask and 1) != 0) spring(stiffness = 400f, visibilityThreshold = IntOffset.VisibilityThreshold) else placementSpec!!
      )
    }
  }
}
