/*
 * Hosts the chat reply box and drives it from one view-model state. init() must run after
 * onCreateView and before the event flows, updateConfig or enabling are used. It sets up colors
 * and the feature objects, then collects the state flow, the event flow and the conversation flow
 * on the view lifecycle. Each conversation emission is turned into either an alert or a
 * restriction check. Each state emission is drawn by showState. The features react to events and
 * change the mode through setMode. Activity results come back through a CompletableDeferred, so
 * features can suspend until an activity returns.
 */
package com.brarotro.conversations.sdk.views.chat.input

import android.animation.LayoutTransition
import unnamed.AppLogger
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import com.brarotro.conversations.sdk.R
import com.brarotro.conversations.sdk.ConversationsMobile
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationGraphql
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.utils.InputUtils
import com.brarotro.conversations.sdk.ui.utils.clicksThrottled
import com.brarotro.conversations.sdk.utils.getColorInt
import com.brarotro.conversations.sdk.ui.utils.hide
import com.brarotro.conversations.sdk.utils.hideKeyboard
import com.brarotro.conversations.sdk.ui.utils.invisible
import com.brarotro.conversations.sdk.utils.isNotSupported
import com.brarotro.conversations.sdk.utils.mimeType
import com.brarotro.conversations.sdk.utils.readableName
import com.brarotro.conversations.sdk.utils.rolePermissions
import com.brarotro.conversations.sdk.ui.utils.show
import com.brarotro.conversations.sdk.utils.sizeMB
import com.brarotro.conversations.sdk.ui.utils.textChanges
import com.brarotro.conversations.sdk.ui.utils.visible
import com.brarotro.conversations.sdk.views.chat.input.action_button.ActionButton
import com.brarotro.conversations.sdk.views.chat.input.feature.AttachmentFeature
import com.brarotro.conversations.sdk.views.chat.input.feature.AudioFeature
import com.brarotro.conversations.sdk.views.chat.input.feature.Feature
import com.brarotro.conversations.sdk.views.chat.input.feature.LocationFeature
import com.brarotro.conversations.sdk.views.chat.input.feature.NotesFeature
import com.brarotro.conversations.sdk.views.chat.input.feature.TagsFeature
import com.brarotro.conversations.sdk.views.chat.input.feature.TemplatesFeature
import com.brarotro.conversations.sdk.views.chat.input.feature.TextingFeature
import com.brarotro.conversations.sdk.views.chat.input.recording.RecordingMode
import com.brarotro.conversations.sdk.views.chat.input.restriction.ConvRestrictionView
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import com.brarotro.conversations.sdk.models.ActivityResult
import unnamed.ActivityResultProvider
import com.brarotro.conversations.sdk.ui.databinding.WidgetChatInputViewBinding
import timber.log.Timber
import com.brarotro.conversations.sdk.ui.providers.PermissionProvider

internal class ChatInputFragment : Fragment() {

  /**
   * Holds the config, the current mode and the initialization flag; isInitialized() and every
   * state change go through it.
   */
  private val viewModel by viewModels<ChatInputViewModel>()
  /**
   * Read only once, when init() builds LocationFeature, so a value assigned after init() never
   * reaches that feature.
   */
  var onLocationShareErrorMapper: OnLocationShareErrorMapper? = null

  /**
   * Throws IllegalStateException until init() has run; after that it exposes the view model's
   * event flow directly.
   */
  val chatInputEvents: Flow<ChatInputEvent>
    get() {
      check(isInitialized()) { "Please initialize ChatInputView using init() function." }
      return viewModel.chatInputEvents
    }
  /**
   * Guarded the same way, because the backing shared flow is only assigned inside init().
   */
  val conversationEvents: SharedFlow<ConversationGraphql>
    get() {
      check(isInitialized()) { "Please initialize ChatInputView using init() function." }
      return _conversationEvents
    }

  lateinit var binding: WidgetChatInputViewBinding
  /**
   * Replays the latest conversation to new collectors; its replayCache is also read by the link
   * button and by updateConfig.
   */
  private lateinit var _conversationEvents: SharedFlow<ConversationGraphql>
  /**
   * Applies only to the note input; the reply input gets a channel-dependent limit in showState.
   */
  private val messageLengthFilters = arrayOf(InputFilter.LengthFilter(4000))
  /**
   * Filled by init() in a fixed order, which is also the order in which each feature receives chat
   * input events.
   */
  private val features = mutableListOf<Feature>()

