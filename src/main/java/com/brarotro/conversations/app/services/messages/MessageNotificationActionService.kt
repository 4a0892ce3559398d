package com.brarotro.conversations.app.services.messages

import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.app.RemoteInput
import com.brarotro.conversations.app.managers.OptionsManager
import com.brarotro.conversations.app.models.DirectReply
import com.brarotro.conversations.app.models.NotificationData
import com.brarotro.conversations.app.notifications.MessageNotificationHelper
import com.brarotro.conversations.app.receivers.MessageNotificationActionResultReceiver
import com.brarotro.conversations.app.usecase.agent.AgentCredentials
import com.brarotro.conversations.app.usecase.agent.HasIbssoToken
import com.brarotro.conversations.app.usecase.conversations.GetFromToSetup
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.ConversationsMobile
import com.brarotro.conversations.sdk.models.contacts.RestrictedChannel
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.MessageData
import com.brarotro.conversations.sdk.models.messages.content.apple.AppleBusinessChatContentData
import com.brarotro.conversations.sdk.models.messages.content.facebook.FacebookMessengerContentData
import com.brarotro.conversations.sdk.models.messages.content.google.GoogleBusinessMessagesContentData
import com.brarotro.conversations.sdk.models.messages.content.instagram.InstagramContentData
import com.brarotro.conversations.sdk.models.messages.content.kakao.KakaoContentData
import com.brarotro.conversations.sdk.models.messages.content.line.LineContentData
import com.brarotro.conversations.sdk.models.messages.content.livechat.LivechatContentData
import com.brarotro.conversations.sdk.models.messages.content.rcs.RcsContentData
import com.brarotro.conversations.sdk.models.messages.content.sms.SmsContentData
import com.brarotro.conversations.sdk.models.messages.content.telegram.TelegramContentData
import com.brarotro.conversations.sdk.models.messages.content.viber.ViberContentData
import com.brarotro.conversations.sdk.models.messages.content.viberbot.ViberBotContentData
import com.brarotro.conversations.sdk.models.messages.content.whatsapp.WhatsAppContentData
import dagger.hilt.android.AndroidEntryPoint
import java.time.OffsetDateTime
import javax.inject.Inject
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class MessageNotificationActionService : Hilt_MessageNotificationActionService() {

    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job + CoroutineName("MessageNotificationActionService"))

    @Inject
    lateinit var getFromToSetup: GetFromToSetup

    @Inject
    lateinit var messageNotificationHelper: MessageNotificationHelper

    @Inject
    lateinit var sdk: ConversationsMobile

    @Inject
    lateinit var hasIbssoToken: HasIbssoToken

    @Inject
    lateinit var optionsManager: OptionsManager

    @Inject
    lateinit var agentCredentials: AgentCredentials

    override fun onBind(intent: Intent?): IBinder? = null

    private val replyNotSentMsg by lazy { applicationContext.getString(R.string.message_not_sent) }
    private val conversationNotMarkedMsg by lazy { applicationContext.getString(R.string.mark_as_read_failed) }

    override fun onDestroy() {
        // cancels job and all its children (coroutines)
        super.onDestroy()
        job.cancel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val action = intent?.action
        when {
            intent == null || action == null -> {
                stopSelf(startId)
                return START_NOT_STICKY
            }

            action == ACTION_REPLY -> {
                onActionReply(intent, startId)
                return START_NOT_STICKY
            }

            action == ACTION_MARK_AS_READ -> {
                onActionMarkAsRead(intent, startId)
                return START_NOT_STICKY
            }

            else -> {
                stopSelf(startId)
                return START_NOT_STICKY
            }
        }
    }

    private fun onActionMarkAsRead(intent: Intent?, startId: Int) {
        scope.launch(Dispatchers.IO) {
            val notificationData = intent?.getParcelableExtra<NotificationData>(EXTRAS_NOTIFICATION_DATA)
            val conversationId = notificationData?.conversationId

            if (notificationData == null || conversationId.isNullOrBlank()) {
                showResultMessage(conversationNotMarkedMsg)
                stopSelf(startId)
                return@launch
            }

            val markAsReadResult = runCatching {
                if (!hasIbssoToken() && agentCredentials.get().isAutologinPossible()) {
                    sdk.auth().login()
                }

                if (!hasIbssoToken()) {
                    messageNotificationHelper.showNotification(
                        notificationData.copy(isUpdateAfterAction = true)
                    )
                    showResultMessage(conversationNotMarkedMsg)
                } else {
                    sdk.conversations().markAsSeen(conversationId)
                    messageNotificationHelper.cancelNotification(conversationId)
                    optionsManager.increaseMarkAsReadCount()
                }
            }

            markAsReadResult.onFailure {
                Timber.tag(javaClass.simpleName).e(it, "Failed to mark conversation as read")
                showResultMessage(conversationNotMarkedMsg)
            }

            stopSelf(startId)
        }
    }

    private fun onActionReply(intent: Intent?, startId: Int) {
        scope.launch(Dispatchers.IO) {
            val notificationData = intent?.getParcelableExtra<NotificationData?>(EXTRAS_NOTIFICATION_DATA)
            if (intent == null || notificationData == null) {
                showResultMessage(replyNotSentMsg)
                stopSelf(startId)
                return@launch
            }

            val sendResult = runCatching {
                if (!hasIbssoToken() && agentCredentials.get().isAutologinPossible()) {
                    sdk.auth().login()
                }

                if (!hasIbssoToken()) {
                    messageNotificationHelper.showNotification(
                        notificationData.copy(
                            isUpdateAfterAction = true,
                            directReply = null
                        )
                    )
                    showResultMessage(replyNotSentMsg)
                    return@runCatching
                }

                val directReplyText = getMessageText(intent)?.toString().orEmpty()
                val createdAt = sendReply(conversationId = notificationData.conversationId, reply = directReplyText)

                messageNotificationHelper.showNotification(
                    data = notificationData.copy(
                        isUpdateAfterAction = false,
                        directReply = DirectReply(
                            content = directReplyText,
                            createdAt = createdAt?.toInstant()?.toEpochMilli(),
                        )
                    )
                )

                optionsManager.increaseReplyCount()
            }

            sendResult.onFailure {
                Timber.tag(javaClass.simpleName).e(it, "Failed to send reply")
                messageNotificationHelper.showNotification(
                    data = notificationData.copy(isUpdateAfterAction = true, directReply = null)
                )
                showResultMessage(replyNotSentMsg)
            }

            stopSelf(startId)
        }
    }

    internal fun getMessageText(intent: Intent): CharSequence? {
        return RemoteInput.getResultsFromIntent(intent)
            ?.getCharSequence("com.brarotro.conversations.app.notifications.KEY_MESSAGE_REPLY_TEXT")
    }

    internal suspend fun sendReply(conversationId: String?, reply: String?): OffsetDateTime? {
        Timber.tag(MessageNotificationActionService::class.java.simpleName)
            .d("Send reply: conversationId = $conversationId,  text = $reply")
        if (conversationId.isNullOrBlank() || reply.isNullOrBlank()) {
            throw IllegalStateException("Reply was not sent, missing conversationId($conversationId) or reply text($reply)")
        }

        val fromToSetup = getFromToSetup(conversationId)
        val defaultDestination = fromToSetup?.defaultDestination
        val from = defaultDestination?.from
        val to = defaultDestination?.to
        val channel = defaultDestination?.channel

        if (defaultDestination == null || from.isNullOrBlank() || to.isNullOrBlank() || channel == null) {
            error("Reply was not sent, default destination is not valid.")
        }

        // only the first matching destination is considered, and it must not be extended-restricted
        val availableChannel = sdk.conversations().getRestrictions(from, setOf(to), channel)
            .find { it.channel == channel && it.from == from && it.to == to }
            ?.takeIf { !it.isRestrictedExtended }

        checkNotNull(availableChannel) {
            "Reply was not sent, default destination without restriction does not exist."
        }

        val data = createReplyData(availableChannel, reply)

        return sdk.messages().createMessage(conversationId = conversationId, data = data)?.createdAt
    }

    private fun createReplyData(availableChannel: RestrictedChannel, reply: String): MessageData {
        val content: Any? = when (availableChannel.channel) {
            MessageChannel.SMS -> SmsContentData.Text(reply)
            MessageChannel.VIBER -> ViberContentData.Text(reply)
            MessageChannel.FACEBOOK_MESSENGER -> FacebookMessengerContentData.Text(reply)
            MessageChannel.WHATSAPP -> WhatsAppContentData.Text(reply)
            MessageChannel.RCS -> RcsContentData.Text(reply)
            MessageChannel.LIVE_CHAT -> LivechatContentData.Text(reply)
            MessageChannel.LINE -> LineContentData.Text(reply)
            MessageChannel.TELEGRAM -> TelegramContentData.Text(reply)
            MessageChannel.GOOGLE_BUSINESS_MESSAGES -> GoogleBusinessMessagesContentData.Text(reply)
            MessageChannel.APPLE_BUSINESS_CHAT -> AppleBusinessChatContentData.Text(reply)
            MessageChannel.VIBER_BOT -> ViberBotContentData.Text(reply)
            MessageChannel.KAKAO_SANGDAM -> KakaoContentData.Text(reply)
            MessageChannel.INSTAGRAM_MESSAGING -> InstagramContentData.Text(reply)
            else -> null
        }

        val from = availableChannel.from.orEmpty()
        val to = availableChannel.to.orEmpty()
        val data: MessageData = when (content) {
            is SmsContentData -> MessageData.Sms(from = from, to = to, content = content)
            is ViberContentData -> MessageData.Viber(from = from, to = to, content = content)
            is FacebookMessengerContentData -> MessageData.FacebookMessenger(
                from = from,
                to = to,
                content = content
            )

            is WhatsAppContentData -> MessageData.WhatsApp(from = from, to = to, content = content)
            is RcsContentData -> MessageData.Rcs(from = from, to = to, content = content)
            is LivechatContentData -> MessageData.LiveChat(from = from, to = to, content = content)
            is LineContentData -> MessageData.Line(from = from, to = to, content = content)
            is TelegramContentData -> MessageData.Telegram(from = from, to = to, content = content)
            is GoogleBusinessMessagesContentData -> MessageData.GoogleBusinessMessages(
                from = from,
                to = to,
                content = content
            )

            is AppleBusinessChatContentData -> MessageData.AppleBusinessChat(
                from = from,
                to = to,
                content = content
            )

            is ViberBotContentData -> MessageData.ViberBot(from = from, to = to, content = content)
            is KakaoContentData -> MessageData.Kakao(from = from, to = to, content = content)
            is InstagramContentData -> MessageData.Instagram(from = from, to = to, content = content)
            else -> throw IllegalArgumentException("Cannot create reply message data for availableChannel $availableChannel")
        }
        return data
    }

    private fun showResultMessage(message: String) {
        MessageNotificationActionResultReceiver.intent(
            context = this,
            result = message
        ).let { sendBroadcast(it) }
    }

    companion object {
        private const val ACTION_REPLY =
            "com.brarotro.conversations.app.services.messages.MessageNotificationActionService.ACTION_REPLY"

        private const val ACTION_MARK_AS_READ =
            "com.brarotro.conversations.app.services.messages.MessageNotificationActionService.ACTION_MARK_AS_READ"

        private const val EXTRAS_NOTIFICATION_DATA =
            "com.brarotro.conversations.app.services.messages.MessageNotificationActionService.EXTRAS_NOTIFICATION_DATA"

        fun replyIntent(context: Context, notificationData: NotificationData) = Intent(context, MessageNotificationActionService::class.java).also {
            it.action = ACTION_REPLY
            it.putExtra(EXTRAS_NOTIFICATION_DATA, notificationData)
        }

        fun markAsSeenIntent(context: Context, notificationData: NotificationData) = Intent(context, MessageNotificationActionService::class.java).also {
            it.action = ACTION_MARK_AS_READ
            it.putExtra(EXTRAS_NOTIFICATION_DATA, notificationData)
        }
    }
}
