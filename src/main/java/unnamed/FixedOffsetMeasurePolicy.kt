/*
 * Measures the first child with the incoming constraints and places it offset pixels down, in a
 * box as large as those constraints allow.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class FixedOffsetMeasurePolicy(val offset: Int) : MeasurePolicy {
    override fun MeasureScope.measure(
        measures: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // An empty list throws here, and any further children are ignored.
        val placeable = measures[0].measure(constraints)

        return layout(constraints.maxWidth, constraints.maxHeight) {
            placeable.place(x = 0, y = offset)
        }
    }
}
