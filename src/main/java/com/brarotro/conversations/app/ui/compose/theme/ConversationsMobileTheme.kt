/*
 * Adds app-specific colours to the Bepo theme through a static composition local, which code reads
 * via ConversationsMobileTheme.colors. The theme function wraps content in BepoTheme and then
 * provides the colours, so content sees both. Code placed outside any ConversationsMobileTheme
 * still gets the default colours from the local's factory rather than failing.
 */
package com.brarotro.conversations.app.ui.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

/**
 * The app's own colours on top of the Bepo palette: the QR scanner draws its camera mask in
 * scannerBackground and its idle framing corners in scannerOnBackground.
 */
@Immutable
data class ConversationsMobileColors(
    val scannerBackground: Color,
    val scannerOnBackground: Color,
) {
    companion object {
        val default = ConversationsMobileColors(
            scannerBackground = Color.Black.copy(alpha = 0.48f),
            scannerOnBackground = Color.White,
        )
    }
}

/**
 * A static local suits values that rarely change: providing different colours recomposes the whole
 * provided subtree instead of only the places that read them.
 */
internal val LocalConversationsMobileColors = staticCompositionLocalOf { ConversationsMobileColors.default }

object ConversationsMobileTheme {
    /**
     * ReadOnlyComposable marks the getter as only reading composition state, so it can be called
     * from any composable without creating its own restart group.
     */
    val colors: ConversationsMobileColors
        @Composable
        @ReadOnlyComposable
        get() = LocalConversationsMobileColors.current
}

/**
 * The app's compose theme: the Bepo theme with the app colours provided to the content.
 */
@Composable
fun ConversationsMobileTheme(
    colors: ConversationsMobileColors = ConversationsMobileColors.default,
    content: @Composable () -> Unit,
) {
    BepoTheme {
        CompositionLocalProvider(LocalConversationsMobileColors provides colors) {
            content()
        }
    }
}
