/*
 * Implements a composable function type that takes an AnimatedVisibilityScope, so an instance can
 * be passed where such a content lambda is expected. It stacks one labeled row per header, in a
 * fixed order, using the supplied colors.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.preview

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailMessageData

// Animated section listing the additional message headers.
internal class HeadersContent(val message: EmailMessageData, val colors: EmailMessagePreviewColors) :
    @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        Column {
            // List-valued headers are joined with "; ", so cc [a, b] becomes "a; b"; a null list
            // passes null text to HeaderItem.
            HeaderItem(labelRes = R.string.cc, text = message.cc?.joinToString("; "), colors = colors)
            HeaderItem(labelRes = R.string.bcc, text = message.bcc?.joinToString("; "), colors = colors)
            HeaderItem(
                labelRes = R.string.references,
                text = message.references?.joinToString("; "),
                colors = colors,
            )
            // Single-valued headers are passed through unchanged.
            HeaderItem(labelRes = R.string.in_reply_to, text = message.inReplyTo, colors = colors)
            HeaderItem(labelRes = R.string.message_id, text = message.messageId, colors = colors)
        }
    }
}
