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
        // Items appear in this fixed order, regardless of which values are present.
        Column {
            // List headers are joined with "; ", so two cc addresses show as "a; b"; a null list
            // passes null rather than an empty string.
            HeaderItem(labelResId = R.string.cc, value = message.cc?.joinToString("; "), colors = colors)
            HeaderItem(labelResId = R.string.bcc, value = message.bcc?.joinToString("; "), colors = colors)
            HeaderItem(
                labelResId = R.string.references,
                value = message.references?.joinToString("; "),
                colors = colors,
            )
            // In-Reply-To and Message-ID are single values and are passed through unjoined.
            HeaderItem(labelResId = R.string.in_reply_to, value = message.inReplyTo, colors = colors)
            HeaderItem(labelResId = R.string.message_id, value = message.messageId, colors = colors)
        }
    }
}
