package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.CommunicationConfig
import com.brarotro.conversations.sdk.managers.MacrosManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Macro operations, all dispatched on Dispatchers.IO through withDispatcher.
 */
internal class MacrosManagerImpl(internal val communicator: CommunicationConfig) :
  BaseManager(),
  MacrosManager {
  override val dispatcher: CoroutineDispatcher = Dispatchers.IO

  /**
   * Each call builds a fresh action object bound to this manager, so no state is shared between
   * calls.
   */
  override suspend fun execute(conversationId: String, macroId: String) = withDispatcher { MacroExecutor(this, conversationId, macroId)() }

  override suspend fun getAvailableMacros() = withDispatcher { GetNullableMacroListViewModel(this)() }

  override suspend fun getMacroExceptions(macroId: String, scope: String) = withDispatcher { GetMacroExceptionsAction(this, macroId, scope)() }

  override suspend fun getMacrosTags(
    fromId: Long,
    toId: Long,
    conversationToken: String
  ) = withDispatcher { MacroTagsLambda(this, fromId, toId, conversationToken)() }
}