  /**
   * The getter trims whitespace, so "  hi " reads as "hi"; the setter clears the text before
   * writing the new value.
   */
  var message: String
    get() = this.binding.replyInput.text.toString().trim()
    set(message) {
      this.binding.replyInput.text?.clear()
      this.binding.replyInput.setText(message, TextView.BufferType.NORMAL)
    }

  val replyTextChanges: Flow<CharSequence>
    get() = binding.replyInput.textChanges()

  /**
   * In Template mode the text comes from the template view; in every other mode it falls back to
   * the trimmed reply text.
   */
  val templateMessage: String
    get() = if (viewModel.mode is ChatInputMode.Template) {
      binding.templateView.getTemplateText()
    } else {
      message
    }

  /**
   * Disabling works before init() as long as the binding exists, but enabling before init()
   * throws. The send button is skipped in Template mode because showState sets it from template
   * validity.
   */
  fun setEnabled(isEnabled: Boolean) {
    val enabled = isEnabled && isInitialized()
    if (isEnabled && !isInitialized()) {
      throw IllegalStateException("To enable ${ChatInputFragment::class.java.simpleName} please initialize using init() function.")
    }
    binding.apply {
      replyInput.isEnabled = enabled
      noteInput.isEnabled = enabled
      chatInputAttachmentButton.isEnabled = enabled
      if (viewModel.mode !is ChatInputMode.Template) {
        chatInputSendButton.isEnabled = enabled
      }
      chatInputTagsButton.isEnabled = enabled
      chatInputTemplatesButton.isEnabled = enabled
      chatInputLocationButton.isEnabled = enabled
      chatInputGenerateLinkButton.isEnabled = enabled
      deleteAttachmentIcon.isEnabled = enabled
      chatInputCloseTemplateButton.isEnabled = enabled
      templateView.isEnabled = enabled
      recordView.isEnabled = enabled
    }
  }

  private fun isInitialized() = viewModel.isInitialized()

