/*
 * Base for conversation rows that derives the title, channel icon and status colors from the
 * status, channel, customer name and topic, and leaves the rest of Data to subclasses.
 */
package com.brarotro.conversations.app.models

import android.content.Context
import android.text.TextUtils
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.brarotro.conversations.app.models.ConversationAdapterItem.Data
import com.brarotro.conversations.app.utils.toColor
import com.brarotro.conversations.app.utils.toEllipsize
import com.brarotro.conversations.app.utils.toReadableCustomerName
import com.brarotro.conversations.common.R
import com.brarotro.conversations.common.utils.getIcon
import com.brarotro.conversations.common.utils.takeIfNotBlank
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus

/**
 * Two rows count as the same when their ids are equal, so two rows with null ids also match.
 */
abstract class BaseConversationUi : Data() {
    abstract val status: ConversationStatus?

    abstract val topic: String?

    abstract val customerName: String?

    override fun areItemsTheSame(newItem: Data?) = id == newItem?.id

    @ColorRes
    override fun getConversationBackgroundColor() = status.toColor()

    @DrawableRes
    override fun getConversationDrawableRes() = channel.getIcon()

    @ColorRes
    override fun getConversationDrawableColor() = status.toChannelIconColor()

    @DrawableRes
    override fun getConversationBackgroundRes() = status.toIconBackground()

    /**
     * Tries the readable customer name, then the topic, then the unknown-customer string, and
     * skips any step whose value takeIfNotBlank rejects.
     */
    override fun getTitle(context: Context) =
        customerName?.toReadableCustomerName(channel)?.takeIfNotBlank()
            ?: topic?.takeIfNotBlank()
            ?: context.getString(R.string.unknown_customer)

    /**
     * Where the title is truncated depends only on the channel.
     */
    override fun titleEllipsize(): TextUtils.TruncateAt = channel.toEllipsize()
}
