/*
 * Runs the screen for starting an internal conversation. The topic, conversation id and message
 * fields send their text to a view model, and the view model's state drives the queue label, the
 * progress bar and the toolbar action. Submitting passes the current state's values to the view
 * model. Once the state holds a created conversation id, rendering navigates to the chat screen
 * instead of updating the form. Errors are shown as messages, and a not-found API error is
 * replaced with localized text.
 */
package com.brarotro.conversations.app.ui.conversations.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.databinding.FragmentConversationCreateInternalBinding
import com.brarotro.conversations.app.managers.CmError
import com.brarotro.conversations.app.ui.conversations.chat.ConversationChatFragmentArgs
import com.brarotro.conversations.app.utils.navigateSafely
import com.brarotro.conversations.common.R as CommonR
import com.brarotro.conversations.common.utils.toConversationChannel
import com.brarotro.conversations.sdk.exceptions.ApiException
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.ui.utils.textChanges
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class CreateInternalConversationFragment : Hilt_CreateInternalConversationFragment() {

    private var _binding: FragmentConversationCreateInternalBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the navigation graph, so the state outlives this fragment's view while the graph
     * stays on the back stack.
     */
    private val viewModel: CreateInternalConversationViewModel by hiltNavGraphViewModels(R.id.create_internal_conversation_nav_graph)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentConversationCreateInternalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment doesn't keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resizes the window for the keyboard so the lower input fields stay reachable while
        // typing.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        subscribeMessages()
        subscribeViewState()
        subscribeInputsChanges()
        setUpViews()
    }

    private fun setUpViews() {
        with(binding) {
            queueField.setOnClickListener { openQueuesFragment() }
            toolbar.setOnMenuItemClickListener { submitCreateConversation(it) }
            // Only sets the maximum shown by the counter.
            messageInputLayout.counterMaxLength = 1000
        }
    }

    /**
     * Each field maps empty text to null, so the view model never receives an empty string for a
     * cleared field.
     */
    private fun subscribeInputsChanges(): Job = with(binding){
        topicField.textChanges()
            .map { it.nonEmptyOrNull() }
            .onEach { viewModel.updateTopic(it) }
            .launchWithLifecycle()

        conversationIdField.textChanges()
            .map { it.nonEmptyOrNull() }
            .onEach { viewModel.updateConversationId(it) }
            .launchWithLifecycle()

        messageField.textChanges()
            .map { it.nonEmptyOrNull() }
            .onEach { viewModel.updateMessage(it) }
            .launchWithLifecycle()
    }

    private fun subscribeMessages() {
        viewModel.message
            .map { localizeErrorMessage(it) }
            .onEach { messageFactory().showMessage(it.detail) }
            .launchWithLifecycle()
    }

    /**
     * Only an ApiException with code "NOT_FOUND" is rewritten to the invalid-conversation-id text;
     * the original throwable is kept, and every other error passes through unchanged.
     */
    private fun localizeErrorMessage(error: CmError): CmError {
        val apiException = error.throwable
        return if (apiException is ApiException && apiException.code == "NOT_FOUND") {
            CmError(detail = getString(CommonR.string.invalid_conversationId), throwable = apiException)
        } else {
            error
        }
    }

    private fun subscribeViewState() {
        viewModel.viewState
            .onEach { renderViewState(it) }
            .launchWithLifecycle()
    }

    private fun renderViewState(viewState: CreateInternalConversationViewState) {
        with(binding) {
            // A blank or null created id means the form is still being edited; once the state
            // carries an id, the only thing rendered is navigation to the chat.
            if (viewState.createdConversationId.isNullOrBlank()) {
                queueField.setText(viewState.queue?.name ?: getString(CommonR.string.default_queue))
                // Shown while either the initial data fetch or the create request is running.
                progressBar.visibility = if (viewState.isFetchDataLoading || viewState.isCreateConversationLoading) View.VISIBLE else View.GONE
                toolbar.setMenuEnabled(viewState.isCreateButtonEnabled)
            } else {
                findNavController().navigateSafely(
                    R.id.goToConversationChatDeeplink,
                    ConversationChatFragmentArgs(
                        conversationId = viewState.createdConversationId,
                        customerName = viewState.topic ?: "",
                        conversationChannel = MessageChannel.INTERNAL.toConversationChannel()
                    ).toBundle()
                )
            }
        }
    }

    /**
     * Passes the currently selected queue so the dialog can start from it; a null queue is passed
     * as is.
     */
    private fun openQueuesFragment() {
        val title = getString(CommonR.string.queue)
        findNavController().navigateSafely(
            CreateInternalConversationFragmentDirections.goToQueueSelectAutocompleteDialog(
                title = getString(CommonR.string.edit_dialog, title),
                hint = title,
                queue = viewModel.viewState.value.queue
            )
        )
    }

    private fun submitCreateConversation(item: MenuItem): Boolean {
        // Reads a snapshot of the view model's state, not the text fields. Missing topic or
        // message becomes "", and an empty parent id becomes null.
        viewModel.viewState.value.apply {
            viewModel.createInternalConversation(
                topic = topic ?: "",
                message = message ?: "",
                queueId = queue?.id,
                conversationId = parentConversationId?.takeIf { it.isNotEmpty() }
            )
        }
        // Every toolbar menu item click is reported as handled.
        return true
    }

    companion object {
        /**
         * Only the exact empty string becomes null; whitespace such as " " is passed on unchanged.
         */
        private fun CharSequence.nonEmptyOrNull(): String? = toString().takeIf { it.isNotEmpty() }
    }
}