  /**
   * Needs the binding from onCreateView and a view lifecycle owner. viewModel.init runs first so
   * that later isInitialized() checks in the getters and in setEnabled pass.
   */
  fun init(
    sdk: ConversationsMobile,
    permissionProvider: PermissionProvider,
    config: ChatInputConfig,
    attributes: Attributes? = null,
  ) {
    viewModel.init(sdk, config)
    val context = requireContext()

    // Gray is the fallback both for hint text and for disabled button tint.
    val disabledButtonColor = context.getColorInt(com.brarotro.conversations.common.R.color.cm_color_gray)
    applyAttributes(
      editText = binding.noteInput,
      disabledColor = disabledButtonColor,
      attributes = attributes
    )

    applyAttributes(
      editText = binding.replyInput,
      disabledColor = disabledButtonColor,
      attributes = attributes
    )

    // Without an attributes override, enabled buttons use the brand color.
    val enabledColor = attributes?.buttonsColorEnabled?.let { requireContext().getColorInt(it) } ?: requireContext().getColorInt(com.brarotro.conversations.common.R.color.cm_color_brand)
    val disabledColor = attributes?.buttonsColorDisabled?.let { requireContext().getColorInt(it) } ?: disabledButtonColor
    // ColorStateList picks the first entry that matches. The negated state_enabled entry must come
    // first, because the empty set matches every view. An enabled button fails the first entry and
    // falls through to enabledColor.
    val activeStates = arrayOf(
      intArrayOf(-android.R.attr.state_enabled), // disabled
      intArrayOf() // enabled
    )
    val activeColors = intArrayOf(
      disabledColor, // disabled
      enabledColor // enabled
    )
    val colorStateList = ColorStateList(activeStates, activeColors)

    ImageViewCompat.setImageTintList(binding.chatInputSendButton, colorStateList)
    ImageViewCompat.setImageTintList(binding.chatInputCloseTemplateButton, colorStateList)
    ImageViewCompat.setImageTintList(binding.deleteAttachmentIcon, colorStateList)
    ImageViewCompat.setImageTintList(binding.chatInputNotesCloseButton, colorStateList)
    binding.recordView.setIconsColors(colorStateList)

    // Every collector launched below is cancelled when the fragment's view is destroyed.
    val lifecycleScope = viewLifecycleOwner.lifecycle.coroutineScope
    // WhileSubscribed keeps the upstream active only while something collects; the replay of 1
    // keeps the last conversation available for replayCache reads.
    _conversationEvents =
      viewModel.conversationEvents.shareIn(lifecycleScope, SharingStarted.WhileSubscribed(), 1)

    features.add(TextingFeature({ setMode(it) }, binding, viewModel))
    features.add(
      AttachmentFeature(
        { setMode(it) },
        binding,
        requireContext(),
        viewModel,
        ActivityResultProviderImpl(),
        permissionProvider
      )
    )
    features.add(TemplatesFeature({ setMode(it) }, binding, requireContext(), viewModel, sdk))
    features.add(AudioFeature({ setMode(it) }, binding, requireContext(), viewModel, permissionProvider))
    features.add(NotesFeature({ setMode(it) }, binding))
    features.add(TagsFeature({ setMode(it) }, binding, requireContext(), viewModel))
    features.add(LocationFeature({ setMode(it) }, binding, requireContext(), viewModel, onLocationShareErrorMapper, sdk, permissionProvider))

    // Switches the action button between record and send while the reply is typed
    binding.apply {
      // Runs after every edit. In Reply mode, deleting the last character with no attachment on an
      // audio-capable channel turns the button to RECORD, and typing one character turns it back
      // to SEND.
      replyInput.doAfterTextChanged {
        chatInputSendButton.mode = toActionButtonMode(viewModel.mode)
      }
    }

    // Each throttled click uses the latest cached conversation. Clicks are dropped when no
    // conversation has been emitted yet or when no link is generated. A generated link replaces
    // the whole reply text.
    binding.chatInputGenerateLinkButton
      .clicksThrottled()
      .mapNotNull {
        _conversationEvents.replayCache.firstOrNull()
      }
      .mapNotNull {
        viewModel.generateCallLink(it)
      }
      .onEach { link ->
        binding.replyInput.setText(link)
      }
      .catch {
        Timber.tag(this@ChatInputFragment::class.java.simpleName)
        AppLogger.error("Error while trying to generate conv link", e = it)
      }
      .launchIn(lifecycleScope)

    // Applies the mode-specific settings first, then the visibility rules shared by all modes, and
    // calls setEnabled last so the enabled state is not overwritten by the per-mode changes.
    fun showState(state: ChatInputViewState) {
      with(binding) {
        val mode = state.mode
        when (mode) {
          is ChatInputMode.Alert -> {
            // In Alert mode the restriction view replaces the input, and neither the send button
            // nor the spinner is shown.
            background.setBackgroundColor(Color.TRANSPARENT)
            restriction.setMode(mode.alertMode)
            chatInputSendButton.invisible()
            loading.invisible()
          }

          is ChatInputMode.Reply -> {
            background.setBackgroundColor(Color.WHITE)
            val config = viewModel.config
            val channelName = config.channel.readableName(requireContext())
            val from = config.from
            // The hint names channel and sender only when both are non-blank; otherwise a generic
            // hint is used.
            replyInput.hint = if (channelName.isNotBlank() && from.isNotBlank()) {
              requireContext().getString(R.string.message_from, channelName, from)
            } else {
              requireContext().getString(R.string.message)
            }
            chatInputNotesButton.show()
            chatInputNotesCloseButton.hide()
            // Reply length is 3000 characters on WhatsApp and 1000 on every other channel.
            replyInput.filters = arrayOf(
              InputFilter.LengthFilter(if (config.channel == MessageChannel.WHATSAPP) 3000 else 1000)
            )
            // With an attachment the bar shows its name and size, and the reply text stays visible
            // only if the channel accepts a caption for that MIME type; without an attachment the
            // reply input is always shown.
            state.attachment?.let { attachment ->
              attachmentName.text = requireContext().getString(R.string._size_, attachment.name, attachment.sizeMB)
              // The reply text is only shown when the channel accepts a caption for this attachment type
              replyInput.show(InputUtils.isCaptionSupported(attachment.mimeType, config.channel))
            } ?: replyInput.show()
            noteInput.hide()
            // Focus is requested only when the input is visible, which can be false after the
            // caption check above.
            if (replyInput.visibility == View.VISIBLE) {
              replyInput.requestFocus()
            }
            // Template text carried in the Reply mode is copied into the reply input, replacing
            // what was there.
            mode.templateText?.let { replyInput.setText(it) }
            // While loading, the spinner takes the send button's place; invisible rather than gone
            // keeps the layout stable.
            chatInputSendButton.invisible(state.isLoading)
            loading.visible(state.isLoading)
          }

          is ChatInputMode.Note -> {
            background.setBackgroundColor(ContextCompat.getColor(requireContext(), com.brarotro.conversations.sdk.ui.R.color.cm_sdk_ui_color_note))
            noteInput.hint = requireContext().getString(R.string.write_an_internal_note_that_is_not_visible_to_the_customer)
            noteInput.filters = messageLengthFilters
            // The note text is cleared only when the note input was hidden, so a repeated Note
            // state keeps what the user typed.
            if (noteInput.visibility != View.VISIBLE) {
              noteInput.text?.clear()
            }
            chatInputSendButton.invisible(state.isLoading)
            loading.visible(state.isLoading)
            chatInputNotesButton.hide()
            chatInputNotesCloseButton.show()
            // showOnlyNoteInput passes true here, so in call conversations the user cannot leave
            // notes mode.
            chatInputNotesCloseButton.isEnabled = !mode.disableCloseButton
            replyInput.hide()
            noteInput.show()
            noteInput.requestFocus()
          }

          is ChatInputMode.Template -> {
            background.setBackgroundColor(Color.WHITE)
            mode.content?.let {
              templateView.init(it)
              // Validity is read once, when template content arrives; later changes are not
              // observed here.
              chatInputSendButton.isEnabled = templateView.isTemplateValid.value
            }
            chatInputSendButton.visible()
          }

          is ChatInputMode.AudioRecording -> {
            background.setBackgroundColor(Color.WHITE)
            // The send button shows only for a finished recording in Player mode. It stays
            // invisible while that recording is loading and is gone during any other recording
            // mode.
            chatInputSendButton.visibility = when {
              mode.recordingViewMode is RecordingMode.Player && !state.isLoading -> View.VISIBLE
              mode.recordingViewMode is RecordingMode.Player && state.isLoading -> View.INVISIBLE
              else -> View.GONE
            }
            loading.visible(state.isLoading)
          }
        }

        val isReply = mode is ChatInputMode.Reply
        // Alert, Template and AudioRecording have no text entry, so both inputs and the notes
        // toggles are hidden and the keyboard is closed.
        if (!isReply && mode !is ChatInputMode.Note) {
          replyInput.hide()
          noteInput.hide()
          chatInputNotesButton.hide()
          chatInputNotesCloseButton.hide()
          background.hideKeyboard()
        }
        topBorder.visible(mode is ChatInputMode.Note)
        chatInputSendButton.mode = toActionButtonMode(mode)
        attachmentGroup.show(isReply && state.attachment != null)
        restriction.show(mode is ChatInputMode.Alert)
        val isTemplate = mode is ChatInputMode.Template
        templateGroup.show(isTemplate)
        recordView.show(mode is ChatInputMode.AudioRecording)

        val channel = viewModel.config.channel
        val hasNoAttachment = viewModel.hasNoAttachment()
        // Attachment and location buttons need Reply mode, no pending attachment and channel
        // support; once a file is attached, both disappear.
        binding.chatInputAttachmentButton.show(isReply && hasNoAttachment && InputUtils.isAttachmentSupported(channel))
        binding.chatInputLocationButton.show(isReply && hasNoAttachment && InputUtils.isLocationSupported(channel))
        // Tags are offered only for Facebook Messenger replies.
        binding.chatInputTagsButton.show(isReply && channel == MessageChannel.FACEBOOK_MESSENGER)
        binding.chatInputTemplatesButton.show(isReply || isTemplate)
        // Call conversations get no link button.
        binding.chatInputGenerateLinkButton.show(isReply && channel != MessageChannel.CALLS)
        replyInput.requestLayout()
        setEnabled(state.isEnabled)
      }
    }

    // State is collected before the features are initialized, so the first state may be drawn
    // before any feature has attached its listeners.
    viewModel.chatInputState
      .onEach(::showState)
      .launchIn(lifecycleScope)

    viewModel.chatInputEvents
      .onEach(::handleChatInputEvent)
      .launchIn(lifecycleScope)

    // Each feature is bound to the view lifecycle rather than to the fragment lifecycle.
    features.forEach {
      it.init(lifecycle = viewLifecycleOwner.lifecycle)
    }

    // Every conversation emission re-runs the restriction chain and makes sure the input bar is
    // visible.
    conversationEvents
      .onEach {
        handleConversationState(it)
        showInput()
      }
      .catch { e ->
        Timber.tag(this@ChatInputFragment::class.java.simpleName)
        AppLogger.error("Conversation event flow failure", e = e)
      }
      .launchIn(lifecycleScope)
    // Shows the input even if no conversation event arrives in time
    lifecycleScope.launch {
      delay(5000L)
      showInput()
    }
  }

