/*
 * Color palette for email items: borders per inbound, outbound or draft; backgrounds per normal,
 * new or draft.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item

import androidx.compose.ui.graphics.Color

data class EmailColors(
    val borderInbound: Color,
    val borderOutbound: Color,
    val borderDraft: Color,
    val background: Color,
    val backgroundNew: Color,
    val backgroundDraft: Color,
    val text: Color,
    val icons: Color,
    val error: Color,
)
