/*
 * Tests whether a transition segment goes from a given initial state to a given target, comparing
 * each with equals.
 */
package unnamed

import androidx.compose.animation.core.Transition

fun Transition.Segment<*>.matchesInitialAndTarget(initial: Any?, target: Any?): Boolean =
  initial == this.initialState && target == this.targetState

fun Transition.Segment<*>.matchesSegmentStates(initial: Any?, target: Any?): Boolean =
  matchesInitialAndTarget(initial, target)
