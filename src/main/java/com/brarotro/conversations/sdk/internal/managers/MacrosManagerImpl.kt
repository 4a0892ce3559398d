/*
 * Implements the MacrosManager operations by running each one inside BaseManager's withDispatcher
 * and delegating to the macro service on the injected communicator.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.CommunicationConfig
import com.brarotro.conversations.sdk.managers.MacrosManager
import com.brarotro.conversations.sdk.models.macro.Macro
import com.brarotro.conversations.sdk.models.macro.MacroException
import com.brarotro.conversations.sdk.models.macro.MacroTags
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal class MacrosManagerImpl(internal val communicator: CommunicationConfig) :
  BaseManager(),
  MacrosManager {
  /**
   * Returns Dispatchers.IO as this manager's dispatcher; every operation below is a service call.
   */
  override fun getDispatcher(): CoroutineDispatcher = Dispatchers.IO

  override suspend fun execute(macroId: String, conversationId: String) = withDispatcher { MacroExecutor(this, conversationId, macroId).execute() }

  /**
   * orEmpty turns a null list from the service into an empty list, and getMacroExceptions below
   * does the same.
   */
  override suspend fun getAvailableMacros(): List<Macro> = withDispatcher { communicator.macroService.getAvailableMacros().orEmpty() }

  override suspend fun getMacroExceptions(macroId: String, conversationId: String): List<MacroException> =
    withDispatcher { communicator.macroService.getMacroExceptions(macroId, conversationId).orEmpty() }

  /**
   * requireNotNull throws IllegalArgumentException when the service returns no tags, so callers
   * never receive null.
   */
  override suspend fun getMacrosTags(
    limit: Long,
    page: Long,
    orderBy: String?
  ): MacroTags = withDispatcher { requireNotNull(MacroTagsLambda(this, limit, page, orderBy)()) }
}
