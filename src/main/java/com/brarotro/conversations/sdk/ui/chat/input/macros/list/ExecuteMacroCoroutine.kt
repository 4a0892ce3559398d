/*
 * Runs a macro on a conversation after deciding whether its template for the given channel goes
 * along, reporting progress, result and errors through updateState. A multimedia template pauses
 * the coroutine on viewState until some other code sets isTemplateSendConfirmed.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.list

import com.brarotro.conversations.sdk.models.macro.Macro
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.template.MultimediaTemplate
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

internal suspend fun MacrosViewModel.executeMacro(
    macroId: String,
    conversationId: String,
    messageChannel: MessageChannel,
) {
    updateState { copy(isLoading = true) }

    runCatching {
        val macroAndTemplate = run {
            val macro = getMacro(macroId)
            if (macro == null) {
                // When getMacro returns null, a Macro holding only the requested id is built, so
                // the execute call below still runs for that id.
                return@run MacroAndTemplate(macro = Macro(id = macroId), template = null)
            }

            val template = findTemplate(macro = macro, messageChannel = messageChannel)
            if (template == null) {
                return@run MacroAndTemplate(macro = macro, template = null)
            }

            if (template.content is MultimediaTemplate) {
                // Resetting isTemplateSendConfirmed to null first stops first() from taking a
                // stale answer, and dropping isLoading lets the user respond.
                updateState { copy(isLoading = false, isTemplateSendConfirmed = null) }
                // Suspends until the user has confirmed or declined sending the multimedia template.
                val confirm = viewState.filter { it.isTemplateSendConfirmed != null }.first()

                if (confirm.isTemplateSendConfirmed == true) {
                    MacroAndTemplate(macro = macro, template = template)
                } else {
                    // A decline (false) keeps the macro but drops its template.
                    MacroAndTemplate(macro = macro, template = null)
                }
            } else {
                MacroAndTemplate(macro = macro, template = template)
            }
        }

        macroAndTemplate.macro?.id?.let { id ->
            macrosManager.execute(
                macroId = id,
                conversationId = conversationId,
            )
        }

        macroAndTemplate
    }.onSuccess { macroAndTemplate ->
        updateState { copy(isLoading = false, macroAndTemplate = macroAndTemplate) }
    }.onFailure { exception ->
        updateState { copy(isLoading = false, isTemplateSendConfirmed = null) }
        // Prefers the cause's message, then the exception's own, then an empty string.
        _message.tryEmit(exception.cause?.message ?: exception.message.orEmpty())
    }
}
