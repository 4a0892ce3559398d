/*
 * File-private byte limits for one attachment and for all attachments together.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared

private const val ATTACHMENT_FILE_SIZE_LIMIT_BYTES = 20_000_000L
private const val ALL_ATTACHMENT_SIZE_LIMIT_BYTES = 50_000_000L
