/*
 * Turns push events from the mobile messaging SDK into app actions. onReceive dispatches on the
 * intent action. A registration event passes its token to PersonalizationWorker. A received
 * message becomes NotificationData and is shown through MessageNotificationHelper. A message is
 * shown only when a personalized agent id is set, the notification permission is held where
 * required, and toNotificationData accepts it. That conversion reads custom payload attributes,
 * drops messages for the open conversation or a disabled channel, and decides the labels and which
 * notification actions are allowed.
 */
package com.brarotro.conversations.app.receivers

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.brarotro.conversations.app.managers.OptionsManager
import com.brarotro.conversations.app.managers.SessionManager
import com.brarotro.conversations.app.models.NotificationData
import com.brarotro.conversations.app.notifications.MessageNotificationHelper
import com.brarotro.conversations.app.services.personalization.PersonalizationWorker
import com.brarotro.conversations.app.utils.isEnabled
import com.brarotro.conversations.app.utils.toReadableCustomerName
import com.brarotro.conversations.common.R
import com.brarotro.conversations.common.utils.BuildVersion
import com.brarotro.conversations.common.utils.description
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.brarotro.mobile.messaging.Message
import timber.log.Timber

@AndroidEntryPoint
class MmSdkReceiver : Hilt_MmSdkReceiver() {

    @Inject
    lateinit var buildVersion: BuildVersion

    @Inject
    lateinit var messageNotificationHelper: MessageNotificationHelper

    @Inject
    lateinit var optionsManager: OptionsManager

    @Inject
    lateinit var sessionManager: SessionManager

    companion object {
        private const val MESSAGE_RECEIVED = "org.brarotro.mobile.messaging.MESSAGE_RECEIVED"
        private const val REGISTRATION_CREATED = "org.brarotro.mobile.messaging.REGISTRATION_CREATED"

        private const val TYPE_MESSAGE = "MESSAGE"
        private const val TYPE_CREATED_UNASSIGNED_CONVERSATION = "CREATED_UNASSIGNED_CONVERSATION"
        private const val TYPE_ASSIGNMENT = "ASSIGNMENT"
        private const val TYPE_MESSAGE_DELIVERY_FAILED = "MESSAGE_DELIVERY_FAILED"
    }

