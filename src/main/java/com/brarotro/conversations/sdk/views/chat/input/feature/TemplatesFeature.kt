/*
 * Drives the template part of the chat input: a tap opens a template picker for the current
 * channel, and the picker's events switch the input mode, send the content straight away or show
 * an error inside the picker. Clicks flow through the available channel into a new
 * SelectTemplateDialog whose event flow is collected until the next click replaces it, because of
 * flatMapLatest. The latest dialog is kept in a field so that error handling and detaching can
 * reach it. A successful template send and the close button both clear the view model's selected
 * template and re-run the restriction check with a fresh Reply mode.
 */
package com.brarotro.conversations.sdk.views.chat.input.feature

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.coroutineScope
import com.brarotro.conversations.sdk.ConversationsMobile
import com.brarotro.conversations.sdk.R
import com.brarotro.conversations.sdk.exceptions.InternetNotReachableException
import com.brarotro.conversations.sdk.exceptions.NoTemplatesException
import com.brarotro.conversations.sdk.models.contacts.AvailableChannel
import com.brarotro.conversations.sdk.models.contacts.ReasonType
import com.brarotro.conversations.sdk.models.template.TemplateContent
import com.brarotro.conversations.sdk.ui.utils.clicks
import com.brarotro.conversations.sdk.ui.utils.clicksThrottled
import com.brarotro.conversations.sdk.views.ErrorView
import com.brarotro.conversations.sdk.views.chat.input.ChatInputEvent
import com.brarotro.conversations.sdk.views.chat.input.ChatInputMode
import com.brarotro.conversations.sdk.views.chat.input.ChatInputViewModel
import com.brarotro.conversations.sdk.views.chat.input.data.toInput
import com.brarotro.conversations.sdk.views.chat.input.restriction.ConvRestrictionView
import com.brarotro.conversations.sdk.views.chat.input.template.SelectTemplateDialog
import com.brarotro.conversations.sdk.views.chat.input.template.TemplateEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import com.brarotro.conversations.sdk.ui.databinding.WidgetChatInputViewBinding

internal class TemplatesFeature(
    override val setMode: (ChatInputMode) -> Unit,
    private val binding: WidgetChatInputViewBinding,
    private val context: Context,
    private val viewModel: ChatInputViewModel,
    private val sdk: ConversationsMobile
) : Feature {

    /**
     * Holds only the most recently opened picker and is null until the first one opens, so errors
     * and dismissal reach just that one.
     */
    private var templateDialog: SelectTemplateDialog? = null

    /**
     * Only a successful template send is handled here; clearing the selection before the
     * restriction check means the check starts from a plain Reply mode with no template attached.
     */
    override suspend fun handleChatInputEvents(event: ChatInputEvent) {
        when (event) {
            is ChatInputEvent.SendSuccess.Template -> {
                viewModel.selectedTemplate = null
                viewModel.checkRestrictions(ChatInputMode.Reply())
            }
            else -> {}
        }
    }

    override fun init(lifecycle: Lifecycle) {
        val scope = lifecycle.coroutineScope

        // The template picker opens from the templates button, or from the send view while the WhatsApp template alert is shown
        merge(
            binding.chatInputTemplatesButton.clicksThrottled(),
            binding.sendView.clicks
                .filter { (viewModel.mode as? ChatInputMode.Alert)?.alertMode == ConvRestrictionView.Mode.WhatsAppTemplate }
        )
            .flatMapLatest { viewModel.availableChannel() }
            .flatMapLatest { selectTemplate(sdk, it, scope) }
            .onEach { handleTemplateEvents(it) }
            .flowOn(Dispatchers.Main)
            .launchIn(scope)

        // Validity changes are dropped outside Template mode, so this stream only sets the send
        // button while a template is being filled in.
        binding.templateView.isTemplateValid()
            .filter { viewModel.mode is ChatInputMode.Template }
            .onEach { binding.sendButton.isEnabled = it }
            .launchIn(scope)

        // The close button resets through the same two steps as a successful template send.
        binding.chatInputCloseTemplateButton.clicks()
            .filter { viewModel.mode is ChatInputMode.Template }
            .onEach {
                viewModel.selectedTemplate = null
                viewModel.checkRestrictions(ChatInputMode.Reply())
            }.launchIn(scope)
    }

    /**
     * Dismisses only the last opened picker; nothing happens if none was opened.
     */
    override fun onDetached() {
        templateDialog?.dismiss()
    }

    private suspend fun handleTemplateEvents(event: TemplateEvent) {
        when (event) {
            is TemplateEvent.TemplateSelected -> {
                val template = event.template
                // A Template content keeps the selection and enters Template mode; Text content
                // drops the selection and pre-fills Reply mode with the text; any other content,
                // including null, is sent as is when toInput can convert it.
                when (val content = template.content) {
                    is TemplateContent.Template -> {
                        viewModel.selectedTemplate = template
                        // The template name is used as the template id, and the language code is
                        // null when the template has no language.
                        setMode.invoke(
                            ChatInputMode.Template(
                                templateId = template.name,
                                language = template.language?.code,
                                template = content.template
                            )
                        )
                    }
                    is TemplateContent.Text -> {
                        viewModel.selectedTemplate = null
                        setMode.invoke(ChatInputMode.Reply(content.text))
                    }
                    else -> {
                        viewModel.selectedTemplate = null
                        val sendData = content?.toInput()
                        if (sendData != null) {
                            // The send button is turned off before the send starts; nothing in
                            // this class turns it back on.
                            binding.sendButton.isEnabled = false
                            viewModel.send(sendData)
                        } else {
                            // Content that cannot be converted is reported as a template send
                            // error naming its class, or "null" when there is no content.
                            viewModel.emitEvent(
                                ChatInputEvent.SendError.Template(
                                    IllegalArgumentException("Can not send template content ${content?.javaClass?.simpleName}")
                                )
                            )
                        }
                    }
                }
            }
            is TemplateEvent.TemplateError -> {
                // No-templates errors show the no-content image and internet errors show a fixed
                // string; any other error shows its own message, or an empty text when it has
                // none.
                when (event.error) {
                    is NoTemplatesException -> {
                        templateDialog?.showError(
                            message = context.getString(R.string.no_templates),
                            image = ErrorView.Image.NO_CONTENT
                        )
                    }
                    is InternetNotReachableException -> {
                        templateDialog?.showError(message = context.getString(R.string.no_internet_connection))
                    }
                    else -> {
                        templateDialog?.showError(text = event.error.message ?: "")
                    }
                }
            }
            TemplateEvent.TemplatesDismissed -> {}
        }
    }

    private fun selectTemplate(
        mobile: ConversationsMobile,
        selectedChannel: AvailableChannel,
        lifecycleScope: LifecycleCoroutineScope
    ): Flow<TemplateEvent> {
        // This is false whenever the channel has no restriction reason.
        val waSessionExpired =
            selectedChannel.restrictionReason?.reasonType == ReasonType.WHATSAPP_SESSION_EXPIRED
        val dialog = SelectTemplateDialog(
            context,
            lifecycleScope,
            mobile.templates(),
            waSessionExpired,
            selectedChannel.channel,
            viewModel.selectedTemplate,
            viewModel.config.from
        )

        // The picker is stored before it is shown, so the error events it emits can later call
        // showError on this same picker.
        templateDialog = dialog

        dialog.show()

        return dialog.templateEvents
    }
}