  /**
   * The send button is re-enabled on every event before the features see it, and each feature
   * receives each event in list order.
   */
  private suspend fun handleChatInputEvent(event: ChatInputEvent) {
    binding.chatInputSendButton.isEnabled = true
    for (feature in features) {
      feature.handleChatInputEvents(event)
    }
  }

  /**
   * Mode requests from features are ignored until the view model is initialized.
   */
  private fun setMode(mode: ChatInputMode) {
    if (isInitialized()) {
      viewModel.updateState { it.copy(mode = mode) }
    }
  }

  private fun showAlert(message: String) {
    viewModel.updateState { it.copy(mode = ChatInputMode.Alert(ConvRestrictionView.Mode.Info(message))) }
  }

  private fun showOnlyNoteInput() {
    viewModel.updateState { it.copy(mode = ChatInputMode.Note(disableCloseButton = true)) }
  }

  /**
   * The background view is the container for the whole input bar, so showing it reveals the input.
   */
  private fun showInput() {
    if (binding.background.visibility != View.VISIBLE) {
      binding.background.show()
    }
  }

  /**
   * A missing hint attribute sets the hint to null, although showState later writes its own hint
   * in Reply and Note modes. The text color falls back to the primary text color.
   */
  private fun applyAttributes(
    editText: EditText,
    @ColorInt disabledColor: Int,
    attributes: Attributes?
  ) {

    editText.hint = attributes?.hint?.let { editText.context?.getString(it) }
    editText.setHintTextColor(attributes?.hintColor?.let { editText.context?.getColorInt(it) } ?: disabledColor)
    editText.context?.let {
      editText.setTextColor(it.getColorInt(attributes?.textColor ?: com.brarotro.conversations.common.R.color.cm_color_text_primary))
    }
  }

