/*
 * Gives a nullable Sender a display name: its label if not blank, otherwise its number, otherwise
 * null.
 */
@file:JvmName("ConversationSetupViewModelKt")

package com.brarotro.conversations.app.ui.conversations.handling.setup

import com.brarotro.conversations.sdk.models.contacts.Sender

public val Sender?.readableName: String?
    get() = this?.label?.takeIf { it.isNotBlank() } ?: this?.number
