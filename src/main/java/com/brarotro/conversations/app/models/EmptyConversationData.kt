/*
 * Parcelable set of sender, recipient and message channel; none may be null, so all three must be
 * known when it is created.
 */
package com.brarotro.conversations.app.models

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import kotlinx.parcelize.Parcelize

@Parcelize
data class EmptyConversationData(val from: String,
                                 val to: String,
                                 val channel: MessageChannel) : Parcelable
