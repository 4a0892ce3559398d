/*
 * Turns on a macros picker in the chat input. One result listener is built per bind; it emits
 * MacroApplied and, only when a template comes with the macro, passes it to processTemplate. The
 * same listener is attached to a dialog already registered under the "macros" tag, so a dialog
 * restored after recreation reports to this view model, and to each new dialog that a macros
 * button click opens.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import androidx.lifecycle.LifecycleOwner
import com.brarotro.conversations.sdk.models.macro.Macro
import com.brarotro.conversations.sdk.models.template.Template
import com.brarotro.conversations.sdk.ui.chat.input.BaseChatInputViewModel
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputEvent
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputView
import com.brarotro.conversations.sdk.ui.chat.input.macros.list.MacrosDialogFragment
import com.brarotro.conversations.sdk.ui.chat.input.macros.list.MacrosDialogFragment.ResultListener
import com.brarotro.conversations.sdk.ui.utils.getActivity
import com.brarotro.conversations.sdk.ui.utils.launchIfNotActive
import kotlinx.coroutines.flow.onEach

internal fun BaseChatInputViewModel.bindMacrosFeature(view: ChatInputView, viewLifecycleOwner: LifecycleOwner) {
    val resultListener = object : ResultListener {
        override fun onMacroApplied(macro: Macro, template: Template?) {
            emitEvent(ChatInputEvent.MacroApplied(macro))
            if (template != null) {
                processTemplate(template)
            }
        }
    }
    view.isMacrosFeatureEnabled = true
    (view.getActivity()?.supportFragmentManager?.findFragmentByTag("macros") as? MacrosDialogFragment)
        ?.apply { this.resultListener = resultListener }
    view.macrosButtonClicks
        .onEach { showMacrosDialog(view, resultListener) }
        .launchIfNotActive(macrosJob, viewLifecycleOwner) { macrosJob = it }
}

internal fun BaseChatInputViewModel.showMacrosDialog(view: ChatInputView, resultListener: ResultListener) {
    // Without an activity the click shows nothing.
    val fm = view.getActivity()?.supportFragmentManager ?: return
    // The dialog takes conversationId, the configured channel and sdk as they are at click time.
    val dialog = MacrosDialogFragment.newInstance(
        conversationId,
        config.channel,
        sdk
    ).also { it.resultListener = resultListener }
    dialog.show(fm, "macros")
}
