/*
 * Forwards limit, page and orderBy unchanged to the macro service's getMacrosTags, reached through
 * the owner's communicator cast to ApiCommunicator.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator

internal class MacroTagsLambda(private val owner: MacrosManagerImpl, private val limit: Long, private val page: Long, private val orderBy: String?) {
  suspend operator fun invoke() = (owner.communicator as ApiCommunicator).macroService.getMacrosTags(limit, page, orderBy)
}
