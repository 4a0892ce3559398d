package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator

internal class MacroTagsLambda(private val owner: MacrosManagerImpl, private val fromId: Long, private val toId: Long, private val conversationToken: String) {
  /**
   * Fetches macro tags for the fromId..toId range through the macro service; the cast fails if the
   * communicator is not an ApiCommunicator.
   */
  suspend operator fun invoke() = (owner.communicator as ApiCommunicator).macroService.getMacrosTags(fromId, toId, conversationToken)
}