    private fun onMessageReceived(context: Context, intent: Intent?) {
        // Without a personalized agent id nothing is shown. The same id also serves as the
        // fallback agentId in the notification data.
        optionsManager.personalizedAgentId ?: return

        // From Android 13, posting notifications needs the runtime POST_NOTIFICATIONS permission.
        // Without it the message is dropped silently.
        if (buildVersion.isAtLeast(Build.VERSION_CODES.TIRAMISU) &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        val msg = Message.createFrom(intent?.extras)
        // A null from createFrom or from the conversion means nothing is shown.
        val notificationData = msg?.toNotificationData(context) ?: return
        messageNotificationHelper.showNotification(notificationData)
    }

    private fun onRegistrationCreated(context: Context, intent: Intent?) {
        // The token is null when the extra or the intent is missing, and it is passed on as is.
        val token = intent?.getStringExtra("org.brarotro.mobile.messaging.brarotro.token")
        PersonalizationWorker.launch(context, token)
    }

    /**
     * Any exception thrown by the payload lookup yields null. The literal text "null" is also
     * treated as absent.
     */
    private fun Message?.payloadAttr(name: String): String? =
        kotlin.runCatching {
            val value = this?.customPayload?.getString(name)
            if (value == "null") null else value
        }.getOrNull()

    private fun Message.toNotificationData(context: Context): NotificationData? {
        // Falls back to parsing the browser URL. For a query ending in conversationId=abc123, the
        // last group gives "abc123". Because \w+ stops at the first non-word character, such as &
        // or -, only the part before it is taken.
        val conversationId = payloadAttr("conversationId") ?: run {
            val url = this.browserUrl
            if (url != null) {
                val regex = Regex("(https://portal.brarotro.com/conversations/my-work\\?conversationId=)(\\w+)")
                regex.find(url)?.groupValues?.last()
            } else null
        }

        val type = payloadAttr("type")

        val isDeliveryFailed = type == TYPE_MESSAGE_DELIVERY_FAILED

        val activeConversationId = sessionManager.activeConversationId
        val isActiveConversation = activeConversationId != null && activeConversationId == conversationId

        // A message for the conversation the user has open is not notified, but a delivery failure
        // is still shown.
        if (!isDeliveryFailed && isActiveConversation) {
            return null
        }

        // The channel is matched case-insensitively on the enum name. An unknown or missing value
        // gives null, except that a delivery failure defaults to EMAIL.
        val channel = payloadAttr("channel")
            ?.let { channel -> MessageChannel.entries.firstOrNull { it.name.equals(channel, ignoreCase = true) } }
            ?: if (type == TYPE_MESSAGE_DELIVERY_FAILED) MessageChannel.EMAIL else null

        // isEnabled is called on the nullable channel, so a null channel reaches it too. A false
        // result drops the message.
        if (!channel.isEnabled()) return null

        val contentType = payloadAttr("contentType")
            ?.let { type -> ContentType.entries.firstOrNull { it.name.equals(type, ignoreCase = true) } }

        var customerName = payloadAttr("customerName")?.toReadableCustomerName(channel) ?: context.getString(R.string.unknown_customer)
        // Internal conversations always show a fixed label in place of the customer name.
        if (channel == MessageChannel.INTERNAL) {
            customerName = context.getString(R.string.new_internal_conversation)
        }

        val body: String?
        val name: String
        // The type chooses the alert label and the body. Any other type, including a missing one,
        // drops the message. For MESSAGE, the body is null when the content type is unknown.
        when (type) {
            TYPE_MESSAGE -> {
                name = "Message"
                body = contentType?.let { contentType.description(context, this.body) }
            }
            TYPE_CREATED_UNASSIGNED_CONVERSATION -> {
                name = "New in queue"
                body = context.getString(R.string.unassigned_conversation_created)
            }
            TYPE_ASSIGNMENT -> {
                name = "Assigned"
                body = context.getString(R.string.conversation_assigned)
            }
            TYPE_MESSAGE_DELIVERY_FAILED -> {
                name = "Message"
                body = context.getString(R.string.message_delivery_failed, "")
            }
            else -> return null
        }

        val status =
            payloadAttr("status")?.let { status ->
                ConversationStatus.entries
                    .firstOrNull { it.name.equals(status, ignoreCase = true) }
            }

        val agentId = payloadAttr("agentId")

        // These cases lose both direct reply and mark-as-read. For example, type MESSAGE on the
        // EMAIL channel sets shouldCancelNotification, so both flags below are false. The INTERNAL
        // channel blocks only direct reply.
        val shouldCancelNotification = type == TYPE_CREATED_UNASSIGNED_CONVERSATION || isDeliveryFailed ||
            channel == MessageChannel.CALLS || channel == MessageChannel.EMAIL
        val isChannelEnabled = channel.isEnabled()
        val shouldSuppressNotifications = channel == MessageChannel.INTERNAL

        // createdAt is the message's sentTimestamp. A missing agentId falls back to the
        // personalized agent id.
        return NotificationData(
            conversationId = conversationId,
            messageChannel = channel,
            conversationStatus = status,
            customerName = customerName,
            content = body,
            contentType = contentType,
            createdAt = sentTimestamp,
            agentId = agentId ?: optionsManager.personalizedAgentId,
            isDirectReplyAllowed = isChannelEnabled && !shouldCancelNotification && !shouldSuppressNotifications,
            isMarkAsReadAllowed = !shouldCancelNotification,
            alertType = name,
        )
    }

    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)
        // A null intent falls to the else branch and is logged with a null action.
        when (intent?.action) {
            MESSAGE_RECEIVED -> onMessageReceived(context, intent)
            REGISTRATION_CREATED -> onRegistrationCreated(context, intent)
            else -> Timber.e("Unknown MMSDK event received: ${intent?.action}")
        }
    }
}
