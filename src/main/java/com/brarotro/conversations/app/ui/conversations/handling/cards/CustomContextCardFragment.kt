/*
 * Shows a custom context card for the current conversation: it asks its view model to fetch the
 * card, renders the card's HTML in a WebView, and reacts to the view model's card, loading, error
 * and forward-result flows. When the card has a button name, tapping the button runs JavaScript in
 * the page to validate required fields. If all pass, it extracts the page's input values and
 * forwards them with conversation parameters through the view model. The conversation id from the
 * navigation arguments must be set on the shared conversation view model before the card fetch
 * reads the conversation.
 */
package com.brarotro.conversations.app.ui.conversations.handling.cards

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brarotro.conversations.app.databinding.FragmentCustomContextCardBinding
import com.brarotro.conversations.app.managers.CmError
import com.brarotro.conversations.app.ui.base.BaseVMFragment
import com.brarotro.conversations.app.ui.conversations.CurrentConversationViewModel
import com.brarotro.conversations.app.usecase.cards.custom.CustomContextCardUi
import com.brarotro.conversations.common.R
import com.brarotro.conversations.common.utils.toMessageChannel
import com.brarotro.conversations.sdk.models.contextcards.CustomContextCardConversationParameters
import com.brarotro.conversations.sdk.ui.utils.evaluateJavascriptSuspend
import com.brarotro.conversations.sdk.ui.utils.hide
import com.brarotro.conversations.sdk.ui.utils.invisible
import com.brarotro.conversations.sdk.ui.utils.visible
import com.brarotro.conversations.sdk.ui.views.ErrorView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CustomContextCardFragment :
    Hilt_CustomContextCardFragment<CustomContextCardViewModel>(CustomContextCardViewModel::class) {

    private var _binding: FragmentCustomContextCardBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    private val args: CustomContextCardFragmentArgs by navArgs()

    /**
     * Scoped to the conversation navigation graph, so every fragment in that graph gets this same
     * instance.
     */
    private val conversationViewModel: CurrentConversationViewModel by hiltNavGraphViewModels(com.brarotro.conversations.app.R.id.conversation_nav_graph)

    @SuppressLint("SetJavaScriptEnabled")
    private fun showCard(card: CustomContextCardUi) {
        // The HTML is sent as base64 of its UTF-8 bytes, so characters such as '#' or '%' in the
        // markup are not read as URL syntax by loadData.
        binding.webView.loadData(
            Base64.encodeToString(card.html.toByteArray(charset = Charsets.UTF_8), Base64.NO_PADDING),
            "text/html",
            "base64"
        )
        // The validation and extraction scripts run through evaluateJavascript, which needs
        // JavaScript enabled.
        binding.webView.settings.javaScriptEnabled = true

        // Without a button name the button is neither shown nor given a listener, and the card is
        // view-only.
        if (card.buttonName.isNotEmpty()) {
            val conversation = conversationViewModel.conversation
            // Built once each time a card is shown, so it holds the conversation's values at that
            // moment.
            val params = CustomContextCardConversationParameters(
                conversationId = conversation.id,
                customerId = conversation.customer?.id,
                customerDisplayName = conversation.customer?.displayName,
                priority = conversation.priority,
                channel = conversation.channel?.toMessageChannel(),
                agentId = conversation.agentId,
            )
            binding.cardButton.text = card.buttonName
            binding.cardButton.visible()

            binding.cardButton.setOnClickListener {
                // Runs in the view's lifecycle scope so a pending script evaluation is cancelled
                // with the view.
                viewLifecycleOwner.lifecycleScope.launch {
                    // For invalid fields "email" and "phone", the message lists "email, phone" and
                    // nothing is forwarded.
                    val invalidFields = invalidRequiredInputFields()
                    if (invalidFields.isNotEmpty()) {
                        showMessage(
                            getString(
                                R.string.fill_required_fields,
                                invalidFields.joinToString(", ")
                            )
                        )
                        return@launch
                    }
                    viewModel.forwardData(args.cardId, params, extractHtmlInputData())
                }
            }
        }
    }

    // Names (or ids) of required form elements that fail validation.
    private suspend fun invalidRequiredInputFields(): List<String> {
        // reportValidity, which shows the browser's hint, is called until the first invalid
        // element is found; checkValidity checks the rest silently. The Set reports a shared name,
        // such as a radio group's, only once.
        val javascriptFunction = """
            (function () {
                var invalidFound = false
                const invalidInputs = new Set()
                document.querySelectorAll("[required]").forEach(function (element) {
                    if ((!invalidFound && !element.reportValidity()) || !element.checkValidity()) {
                        invalidFound = true
                        invalidInputs.add(element.name ? element.name : element.id)
                    }
                })
                return Array.from(invalidInputs.values())
            }
            )()""".trimIndent()

        val res = binding.webView.evaluateJavascriptSuspend(javascriptFunction)
        // An element with neither a name nor an id yields an empty string, which is dropped here.
        return viewModel.parseJsonStringArray(res).filter { it.isNotEmpty() }
    }

    // Id, type, value, checked state and name of every element that has an id.
    private suspend fun extractHtmlInputData(): String {
        val javascriptFunction = """
            (function () {
                return Array.from(document.querySelectorAll('*[id]')).map((x) => `id=${'$'}{x.id}::type=${'$'}{x.type}::value=${'$'}{x.value}::checked=${'$'}{x.checked}::name=${'$'}{x.name}`)
            }
            )()""".trimIndent()
        // The string returned by the evaluation is passed on as is, without parsing here.
        return binding.webView.evaluateJavascriptSuspend(javascriptFunction)
    }

    private fun showLoading(show: Boolean) {
        binding.loading.root.run {
            visible(show)
            showShimmer(show)
        }
        // invisible keeps the WebView's layout space while the shimmer shows.
        binding.webView.invisible(show)
    }

    private fun handleError(error: CmError) {
        // Once card HTML exists, the card stays visible and the error shows as a message, with the
        // title falling back to the detail. Otherwise the full error view replaces the content.
        if (viewModel.cardData.value.html.isNotEmpty()) {
            binding.error.hide()
            showMessage(error.title ?: error.detail)
        } else {
            binding.error.run {
                visible()
                setTitle(error.title.orEmpty())
                setMessage(error.detail)
                setImage(ErrorView.Image.ERROR)
            }
        }
    }

    // Anchors the message to the card button while it is shown.
    private fun showMessage(message: String) {
        val cardButton: View = binding.cardButton
        // With no visible button the message gets a null anchor.
        messageFactory().showMessage(message, if (cardButton.visibility != View.VISIBLE) null else cardButton)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        _binding = FragmentCustomContextCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        conversationViewModel.conversationId = args.conversationId
        viewModel.fetchCardData(conversationViewModel.conversation, args.cardId)

        // This static setting applies to every WebView in the process, not only this one.
        WebView.setWebContentsDebuggingEnabled(false)

        viewModel.cardData.onEach { showCard(it) }.launchWithLifecycle()
        viewModel.loading.onEach { showLoading(it) }.launchWithLifecycle()
        viewModel.errors.onEach { handleError(it) }.launchWithLifecycle()
        viewModel.forwardSuccess.onEach { success ->
            if (success) {
                showMessage(getString(R.string.custom_card_request_has_ended_successfully))
                // Only success leaves the screen; on failure the card stays so the button can be
                // tapped again.
                findNavController().navigateUp()
            } else {
                showMessage(getString(R.string.custom_card_request_has_ended_with_error))
            }
        }.launchWithLifecycle()

        binding.toolbar.setTitle(args.cardName)
    }
}
