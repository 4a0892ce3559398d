/*
 * Finishes an execution by stopping loading and storing the pair's macro and template, then clears
 * the confirmation request and sets the answer back to null.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.list

internal class TemplateAppliedReducer(
    private val macroAndTemplate: MacroAndTemplate,
) : suspend (MacrosViewState) -> MacrosViewState {

    override suspend operator fun invoke(state: MacrosViewState) = state.copy(
        isExecuteLoading = false,
        appliedMacro = macroAndTemplate.macro,
        requestTemplateConfirmation = false,
        isTemplateSendConfirmed = null,
        templateToSend = macroAndTemplate.template,
    )
}
