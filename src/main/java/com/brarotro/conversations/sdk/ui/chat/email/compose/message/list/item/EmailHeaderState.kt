/*
 * Immutable header data for one email, where every field defaults to null except
 * isContentExpanded, which starts true, so an empty header can be built.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item

import androidx.compose.runtime.Immutable
import java.time.OffsetDateTime

@Immutable
data class EmailHeaderState(
    val sender: String? = null,
    val senderName: String? = null,
    val subject: String? = null,
    val createdAt: OffsetDateTime? = null,
    val to: Set<String>? = null,
    val cc: Set<String>? = null,
    val bcc: Set<String>? = null,
    val isContentExpanded: Boolean = true,
)
