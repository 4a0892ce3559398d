/*
 * Builds a chat composer that switches between reply, note, template, audio recording and alert
 * modes, each time `renderState` is given a `ChatInputViewState`. Each render first lays out the
 * views for the mode, then shows or hides the extra buttons, then works out the action button's
 * mode and whether it is enabled. User input goes out to callers as Flows: button clicks, note
 * text, and reply text. Reply text goes through a `MutableSharedFlow` fed by a toggleable text
 * watcher, and that watcher is attached only while the view is attached to a window. Feature flags
 * set by the host are combined with per-state flags, so a change to a flag only shows up on the
 * next `renderState` call.
 */
package com.brarotro.conversations.sdk.ui.chat.input

import android.content.Context
import timber.log.Timber
import android.content.res.ColorStateList
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.google.android.material.textfield.TextInputEditText
import com.brarotro.conversations.common.R
import com.brarotro.conversations.common.utils.mimeType
import com.brarotro.conversations.common.utils.readableName
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.ui.chat.ChatMention
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputConfig.Normal
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputMode.Alert
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputMode.AudioRecording
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputMode.Note
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputMode.Reply
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputMode.Template
import com.brarotro.conversations.sdk.ui.chat.input.actionbutton.ActionButton
import com.brarotro.conversations.sdk.ui.chat.input.recording.RecordingMode
import com.brarotro.conversations.sdk.ui.chat.input.recording.RecordingView
import com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.viewholder.highlightMentions
import com.brarotro.conversations.sdk.ui.chat.input.internal.InputUtils
import com.brarotro.conversations.sdk.ui.databinding.WidgetChatInputViewBinding
import com.brarotro.conversations.sdk.ui.providers.PermissionProvider
import com.brarotro.conversations.sdk.ui.providers.PermissionProviderImpl
import com.brarotro.conversations.sdk.ui.utils.clicksThrottled
import com.brarotro.conversations.sdk.ui.utils.getActivity
import com.brarotro.conversations.sdk.ui.utils.getColorCompat
import com.brarotro.conversations.sdk.ui.utils.getSizeMB
import com.brarotro.conversations.sdk.ui.utils.hide
import com.brarotro.conversations.sdk.ui.utils.hideKeyboard
import com.brarotro.conversations.sdk.ui.utils.invisible
import com.brarotro.conversations.sdk.ui.utils.show
import com.brarotro.conversations.sdk.ui.utils.smsCount
import com.brarotro.conversations.sdk.ui.utils.textChanges
import com.brarotro.conversations.sdk.ui.utils.visible
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * A `ConstraintLayout` that inflates its own children, styles them once at construction, and
 * otherwise changes only when its public setters or `renderState` are called.
 */
public class ChatInputView @JvmOverloads public constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attributes, defStyle, defStyleRes) {

    /**
     * Read from the XML attributes before `init` runs, because `applyViewStyle` in `init` depends
     * on it.
     */
    private val style: ChatInputViewStyle = ChatInputViewStyle(context, attributes)
    /**
     * Inflates with this view as the parent, so the widget children are added straight into this
     * layout.
     */
    private val binding = WidgetChatInputViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Lazy, so the activity lookup is put off until permissions are first needed rather than done
     * during construction.
     */
    internal val permissionProvider: PermissionProvider by lazy { PermissionProviderImpl(getActivity()) }

    init {
        applyViewStyle()
    }

    private fun applyViewStyle() = with(binding) {
        style.messageHint?.let(replyInput::setHint)
        replyInput.setHintTextColor(style.messageHintColor)
        replyInput.setTextColor(style.messageTextColor)

        style.noteHint?.let(noteInput::setHint)
        noteInput.setHintTextColor(style.noteHintColor)
        noteInput.setTextColor(style.noteTextColor)
        topBorder.setBackgroundColor(style.noteDividerColor)

        // `ColorStateList` takes the first state set that matches, so the disabled entry must come
        // first; the empty set then matches every other state.
        val buttonStates = arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf()
        )
        val buttonColors = intArrayOf(
            style.buttonsColorDisabled,
            style.buttonsColorEnabled
        )
        val buttonsStateColors = ColorStateList(buttonStates, buttonColors)

