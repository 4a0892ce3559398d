/*
 * Contract for looking up which voice client type an outgoing call uses for a conversation id, or
 * null.
 */
package com.brarotro.conversations.app.usecase.call

import com.brarotro.conversations.sdk.models.contacts.VoiceClientType

interface GetOutgoingCallClientType {
  suspend operator fun invoke(conversationId: String): VoiceClientType?
}