  /**
   * Alert keeps whatever mode the button already has, so entering an alert does not switch the
   * icon.
   */
  private fun toActionButtonMode(mode: ChatInputMode): ActionButton.Mode {
    return when (mode) {
      is ChatInputMode.Alert ->
        binding.chatInputSendButton.mode

      is ChatInputMode.Note ->
        ActionButton.Mode.SEND

      is ChatInputMode.Reply -> {
        val audioSupported = InputUtils.isAudioSupported(viewModel.config.channel)
        // RECORD requires an empty reply, no attachment and audio support on the channel; if any
        // of these fails, the mode is SEND.
        if (binding.replyInput.text?.isEmpty() == true && viewModel.hasNoAttachment() && audioSupported) {
          ActionButton.Mode.RECORD
        } else {
          ActionButton.Mode.SEND
        }
      }

      is ChatInputMode.Template ->
        ActionButton.Mode.SEND

      is ChatInputMode.AudioRecording ->
        ActionButton.Mode.SEND
    }
  }

  /**
   * Checks run top to bottom and the first match wins. An unsupported channel wins over status,
   * and closed or solved wins over assignment. The permission check runs only when agentId is
   * non-null. A call conversation reaches notes-only mode only if none of the alerts apply.
   */
  private suspend fun handleConversationState(it: ConversationGraphql) {
    when {
      viewModel.config.channel.isNotSupported() -> {
        val alertMessage = requireContext().getString(R.string.the_channel_for_this_conversation_is_unsupported_in_the_current_version_of_the_app_for_sending_messages_to_it_please_use_the_web_portal)
        showAlert(alertMessage)
      }

      it.status == ConversationStatus.CLOSED -> {
        val alertMessage = requireContext().getString(R.string.messages_can_no_longer_be_sent_because_this_conversation_is_closed)
        showAlert(alertMessage)
      }

      it.status == ConversationStatus.SOLVED -> {
        val alertMessage = requireContext().getString(R.string.conversation_solved_message)
        showAlert(alertMessage)
      }

      it.agentId == null -> {
        val alertMessage = requireContext().getString(R.string.unassigned_conversation_message)
        showAlert(alertMessage)
      }

      !viewModel.config.agent.rolePermissions().canReply(it.agentId) -> {
        val alertMessage = requireContext().getString(R.string.this_conversation_is_assigned_to_other_agent_and_is_read_only)
        showAlert(alertMessage)
      }

      viewModel.config.channel == MessageChannel.CALLS -> {
        showOnlyNoteInput()
      }

      else -> {
        // Restrictions are checked for WhatsApp or Messenger conversations, or for multichannel
        // ones when the outgoing channel is one of those two.
        val isNimbusChannel = it.channel == ConversationChannel.WHATSAPP ||
          it.channel == ConversationChannel.FACEBOOK_MESSENGER
        val isMultichannelChannelMatchingMessageChannel =
          it.channel == ConversationChannel.MULTICHANNEL &&
            (
              viewModel.config.channel == MessageChannel.WHATSAPP ||
                viewModel.config.channel == MessageChannel.FACEBOOK_MESSENGER
              )
        val checkRestrictions = isNimbusChannel || isMultichannelChannelMatchingMessageChannel
        // The current mode is kept unless it is an Alert, in which case a fresh Reply is used, so
        // the bar leaves an alert once the conversation allows replies.
        viewModel.checkRestrictions(viewModel.mode.takeUnless { mode -> mode is ChatInputMode.Alert } ?: ChatInputMode.Reply(), checkRestrictions)
      }
    }
  }

