/*
 * Connects a chat input view model to the template picker. A click on the template button, or on
 * the alert while it shows the WhatsApp session expired mode, opens a SelectTemplateDialogFragment
 * under the tag "templates". The dialog's result becomes a mode change, a direct send, or an error
 * shown inside the dialog. A dialog that is already on screen is asked for its pending result as
 * well. Each subscription is stored in its own job field on the view model and passed back to
 * launchIfNotActive. processTemplate picks the outcome from the template's content type.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import androidx.lifecycle.LifecycleOwner
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.exceptions.InternetNotReachableException
import com.brarotro.conversations.sdk.exceptions.NoTemplatesException
import com.brarotro.conversations.sdk.models.template.Template
import com.brarotro.conversations.sdk.models.template.TemplateContent
import com.brarotro.conversations.sdk.ui.chat.input.BaseChatInputViewModel
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputConfig
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputEvent
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputMode
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputView
import com.brarotro.conversations.sdk.ui.chat.input.alert.AlertView
import com.brarotro.conversations.sdk.ui.chat.input.internal.toInput
import com.brarotro.conversations.sdk.ui.chat.input.template.SelectTemplateDialogFragment
import com.brarotro.conversations.sdk.ui.chat.input.template.TemplateDialogEvent
import com.brarotro.conversations.sdk.ui.chat.input.viewmodel.ChatInputViewModel
import com.brarotro.conversations.sdk.ui.utils.getActivity
import com.brarotro.conversations.sdk.ui.utils.launchIfNotActive
import com.brarotro.conversations.sdk.ui.views.ErrorView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

internal fun BaseChatInputViewModel.bindTemplateFeature(
    view: ChatInputView,
    viewLifecycleOwner: LifecycleOwner
) {
    view.isTemplateFeatureEnabled = true

    // Picks up the result of a templates dialog that is already shown
    val templateDialogEvents = getDialog(view)?.let { dialog ->
        flow { emit(dialog.sendResult.await() ?: TemplateDialogEvent.TemplatesDismissed) }
    } ?: emptyFlow()
    val templateButtonClicks = view.templateButtonClicks
    // Alert clicks count only while the input is in Alert mode with the session expired alert, so
    // other alert modes never open the picker.
    val recoverTemplateButtonClicks = view.alertViewClicks.filter {
        (mode as? ChatInputMode.Alert)?.alertMode == AlertView.Mode.WhatsAppSessionExpired
    }
    val showSelectTemplateDialog = merge(templateButtonClicks, recoverTemplateButtonClicks)
        .transformLatest {
            emitAll(showOnlyRegisteredTemplates())
        }
    // getDialogResult suspends until the dialog sends its result, so the map step yields one event
    // for each dialog shown.
    merge(templateDialogEvents, showSelectTemplateDialog.map { getDialogResult(it, view) }).onEach {
        handleTemplateEvents(view, it)
    }.flowOn(Dispatchers.Main).launchIfNotActive(templateJob, viewLifecycleOwner) {
        templateJob = it
    }

    // Template validity drives the send button only in Template mode, which leaves its state alone
    // in the other modes.
    view.isTemplateValid.filter { mode is ChatInputMode.Template }.onEach {
        view.isSendButtonEnabled = it
    }.launchIfNotActive(templateSendJob, viewLifecycleOwner) {
        templateSendJob = it
    }

    view.closeTemplateButtonClicks.filter { mode is ChatInputMode.Template }.onEach {
        // Clearing selectedTemplate before going back to an empty reply means the next dialog gets
        // no template to preselect.
        selectedTemplate = null
        setMode(ChatInputMode.Reply(null))
    }.launchIfNotActive(closeTemplateJob, viewLifecycleOwner) {
        closeTemplateJob = it
    }

    chatInputEvents.filterIsInstance<ChatInputEvent.SendSuccess.Template>().onEach {
        selectedTemplate = null
        setMode(ChatInputMode.Reply(null))
    }.launchIfNotActive(templateEventsJob, viewLifecycleOwner) {
        templateEventsJob = it
    }
}

internal fun BaseChatInputViewModel.handleTemplateEvents(view: ChatInputView, event: TemplateDialogEvent) {
    when (event) {
        is TemplateDialogEvent.TemplateSelected -> {
            processTemplate(event.template)
            emitEvent(ChatInputEvent.TemplateUsed)
        }
        is TemplateDialogEvent.TemplateError -> {
            // The error type picks the message: a missing templates string, a no connection
            // string, or the exception's own message. Each appears in the dialog found by tag, and
            // nothing happens if no such dialog is shown.
            when (event.error) {
                is NoTemplatesException -> getDialog(view)?.showError(
                    view.context.getString(R.string.no_templates),
                    image = ErrorView.Image.NO_CONTENT
                )
                is InternetNotReachableException -> getDialog(view)?.showError(
                    view.context.getString(R.string.no_internet_connection),
                    image = ErrorView.Image.ERROR
                )
                else -> getDialog(view)?.showError(
                    title = event.error.message ?: "",
                    image = ErrorView.Image.ERROR
                )
            }
        }
        TemplateDialogEvent.TemplatesDismissed -> { /* Do nothing */ }
    }
}

@ExperimentalCoroutinesApi
private fun BaseChatInputViewModel.showOnlyRegisteredTemplates(): Flow<Boolean> = if (this is ChatInputViewModel) {
    restrictedChannel().mapLatest { it != null }
} else {
    flowOf(false)
}

/**
 * The tag must match the one passed to show in getDialogResult, or the running dialog is not
 * found.
 */
private fun getDialog(view: ChatInputView): SelectTemplateDialogFragment? =
    view.getActivity()?.supportFragmentManager?.findFragmentByTag("templates") as? SelectTemplateDialogFragment

private suspend fun BaseChatInputViewModel.getDialogResult(showOnlyRegisteredTemplates: Boolean, view: ChatInputView): TemplateDialogEvent {
    // Without an activity no dialog can be shown, so the request ends as a dismissal.
    val supportFragmentManager = view.getActivity()?.supportFragmentManager
        ?: return TemplateDialogEvent.TemplatesDismissed
    return SelectTemplateDialogFragment(
        sdk.templates(),
        config.channel,
        (config as? ChatInputConfig.Normal)?.from ?: "",
        showOnlyRegisteredTemplates,
        selectedTemplate
    ).let { templatesDialog ->
        templatesDialog.show(supportFragmentManager, "templates")
        // A null result from the dialog is treated as a dismissal.
        templatesDialog.sendResult.await()
    } ?: TemplateDialogEvent.TemplatesDismissed
}

internal fun BaseChatInputViewModel.processTemplate(template: Template?) {
    // A null template gives null content, which falls to the else branch. There toInput is
    // skipped, input stays null, and a SendError.Template is emitted.
    when (val content = template?.content) {
        is TemplateContent.Template -> {
            selectedTemplate = template
            // The template is kept in selectedTemplate so a later dialog can receive it as its
            // current selection.
            setMode(ChatInputMode.Template(template.name, template.language?.code, content.template))
        }
        is TemplateContent.Text -> {
            selectedTemplate = null
            setMode(ChatInputMode.Reply(content.text))
        }
        else -> {
            selectedTemplate = null
            // Content that is neither structured nor text is sent right away when it converts to
            // an input.
            val input = content?.toInput()
            if (input != null) {
                send(input)
            } else {
                emitEvent(
                    ChatInputEvent.SendError.Template(
                        IllegalArgumentException("Can not send template content ${content?.javaClass?.simpleName}")
                    )
                )
            }
        }
    }
}
