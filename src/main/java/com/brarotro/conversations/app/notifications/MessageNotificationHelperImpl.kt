/*
 * Posts, groups and cancels chat message notifications, one per conversation. showNotification
 * builds a notification tagged with the conversation id under one shared id, then on API 24+ posts
 * a lazily built group summary. cancelNotification removes one tagged notification and drops the
 * summary once no notification with the message id is still active. Each MessagingStyle is rebuilt
 * from the active notification with the same tag, so the notification manager itself holds the
 * message history between calls. Reply and mark-as-read actions are PendingIntents to a service,
 * and a tap opens the chat through a deep link activity.
 */
package com.brarotro.conversations.app.notifications

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.LayerDrawable
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.app.RemoteInput
import androidx.core.graphics.drawable.toBitmap
import androidx.core.net.toUri
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager
import com.brarotro.conversations.app.models.DeepLink
import com.brarotro.conversations.app.models.NotificationData
import com.brarotro.conversations.app.services.messages.MessageNotificationActionService
import com.brarotro.conversations.app.ui.DeepLinkActivity
import com.brarotro.conversations.app.ui.conversations.chat.ConversationChatFragmentArgs
import com.brarotro.conversations.app.utils.toColor
import com.brarotro.conversations.common.utils.BuildVersion
import com.brarotro.conversations.common.utils.getIcon
import com.brarotro.conversations.common.utils.toConversationChannel
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.ui.utils.getColorCompat
import com.brarotro.conversations.sdk.ui.utils.getDrawableCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.lazy

class MessageNotificationHelperImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val buildVersion: BuildVersion
) : BaseNotificationHelper(context), MessageNotificationHelper {

    /**
     * Points at a raw resource in this app's package. It is set on the channel for API 26+, where
     * the channel's sound governs, and on every builder for older versions.
     */
    private val notificationSoundUri = "android.resource://${context.packageName}/${R.raw.notification}".toUri()
    /**
     * Built on first use and then reused for every post. Building it also forces
     * publicNotification.
     */
    private val summaryNotification by lazy { buildSummaryNotification() }
    /**
     * A single generic lock-screen replacement shared by the summary and every message
     * notification, so no conversation content shows on a secure lock screen.
     */
    private val publicNotification by lazy { buildPublicNotification() }

    init {
        // Channels exist only from API 26. The app cannot change a channel's importance or sound
        // after it is created, so later edits to these values do not reach existing installs.
        if (buildVersion.isAtLeast(Build.VERSION_CODES.O)) {
            createNotificationChannel(
                NotificationChannelBuilder().channelId(MESSAGE_NOTIFICATION_CHANNEL_ID)
                    .channelName(context.getString(com.brarotro.conversations.common.R.string.conversations_messages_notification_channel))
                    .channelDesc(context.getString(com.brarotro.conversations.common.R.string.conversations_messages_notification_channel))
                    .importance(NotificationManager.IMPORTANCE_DEFAULT).showBadge(true)
                    .lockScreenVisibility(Notification.VISIBILITY_PRIVATE)
                    .customSoundUri(notificationSoundUri).build(),
            )
        }
    }

    override fun cancelNotification(conversationId: String) {
        // Tag plus id select exactly one conversation's notification, because every message
        // notification shares MESSAGE_NOTIFICATION_ID.
        notificationManager.cancel(conversationId, MESSAGE_NOTIFICATION_ID)

        if (buildVersion.isAtLeast(Build.VERSION_CODES.N)) {
            // activeNotifications needs API 23, so inside this API 24+ branch the count is never
            // null. The summary stays while any message notification remains.
            getActiveMessagesNotificationsCount()?.let { activeCount ->
                if (activeCount == 0) {
                    notificationManager.cancel(MESSAGE_SUMMARY_NOTIFICATION_ID)
                }
            }
        }
    }

    override fun cancelNotifications() {
        notificationManager.cancel(MESSAGE_NOTIFICATION_ID)
        // The summary is only ever posted on API 24+.
        if (buildVersion.isAtLeast(Build.VERSION_CODES.N)) {
            notificationManager.cancel(MESSAGE_SUMMARY_NOTIFICATION_ID)
        }
    }

    /**
     * Nothing is posted when createStyledNotification returns null, which happens when the
     * conversation id, content or customer name is blank.
     */
    override fun showNotification(data: NotificationData) {
        val notification = createStyledNotification(data)
        if (notification != null) {
            notificationManager.notify(data.conversationId, MESSAGE_NOTIFICATION_ID, notification)

            if (buildVersion.isAtLeast(Build.VERSION_CODES.N)) {
                // Re-posting the same summary object each time keeps it present once the first
                // child exists.
                notificationManager.notify(MESSAGE_SUMMARY_NOTIFICATION_ID, summaryNotification)
            }
        }
    }

    private fun buildSummaryNotification() = context.run {
        NotificationCompat.Builder(this, MESSAGE_NOTIFICATION_CHANNEL_ID)
            .setVisibility(NotificationCompat.VISIBILITY_PRIVATE).setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT).setDefaults(Notification.DEFAULT_ALL)
            .setSmallIcon(R.drawable.ic_conversations_logo_no_text).setGroup(MESSAGE_NOTIFICATION_GROUP_KEY)
            .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN).setAutoCancel(true)
            .setSound(notificationSoundUri).setPublicVersion(publicNotification).setGroupSummary(true).setStyle(
                NotificationCompat.InboxStyle()
                    .setSummaryText(getString(com.brarotro.conversations.common.R.string.messages)),
            ).build()
    }

    /**
     * Starts from the shared base builder and sets only public visibility and a generic text, with
     * no per-conversation details.
     */
    private fun buildPublicNotification() = getNotificationBuilder().setVisibility(
        NotificationCompat.VISIBILITY_PUBLIC,
    ).setContentText(context.getString(com.brarotro.conversations.common.R.string.you_have_new_messages)).build()

    private fun createStyledNotification(data: NotificationData): Notification? {
        // All three fields are required. A notification without an id tag, text or sender is
        // dropped.
        return if (!data.conversationId.isNullOrBlank() && !data.content.isNullOrBlank() && !data.customerName.isNullOrBlank()) {
            val messagingStyle = getMessagingStyle(data)

            getNotificationBuilder().apply {
                setContentIntent(getContentIntent(data))
                setPublicVersion(publicNotification)
                setGroupSummary(false)
                setStyle(messagingStyle)
                // Re-posts after a reply or mark-as-read update the existing notification without
                // sound or vibration.
                setSilent(data.isUpdateAfterAction)

                getLargeIcon(data)?.let {
                    setLargeIcon(it)
                }

                messagingStyle.setBuilder(this)

                // Each action is added only when the payload allows it. The helpers also return
                // null without a conversation id.
                if (data.isDirectReplyAllowed) {
                    getReplyAction(data)?.let {
                        addAction(it)
                    }
                }

                if (data.isMarkAsReadAllowed) {
                    getMarkAsReadAction(data)?.let {
                        addAction(it)
                    }
                }
            }.build()
        } else {
            null
        }
    }

    private fun getMessagingStyle(data: NotificationData): NotificationCompat.MessagingStyle {
        // After a direct reply the new message is shown as sent by "you". Otherwise it is shown as
        // sent by the customer.
        val notificationAuthorName = if (data.directReply != null) {
            context.getString(com.brarotro.conversations.common.R.string.you)
        } else {
            data.customerName
        }
        val author = Person.Builder()
            .setName(notificationAuthorName)
            .setIcon(null)
            .build()
        // The same Person is used both as the style's user and as the new message's sender.
        val messagesStyle = NotificationCompat.MessagingStyle(author)
            .setGroupConversation(true)

        val activeNotification = getActiveNotification(data.conversationId)
        val previousMessages = activeNotification?.let {
            NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(it)
        }?.messages

        // An update after an action keeps the whole history and adds nothing. A new message keeps
        // only the last earlier one. For example, with [a, b, c] already shown, a new message d
        // gives [c, d], while an update gives [a, b, c].
        val previousMessagesToAttach = if (data.isUpdateAfterAction) {
            previousMessages
        } else {
            previousMessages?.takeLast(1)
        }

        previousMessagesToAttach?.forEach {
            messagesStyle.addMessage(it)
        }

        if (!data.isUpdateAfterAction) {
            val content = data.directReply?.content ?: data.content
            // Falls back to 0 when neither the reply nor the data carries a time.
            val timestamp = data.directReply?.createdAt ?: data.createdAt ?: 0
            messagesStyle.addMessage(content, timestamp, author)
        }

        return messagesStyle
    }

    private fun getContentIntent(data: NotificationData): PendingIntent? {
        // The return inside let leaves the function directly, and a null conversation id yields
        // null.
        return data.conversationId?.let {
            val chatDeepLink = DeepLink.Chat(
                agentId = data.agentId,
                bundle = ConversationChatFragmentArgs(
                    conversationId = it,
                    customerName = data.customerName,
                    conversationChannel = data.messageChannel.toConversationChannel(),
                    conversationStatus = data.conversationStatus,
                    assignedAgentId = data.agentId,
                ).toBundle(),
                event = AnalyticsManager.EventBuilder.PushNotificationInteracted(
                    alertType = data.alertType,
                    interactionType = "Open conversation",
                ),
            )
            val launchIntent = DeepLinkActivity.startDeeplinkIntent(context, chatDeepLink)

            return PendingIntent.getActivity(
                context, System.currentTimeMillis().toInt(), launchIntent, getUpdateCurrentImmutableFlags(),
            )
        }
    }

    private fun getReplyAction(data: NotificationData): NotificationCompat.Action? {
        return if (data.conversationId != null) {
            // The system stores the typed text in the result bundle under this key.
            val replyText = RemoteInput.Builder("com.brarotro.conversations.app.notifications.KEY_MESSAGE_REPLY_TEXT").run {
                setLabel(context.getString(com.brarotro.conversations.common.R.string.message))
                build()
            }
            val replyIntent = PendingIntent.getService(
                context,
                System.currentTimeMillis().toInt(),
                MessageNotificationActionService.replyIntent(context, data),
                getUpdateCurrentMutableFlags(),
            )

            return NotificationCompat.Action.Builder(
                com.brarotro.conversations.sdk.ui.R.drawable.cm_sdk_ui_ic_send_40,
                context.getString(com.brarotro.conversations.common.R.string.reply),
                replyIntent,
            ).addRemoteInput(replyText).setSemanticAction(
                NotificationCompat.Action.SEMANTIC_ACTION_REPLY,
            ).setAllowGeneratedReplies(true).build()
        } else {
            null
        }
    }

    private fun getMarkAsReadAction(data: NotificationData): NotificationCompat.Action? {
        return if (data.conversationId != null) {
            val markReadIntent = PendingIntent.getService(
                context,
                System.currentTimeMillis().toInt(),
                MessageNotificationActionService.markAsSeenIntent(context, data),
                getUpdateCurrentImmutableFlags(),
            )

            return NotificationCompat.Action.Builder(null, context.getString(com.brarotro.conversations.common.R.string.mark_read), markReadIntent)
                .setSemanticAction(NotificationCompat.Action.SEMANTIC_ACTION_MARK_AS_READ)
                .build()
        } else {
            null
        }
    }

    private fun getLargeIcon(data: NotificationData): Bitmap? {
        // A missing status counts as OPEN. Open conversations get a white circle with an icon in
        // the open-status colour, and other statuses get a status-coloured circle with a white
        // icon.
        val status = data.conversationStatus ?: ConversationStatus.OPEN
        val channel = data.messageChannel
        val channelDrawableId = channel?.getIcon()
        // Without a channel, or a channel with no icon, no large icon is set.
        return if (channelDrawableId != null) {
            val (backgroundColorId, iconColorId) = if (status == ConversationStatus.OPEN) {
                Pair(
                    com.brarotro.conversations.common.R.color.cm_color_white, R.color.conversations_status_open,
                )
            } else {
                Pair(status.toColor(), com.brarotro.conversations.common.R.color.cm_color_white)
            }

            val backgroundDrawable = context.getDrawableCompat(com.brarotro.conversations.common.R.drawable.cm_ic_circle_full)?.also {
                val backgroundColor = context.getColorCompat(backgroundColorId)
                it.setTint(backgroundColor)
            }

            val channelDrawable = context.getDrawableCompat(channelDrawableId)?.also {
                val channelColor = context.getColorCompat(iconColorId)
                it.setTint(channelColor)
            }

            // A quarter of the circle's height is used as the inset, so a 96 px circle leaves a 48
            // px icon centred inside it.
            val padding = (backgroundDrawable?.intrinsicHeight?.div(4)) ?: 0
            val layerDrawable = LayerDrawable(arrayOf(backgroundDrawable, channelDrawable)).apply {
                // The last layer is the channel icon, so only the icon is shrunk and the circle
                // fills the bounds.
                setLayerInset(numberOfLayers - 1, padding, padding, padding, padding)
            }

            // With no size given, the bitmap takes the layer drawable's intrinsic size.
            layerDrawable.toBitmap()
        } else {
            null
        }
    }

    private fun getActiveNotification(conversationId: String?): Notification? {
        // activeNotifications needs API 23. Below that, or for a blank id, no earlier history is
        // carried into the new style.
        return if (!conversationId.isNullOrBlank() && buildVersion.isAtLeast(Build.VERSION_CODES.M)) {
            notificationManager.activeNotifications.find {
                it.id == MESSAGE_NOTIFICATION_ID && it.tag == conversationId
            }?.notification
        } else {
            null
        }
    }

    private fun getActiveMessagesNotificationsCount(): Int? {
        return if (buildVersion.isAtLeast(Build.VERSION_CODES.M)) {
            // Counts every active notification with the message id, whatever its tag, which means
            // one per conversation still shown.
            notificationManager.activeNotifications.filter {
                it.id == MESSAGE_NOTIFICATION_ID
            }.size
        } else {
            null
        }
    }

    private fun getNotificationBuilder(): NotificationCompat.Builder {
        // Common base for both message notifications and the public version: the same channel,
        // group, icon, sound and auto-cancel.
        return NotificationCompat.Builder(context, MESSAGE_NOTIFICATION_CHANNEL_ID)
            .setVisibility(NotificationCompat.VISIBILITY_PRIVATE).setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT).setDefaults(Notification.DEFAULT_ALL)
            .setSmallIcon(R.drawable.ic_conversations_logo_no_text).setGroup(MESSAGE_NOTIFICATION_GROUP_KEY)
            .setSound(notificationSoundUri).setAutoCancel(true)
    }

    companion object {

        /**
         * Shared by all message notifications. The conversation id tag tells them apart.
         */
        private const val MESSAGE_NOTIFICATION_ID = 2003
        /**
         * Posted without a tag, so it never collides with a conversation's notification.
         */
        private const val MESSAGE_SUMMARY_NOTIFICATION_ID = 2004
        private const val MESSAGE_NOTIFICATION_CHANNEL_ID =
            "com.brarotro.conversations.app.MESSAGE_NOTIFICATION_CHANNEL_ID"
        /**
         * Joins the per-conversation notifications and the summary into one bundle.
         */
        private const val MESSAGE_NOTIFICATION_GROUP_KEY =
            "com.brarotro.conversations.app.MESSAGE_NOTIFICATION_GROUP_KEY"
    }
}
