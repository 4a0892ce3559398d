package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list

import androidx.compose.runtime.Immutable
import com.brarotro.conversations.sdk.models.contacts.Sender
import com.brarotro.conversations.sdk.ui.chat.email.model.DraftAction
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailAction
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailBottomSheetAction
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem
import com.brarotro.conversations.sdk.ui.compose.BottomSheetPickerRow

/**
 * Data for an email actions bottom sheet.
 *
 * @param T Action type, various bottomsheets for email require
 * different action set.
 *
 * @property message [ChatItem.Message] the actions target.
 * @property actions [BottomSheetPickerRow] options to render.
 * @property queueSenders Queue senders, if any.
 */
@Immutable
sealed class EmailActionsBottomSheetData<out T : EmailBottomSheetAction> {
    /**
     * Each subclass narrows this to its own message kind: Email or EmailDraft.
     */
    abstract val message: ChatItem.Message
    /**
     * T ties each row's action to the subclass, so Email rows carry EmailAction and Draft rows
     * carry DraftAction.
     */
    abstract val actions: List<BottomSheetPickerRow<T>>
    /**
     * Null when no queue senders are supplied, which is the default in both subclasses.
     */
    abstract val queueSenders: List<Sender>?

    data class Email(
        override val message: ChatItem.Message.Email,
        override val actions: List<BottomSheetPickerRow<EmailAction>>,
        override val queueSenders: List<Sender>? = null,
    ) : EmailActionsBottomSheetData<EmailAction>()

    data class Draft(
        override val message: ChatItem.Message.EmailDraft,
        override val actions: List<BottomSheetPickerRow<DraftAction>>,
        override val queueSenders: List<Sender>? = null,
    ) : EmailActionsBottomSheetData<DraftAction>()
}
