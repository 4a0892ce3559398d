/*
 * Six rounded-corner sizes in ascending order, from 2 dp to 24 dp, form the Bepo shape set, with a
 * shared default instance.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.dp

@Immutable
data class BepoShapes(
    val extraExtraSmall: RoundedCornerShape = RoundedCornerShape(2.dp),
    val extraSmall: RoundedCornerShape = RoundedCornerShape(4.dp),
    val small: RoundedCornerShape = RoundedCornerShape(8.dp),
    val medium: RoundedCornerShape = RoundedCornerShape(12.dp),
    val large: RoundedCornerShape = RoundedCornerShape(16.dp),
    val extraLarge: RoundedCornerShape = RoundedCornerShape(24.dp),
) {

    /**
     * Built with Material's default Shapes rather than from the corner sizes above; BepoTheme
     * passes it to MaterialTheme.
     */
    val material = Shapes()

    companion object {
        // All-defaults instance that LocalBepoShapes and BepoTheme fall back to.
        val default = BepoShapes()
    }
}
