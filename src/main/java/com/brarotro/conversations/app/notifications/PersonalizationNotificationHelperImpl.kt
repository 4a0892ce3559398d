/*
 * Registers a minimum-importance notification channel for personalization and builds the ongoing
 * notification that is posted in it. The channel is set up once in init, before any notification
 * can be built. personalizationNotification then uses a localized description as the title.
 */
package com.brarotro.conversations.app.notifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.VISIBILITY_PRIVATE
import com.brarotro.conversations.common.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class PersonalizationNotificationHelperImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : BaseNotificationHelper(context), PersonalizationNotificationHelper {

    init {
        // Notification channels exist only from Android O. On older versions nothing is
        // registered, and the builder ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannelBuilder()
                .channelId(PERSONALIZATION_SERVICE_CHANNEL_ID)
                .channelName(context.getString(R.string.personalization_notification_channel))
                .channelDesc(context.getString(R.string.personalization_notification_channel))
                .importance(NotificationManager.IMPORTANCE_MIN)
                .lockScreenVisibility(VISIBILITY_PRIVATE)
                .showBadge(false)
                .build()

            createNotificationChannel(channel)
        }
    }

    /**
     * setOngoing keeps the user from swiping the notification away. The description becomes the
     * title, and no body text is set.
     */
    private fun createNotification(description: String): Notification {
        return NotificationCompat.Builder(context, PERSONALIZATION_SERVICE_CHANNEL_ID)
            .setContentTitle(description)
            .setSmallIcon(com.brarotro.conversations.app.R.drawable.ic_conversations_logo_no_text)
            .setOngoing(true)
            .build()
    }

    override fun personalizationNotification() =
        createNotification(context.getString(R.string.personalization_notification_description))

    companion object {
        private const val PERSONALIZATION_SERVICE_CHANNEL_ID =
            "com.brarotro.conversations.app.PERSONALIZATION_SERVICE_CHANNEL_ID"

        // This is public, while the channel id stays private, so callers can refer to this
        // notification by a fixed id.
        const val NOTIFICATION_ID = 2011
    }
}