        listOf(
            chatInputSendButton,
            chatInputNotesButton,
            chatInputNotesCloseButton,
            chatInputTemplatesButton,
            chatInputCloseTemplateButton,
            chatInputTagsButton,
            chatInputLocationButton,
            chatInputGenerateLinkButton,
            chatInputAttachmentButton,
            chatInputMacrosButton,
            chatInputCloseEditModeButton,
            deleteAttachmentIcon,
        ).forEach { view: ImageView -> view.imageTintList = buttonsStateColors }
        // The recording view gets the same enabled and disabled tint as the buttons above.
        recordView.setIconsColors(buttonsStateColors)
    }

    /**
     * No replay and a one-slot buffer that drops the oldest value, so `tryEmit` from the watcher
     * never fails; a slow collector sees only the newest pending text.
     */
    private val _messageChanges: MutableSharedFlow<String> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    public val messageChanges: SharedFlow<String> = _messageChanges.asSharedFlow()

    /** Whether the send button takes taps; template and edit modes switch it from outside. */
    public var isSendButtonEnabled: Boolean
        get() = binding.chatInputSendButton.isEnabled
        set(value) {
            binding.chatInputSendButton.isEnabled = value
        }

    /**
     * The action button's click stream carries the button's mode at tap time, so one stream is
     * split into send and record streams by filtering on that mode. Unlike the other buttons, it
     * is not throttled.
     */
    public val sendButtonClicks: Flow<Unit> = binding.chatInputSendButton
        .clicks
        .filter { actionButtonMode -> actionButtonMode == ActionButton.Mode.SEND }
        .map {}

    public val recordAudioButtonClicks: Flow<Unit> = binding.chatInputSendButton
        .clicks
        .filter { actionButtonMode -> actionButtonMode == ActionButton.Mode.RECORD }
        .map {}

    public val noteButtonClicks: Flow<Unit> = binding.chatInputNotesButton
        .clicksThrottled()

    public val closeNoteButtonClicks: Flow<Unit> = binding.chatInputNotesCloseButton
        .clicksThrottled()

    public val templateButtonClicks: Flow<Unit> = binding.chatInputTemplatesButton
        .clicksThrottled()

    public val closeTemplateButtonClicks: Flow<Unit> = binding.chatInputCloseTemplateButton
        .clicksThrottled()

    public val tagButtonClicks: Flow<Unit> = binding.chatInputTagsButton
        .clicksThrottled()

    public val locationButtonClicks: Flow<Unit> = binding.chatInputLocationButton
        .clicksThrottled()

    public val callLinkButtonClicks: Flow<Unit> = binding.chatInputGenerateLinkButton
        .clicksThrottled()

    public val attachmentButtonClicks: Flow<Unit> = binding.chatInputAttachmentButton
        .clicksThrottled()

    public val deleteAttachmentButtonClicks: Flow<Unit> = binding.deleteAttachmentIcon
        .clicksThrottled()

    public val closeEditModeButtonClicks: Flow<Unit> = binding.chatInputCloseEditModeButton
        .clicksThrottled()

    public val macrosButtonClicks: Flow<Unit> = binding.chatInputMacrosButton
        .clicksThrottled()

    /**
     * Passed through unthrottled, like the action button's clicks.
     */
    public val alertViewClicks: Flow<Unit> = binding.alertView
        .clicks

    internal val audioRecordingView: RecordingView
        get() = binding.recordView

    /**
     * Trimmed, so "  hi \n" becomes "hi", while `messageChanges` emits the untrimmed text.
     */
    public val message: String
        get() = binding.replyInput.text.toString().trim()

    public val note: String
        get() = binding.noteInput.text.toString().trim()

    /**
     * Builds a new flow on each read, and is not gated by the watcher toggle that `messageChanges`
     * uses.
     */
    public val noteChanges: Flow<String>
        get() = binding.noteInput
            .textChanges()
            .map(CharSequence::toString)

    public val templateParameters: List<String>
        get() = binding.templateView.getTemplateParameters()

    public val templateText: String
        get() = binding.templateView.getTemplateText().trim()

    /**
     * Edit mode is read from the close-edit-mode button being visible, which
     * `refreshSupportedInputButtons` sets from the feature flag and the state.
     */
    public val isEditMode: Boolean
        get() = binding.chatInputCloseEditModeButton
            .isVisible

    internal val isTemplateValid: StateFlow<Boolean>
        get() = binding.templateView.isTemplateValid

    /**
     * Set at the start of each `renderState`; it decides whether the watcher and the Reply branch
     * use SMS counting or the plain character counter.
     */
    private var isSms: Boolean = false

    /**
     * This and the other feature flags below are ANDed with the matching `show…` flag of the state
     * in `refreshSupportedInputButtons`.
     */
    public var isAttachmentFeatureEnabled: Boolean = false

    public var isNoteFeatureEnabled: Boolean = false

    public var isTemplateFeatureEnabled: Boolean = false

    public var isTagFeatureEnabled: Boolean = false

    public var isLocationFeatureEnabled: Boolean = false

    public var isEditFeatureEnabled: Boolean = false

    public var isMacrosFeatureEnabled: Boolean = false

    public var isCallLinkFeatureEnabled: Boolean = false

    public var isRecordAudioFeatureEnabled: Boolean = false

    public var onLocationShareErrorMapper: OnLocationShareErrorMapper? = null

    /**
     * When false, the text watcher and the Reply render skip all counter and helper-text updates.
     */
    public var showCounter: Boolean = false

    /**
     * Can be switched off by `applyWithDisabledTextWatcher`, so text can be rewritten without
     * sending a new `messageChanges` value.
     */
    private val replyInputTextWatcher: ToggleableTextWatcher = object : ToggleableTextWatcher {

        private var isEnabled: Boolean = true

        override fun setEnabled(z: Boolean) {
            isEnabled = z
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Only the emission is gated by the toggle; the counter update below still runs while
            // the watcher is switched off.
            if (isEnabled && s != null) {
                _messageChanges.tryEmit(s.toString())
            }
            // `s.toString()` on a null `Editable` yields "null", which would be counted as four
            // characters here.
            if (showCounter) {
                if (isSms) {
                    showSmsCount(s.toString())
                } else {
                    showMaxChar(s.toString())
                }
            }
        }
    }

    private fun showMaxChar(text: String) {
        binding.replyInputLayout.apply {
            // The counter appears only above 80% of the limit; with a limit of 1000 it shows from
            // 801 characters on.
            isCounterEnabled = text.length > counterMaxLength * 0.8
        }
    }

    private fun showSmsCount(text: String) {
        binding.replyInputLayout.apply {
            // A null result hides the helper text and the counter. Otherwise the counter limit
            // covers every segment; for example, 160 characters per message and a count of 2 give
            // a limit of 320.
            val smsCount = text.smsCount()
            if (smsCount != null) {
                isHelperTextEnabled = true
                helperText = context.getString(R.string.n_messages, smsCount.count.toString())
                isCounterEnabled = true
                counterMaxLength = smsCount.charsPerMessage * smsCount.count
            } else {
                isHelperTextEnabled = false
                isCounterEnabled = false
                helperText = ""
            }
        }
    }

    /**
     * Each call fully re-applies visibility, colours, focus and enabled state for the given mode,
     * so the mode-specific branch is followed by steps shared by all modes.
     */
    internal fun renderState(state: ChatInputViewState) {
        // Set before the branches run, so the Reply counter logic below already uses the current
        // channel.
        isSms = state.config.channel == MessageChannel.SMS
        with(binding) {
            val mode = state.mode
            val config = state.config
            when (mode) {
                is Alert -> {
                    // `invisible()` rather than `hide()` is used for the send button and spinner,
                    // which may keep their space in the layout.
                    setBackgroundColor(context.getColorCompat(R.color.cm_color_background_secondary))
                    alertView.setMode(mode.alertMode, mode.isAlertButtonLoading)
                    chatInputSendButton.invisible()
                    loading.invisible()
                }

                is Reply -> {
                    setBackgroundColor(style.messageBackgroundColor)
                    replyInput.hint = replyInputHint(config)
                    // Focus is cleared before the note is hidden, so focus is moved to the reply
                    // field only if the note field had it.
                    val clearedFocus = noteInput.clearFocusIfPresent()
                    noteInput.hide()

                    val attachment = state.messageAttachment
                    // With no attachment a caption is always allowed; otherwise the MIME type and
                    // channel decide, and if a caption is not allowed the reply field is hidden.
                    val isCaptionSupported =
                        attachment == null || InputUtils.isCaptionSupported(attachment.mimeType, config.channel)

                    attachmentName.text = if (attachment != null) {
                        context.getString(
                            R.string._size_,
                            attachment.name,
                            attachment.getSizeMB(),
                        )
                    } else {
                        ""
                    }
                    replyInputLayout.show(isCaptionSupported)
                    // Non-SMS channels get a fixed per-channel limit, while SMS recomputes the
                    // segment count from the current text.
                    if (showCounter && !isSms) {
                        setCounterMaxLength(InputUtils.maxMessageLength(config.channel))
                    } else if (showCounter) {
                        showSmsCount(binding.replyInput.text.toString())
                    }
                    // The text is set while the watcher is enabled, so template text put into the
                    // reply field also goes out through `messageChanges`.
                    mode.templateText?.let(replyInput::setText)
                    if (clearedFocus) {
                        replyInput.requestFocus()
                        replyInput.setSelection(replyInput.length())
                    }
                    // While loading, the spinner takes the place of the send button.
                    chatInputSendButton.invisible(state.isLoading)
                    loading.visible(state.isLoading)
                }

                is Note -> {
                    setBackgroundColor(style.noteBackgroundColor)
                    val clearedFocus = replyInput.clearFocusIfPresent()
                    replyInputLayout.hide()
                    attachmentName.text = if (state.noteAttachment != null) {
                        context.getString(
                            R.string._size_,
                            state.noteAttachment.name,
                            state.noteAttachment.getSizeMB(),
                        )
                    } else {
                        ""
                    }
                    noteInput.show()
                    if (clearedFocus) {
                        noteInput.requestFocus()
                        noteInput.setSelection(noteInput.length())
                    }
                    chatInputSendButton.invisible(state.isLoading)
                    loading.visible(state.isLoading)
                }

                is Template -> {
                    setBackgroundColor(style.messageBackgroundColor)
                    val content = mode.content
                    // A null content leaves whatever the template view already shows.
                    content?.let(templateView::init)
                    chatInputSendButton.visible()
                    loading.invisible()
                }

                is AudioRecording -> {
                    setBackgroundColor(style.messageBackgroundColor)
                    // The send button shows only for playback of a recording: visible when idle,
                    // invisible while loading, and gone in any other recording state.
                    chatInputSendButton.visibility = when {
                        mode.recordingViewMode is RecordingMode.Player && !state.isLoading -> VISIBLE
                        mode.recordingViewMode is RecordingMode.Player && state.isLoading -> INVISIBLE
                        else -> GONE
                    }
                    loading.visible(state.isLoading)
                }
            }

            // Any mode other than Reply or Note hides both text fields and the keyboard.
            if (mode !is Reply && mode !is Note) {
                replyInputLayout.hide()
                noteInput.hide()
                hideKeyboard()
            }

            topBorder.show(mode is Note)
            // The attachment row shows only when the current mode has its own attachment, either
            // the note attachment or the message attachment.
            attachmentGroup.show(
                (mode is Note && state.noteAttachment != null) || (mode is Reply && state.messageAttachment != null)
            )
            alertView.show(mode is Alert)
            templateGroup.show(mode is Template)
            recordView.show(mode is AudioRecording)
            // Buttons are refreshed before the send button's mode is worked out, so that step sees
            // the current layout.
            refreshSupportedInputButtons(state)

            // `updateSendButton` has already enabled or disabled the send button; `setEnabled`
            // then ANDs that result with `state.isEnabled`, so a disabled state always wins.
            val sendButtonAdditionCondition = updateSendButton(state)
            setEnabled(
                enabled = state.isEnabled,
                sendButtonAdditionCondition = sendButtonAdditionCondition
            )
        }
    }

    // Runs codeBlock on this view while textWatcher is switched off.
    private fun <V : TextView> V.applyWithDisabledTextWatcher(
        textWatcher: ToggleableTextWatcher,
        codeBlock: V.() -> Unit,
    ) {
        // The `finally` switches the watcher back on even if the block throws.
        textWatcher.setEnabled(false)
        try {
            this.codeBlock()
        } finally {
            textWatcher.setEnabled(true)
        }
    }

    /**
     * Returns true only if the field was visible and focused, which tells the caller to move focus
     * to the other field.
     */
    private fun EditText.clearFocusIfPresent(): Boolean {
        return if (isVisible && hasFocus()) {
            clearFocus()
            true
        } else {
            false
        }
    }

    private fun replyInputHint(config: ChatInputConfig): String {
        val senderName = config.channel.readableName(context)
        val senderPhone = (config as? Normal)?.from

        // A non-blank custom hint always wins. Otherwise the "from" hint is used only when the
        // channel name is non-blank and a `Normal` config has a non-blank `from`; any other case
        // gets the plain message hint.
        return style.messageHint
            ?.takeIf { it.isNotBlank() }
            ?: if (senderName.isBlank() || senderPhone.isNullOrBlank()) {
                getContext().getString(R.string.message)
            } else {
                getContext().getString(R.string.message_from, senderName, senderPhone)
            }
    }

    /**
     * Each button is shown only when both its feature flag and its state flag are true.
     */
    private fun refreshSupportedInputButtons(state: ChatInputViewState) {
        // Note button
        binding.chatInputNotesButton.show(isNoteFeatureEnabled && state.showNoteButton)
        // Note close button
        binding.chatInputNotesCloseButton.show(isNoteFeatureEnabled && state.showCloseNoteButton)

        // Attachment Button
        binding.chatInputAttachmentButton.show(isAttachmentFeatureEnabled && state.showAttachmentButton)

        // Location Button
        binding.chatInputLocationButton.show(isLocationFeatureEnabled && state.showLocationButton)

        // Tag Button
        binding.chatInputTagsButton.show(isTagFeatureEnabled && state.showTagButton)

        // Template Button
        binding.chatInputTemplatesButton.show(isTemplateFeatureEnabled && state.showTemplateButton)

        // Link Button
        binding.chatInputGenerateLinkButton.show(isCallLinkFeatureEnabled && state.showCallLinkButton)

        // Macros Button
        binding.chatInputMacrosButton.show(isMacrosFeatureEnabled && state.showMacrosButton)

        // Close edit mode
        binding.chatInputCloseEditModeButton.show(isEditFeatureEnabled && state.showCloseEditModeButton)
    }

    /**
     * The watcher stays on here, so the new text is emitted through `messageChanges`. If anything
     * fails, it falls back to setting the plain text.
     */
    public fun setMessage(message: String, vararg mentions: ChatMention) {
        runCatching {
            with(binding) {
                replyInput.text?.clear()
                if (mentions.isNotEmpty()) {
                    replyInput.setText(message.highlightMentions(mentions.toSet(), style.messageMentionTextStyle))
                } else {
                    replyInput.setText(message, TextView.BufferType.NORMAL)
                }
                // Moves the cursor to the end of the new text.
                replyInput.text?.let { text -> replyInput.setSelection(text.length) }
            }
        }.onFailure {
            binding.replyInput.setText(message)
        }
    }

    /**
     * Rewrites the current text as highlighted spans with emission switched off, so
     * `messageChanges` gets no repeat of the same text, though counters still update.
     */
    public fun highlightMentions(vararg mentions: ChatMention) {
        runCatching {
            binding.replyInput.applyWithDisabledTextWatcher(
                textWatcher = replyInputTextWatcher,
                codeBlock = {
                    val spannableMessage = text.toString().highlightMentions(
                        mentions = mentions.toSet(),
                        mentionTextStyle = style.messageMentionTextStyle,
                    )
                    val cursorPosition = selectionStart
                    setText(spannableMessage)
                    setSelection(cursorPosition.coerceIn(0, length()))
                }
            )
        }.onFailure {
            // A failure is only logged, leaving the existing text in place.
            Timber.tag("ChatInputView").e(it, "Could not highlight mentions $mentions")
        }
    }

    /**
     * Returns null when the field has no `Editable`, and `Unit` after clearing.
     */
    public fun clearMessageInput(): Unit? = binding.replyInput.text?.clear()

    public fun setNote(note: String) {
        with(binding) {
            noteInput.text?.clear()
            noteInput.setText(note, TextView.BufferType.NORMAL)
        }
    }

    public fun clearNoteInput(): Unit? = binding.noteInput.text?.clear()

    /**
     * Turns off the SMS helper text and re-checks the 80% threshold against the current text under
     * the new limit.
     */
    public fun setCounterMaxLength(maxLength: Int) {
        binding.replyInputLayout.apply {
            isHelperTextEnabled = false
            counterMaxLength = maxLength
            showMaxChar(editText?.text.toString())
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        with(binding) {
            // While the view is detached no watcher is registered, so text changes made then
            // produce no `messageChanges` value.
            replyInput.addTextChangedListener(replyInputTextWatcher)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        with(binding) {
            replyInput.removeTextChangedListener(replyInputTextWatcher)
        }
        // The keyboard is hidden whenever the view leaves the window.
        hideKeyboard()
    }

    /**
     * Decides whether a tap on the action button means send or record, which the click streams
     * filter on.
     */
    private fun getActionButtonMode(state: ChatInputViewState): ActionButton.Mode = with(binding) {
        when (state.mode) {
            is Reply -> {
                // The raw length is checked, so text made only of spaces still counts as non-empty
                // and gives SEND.
                if (replyInput.text?.length == 0 && isRecordAudioFeatureEnabled && state.showRecordAudioButton) {
                    ActionButton.Mode.RECORD
                } else {
                    ActionButton.Mode.SEND
                }
            }

            is Note -> ActionButton.Mode.SEND
            is Alert -> chatInputSendButton.mode
            is Template -> ActionButton.Mode.SEND
            is AudioRecording -> ActionButton.Mode.SEND
        }
    }

    /**
     * The public override passes true as the extra condition, so here the send button simply
     * follows `enabled`.
     */
    override fun setEnabled(enabled: Boolean) {
        setEnabled(enabled, true)
    }

    private fun setEnabled(
        enabled: Boolean,
        sendButtonAdditionCondition: Boolean,
    ): Unit = with(binding) {
        replyInput.isEnabled = enabled
        noteInput.isEnabled = enabled
        chatInputNotesButton.isEnabled = enabled
        chatInputNotesCloseButton.isEnabled = enabled
        chatInputAttachmentButton.isEnabled = enabled
        // The send button is the only control that also needs the condition from
        // `updateSendButton`.
        chatInputSendButton.isEnabled = enabled && sendButtonAdditionCondition
        chatInputTagsButton.isEnabled = enabled
        chatInputTemplatesButton.isEnabled = enabled
        chatInputLocationButton.isEnabled = enabled
        chatInputGenerateLinkButton.isEnabled = enabled
        chatInputCloseTemplateButton.isEnabled = enabled
        chatInputCloseEditModeButton.isEnabled = enabled
        chatInputMacrosButton.isEnabled = enabled
        deleteAttachmentIcon.isEnabled = enabled
        templateView.isEnabled = enabled
        recordView.isEnabled = enabled
    }

    internal fun setSendButtonEnabled(isEnabled: Boolean) {
        binding.chatInputSendButton.isEnabled = isEnabled
    }

    /**
     * Sets the action button's mode and enabled state for the current mode, and returns the
     * enabled value so `renderState` can combine it with `state.isEnabled`.
     */
    internal fun updateSendButton(state: ChatInputViewState): Boolean = with(binding) {
        chatInputSendButton.mode = getActionButtonMode(state)
        val enabled = when (state.mode) {
            is Note -> isTextInLengthLimit(noteInput, MAX_NOTE_INPUT_LENGTH)
            is Reply -> isTextInLengthLimit(replyInput, replyInputLayout.counterMaxLength)
            is Alert -> chatInputSendButton.isEnabled
            is Template -> templateView.isTemplateValid.value
            is AudioRecording -> chatInputSendButton.isEnabled
        }
        setSendButtonEnabled(enabled)
        enabled
    }

    private fun isTextInLengthLimit(textInput: TextInputEditText, limit: Int): Boolean {
        // Untrimmed text is measured, so with a limit of 4000 a text of 4001 characters, trailing
        // spaces included, disables sending.
        val inputLength = textInput.text.toString().length
        return inputLength <= limit
    }

    private companion object {

        /**
         * The length limit for notes that `updateSendButton` checks in Note mode.
         */
        private const val MAX_NOTE_INPUT_LENGTH: Int = 4000
    }
}