  /**
   * When the view model reports a needed update, loading is turned on, the config is replaced and
   * the latest cached conversation is re-evaluated against the new config. Loading is cleared here
   * only when no conversation is cached.
   */
  suspend fun updateConfig(update: ChatInputConfigUpdate) {
    check(isInitialized()) { "Please initialize ChatInputView using init() function." }
    if (viewModel.isConfigUpdateNeeded(update)) {
      viewModel.updateState { it.copy(isLoading = true) }
      viewModel.updateConfig(update)
      _conversationEvents.replayCache.firstOrNull()
        ?.apply {
          handleConversationState(this)
        } ?: viewModel.updateState { it.copy(isLoading = false) }
    }
  }

  /**
   * Registered in a property initializer so registration happens while the fragment is being
   * constructed. The callback completes the pending deferred with the result code and data.
   */
  private val activityResultLauncher: ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
      if (::activityResultDeferred.isInitialized) {
        activityResultDeferred.complete(ActivityResult(it.resultCode, it.data))
      }
    }

  /**
   * Holds only one pending request; each launchForResult call replaces it, so results always go to
   * the most recent caller.
   */
  lateinit var activityResultDeferred: CompletableDeferred<ActivityResult?>
  suspend fun launchForResult(intent: Intent): ActivityResult? {
    activityResultDeferred = CompletableDeferred()
    // If no activity can handle the intent, nothing is launched and the caller gets null at once
    // instead of waiting.
    if (intent.resolveActivity(requireContext().packageManager) != null) {
      activityResultLauncher.launch(intent)
    } else {
      activityResultDeferred.complete(null)
    }
    return activityResultDeferred.await()
  }

  inner class ActivityResultProviderImpl : ActivityResultProvider {
    override suspend fun startActivity(intent: Intent): ActivityResult? {
      // The keyboard is hidden before another activity takes over.
      this@ChatInputFragment.activity?.currentFocus?.hideKeyboard()
      return launchForResult(intent)
    }
  }

  /**
   * Resource ids for styling the inputs and buttons; any null field falls back to the defaults
   * chosen in init().
   */
  @Parcelize
  data class Attributes(
    @StringRes val hint: Int? = null,
    @ColorRes val hintColor: Int? = null,
    @ColorRes val textColor: Int? = null,
    @ColorRes val buttonsColorDisabled: Int? = null,
    @ColorRes val buttonsColorEnabled: Int? = null,
  ) : Parcelable

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    val binding = WidgetChatInputViewBinding.inflate(inflater, container, false)
    // The binding is assigned here, so init() and every binding-based property work only after
    // this has run.
    this.binding = binding
    return binding.root
  }

  override fun onDestroy() {
    // runCatching keeps a failing detach or keyboard call from skipping super.onDestroy.
    runCatching {
      features.forEach {
        it.onDetached()
      }
      activity?.currentFocus?.hideKeyboard()
    }
    super.onDestroy()
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    // CHANGING animates size changes of the container as the many show and hide calls in showState
    // rearrange it.
    binding.root.layoutTransition = LayoutTransition()
      .apply {
        enableTransitionType(LayoutTransition.CHANGING)
      }
  }

  companion object
}
