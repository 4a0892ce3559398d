/*
 * Models the rows that a conversation list can show: section separators, notes, a
 * link-conversation entry and conversation data rows. The companion holds integer view-type
 * constants. Data declares the identity, display and navigation values that each conversation row
 * must supply. It also holds two shared status helpers that pick the channel icon tint and its
 * background.
 */
package com.brarotro.conversations.app.models

import android.content.Context
import android.text.TextUtils
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.ui.conversations.ConversationArguments
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import java.time.OffsetDateTime

sealed class ConversationAdapterItem {

    companion object {
        const val SEPARATOR_TYPE = 0
        const val CONVERSATION_TYPE = 1
        const val ADD_LINK_TYPE = 2
        const val NOTE_TYPE = 3
        const val EMPTY = 5
    }

    /**
     * Holds a string resource id rather than text, so a Context is needed to show it.
     */
    data class Separator(@StringRes val titleRes: Int) : ConversationAdapterItem()
    data class Note(@StringRes val noteRes: Int) : ConversationAdapterItem()
    /**
     * A singleton with no fields, so every reference to it is equal.
     */
    data object LinkConversation : ConversationAdapterItem()


    abstract class Data : ConversationAdapterItem() {
        abstract val id: String?
        abstract val channel: ConversationChannel?
        abstract val unreadCount: Int?
        abstract val timestamp: OffsetDateTime?
        abstract val showWarningIcon: Boolean?

        abstract fun toConversationArguments(): ConversationArguments

        abstract fun getTitle(context: Context): String
        abstract fun titleEllipsize(): TextUtils.TruncateAt

        abstract fun getSubtitle(context: Context): String

        @ColorRes
        abstract fun getConversationBackgroundColor(): Int

        @DrawableRes
        abstract fun getConversationBackgroundRes(): Int

        @DrawableRes
        abstract fun getConversationDrawableRes(): Int

        @ColorRes
        abstract fun getConversationDrawableColor(): Int

        /**
         * Works on a nullable status: only OPEN gets the open-status color, and null and every
         * other status get white.
         */
        @ColorRes
        fun ConversationStatus?.toChannelIconColor(): Int {
            return if (this == ConversationStatus.OPEN) {
                R.color.conversations_status_open
            } else {
                com.brarotro.conversations.common.R.color.cm_color_white
            }
        }

        /**
         * Only OPEN gets the outlined circle, and any other status, null included, gets the filled
         * circle.
         */
        @DrawableRes
        fun ConversationStatus?.toIconBackground(): Int {
            return if (this == ConversationStatus.OPEN) {
                R.drawable.circle_outlined
            } else {
                com.brarotro.conversations.common.R.drawable.cm_ic_circle_full
            }
        }

        /**
         * Subclasses decide what makes two rows the same; BaseConversationUi compares ids.
         */
        abstract fun areItemsTheSame(newItem: Data?): Boolean
    }
}
