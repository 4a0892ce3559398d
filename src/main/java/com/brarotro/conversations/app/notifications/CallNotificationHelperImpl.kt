/*
 * Builds every call notification on two channels registered at construction on API 26 and later: a
 * high-importance channel without sound for ringing calls, and a low-importance one for calls
 * being placed or in progress. Each builder first goes through configureNotification for the
 * title, icon, category, content intent and ongoing flags, then adds its own text and actions.
 * Showing and accepting a call open ActiveCallActivity, while declining and hanging up are
 * broadcasts to CallActionsReceiver, each under its own fixed request code.
 */
package com.brarotro.conversations.app.notifications

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.receivers.CallActionsReceiver
import com.brarotro.conversations.app.ui.call.ActiveCallActivity
import com.brarotro.conversations.common.utils.BuildVersion
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import com.brarotro.conversations.common.R as CommonR

class CallNotificationHelperImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val buildVersion: BuildVersion
) : BaseNotificationHelper(context), CallNotificationHelper {

    init {
        // Ringing calls go to a loud channel; a call in progress only needs a quiet, ongoing entry.
        if (buildVersion.isAtLeast(Build.VERSION_CODES.O)) {
            createNotificationChannel(
                NotificationChannelBuilder().channelId(CALLS_NOTIFICATION_CHANNEL_ID)
                    .channelName(context.getString(CommonR.string.conversations_calls_notification_channel))
                    .channelDesc(context.getString(CommonR.string.conversations_calls_notification_channel))
                    .importance(NotificationManager.IMPORTANCE_HIGH)
                    .lockScreenVisibility(Notification.VISIBILITY_PUBLIC)
                    .showBadge(false)
                    // The service plays the ringtone itself.
                    .disableSound(true)
                    .build()
            )
            // IMPORTANCE_LOW shows the entry without sound or heads-up, so moving from ringing to
            // a running call drops the alert.
            createNotificationChannel(
                NotificationChannelBuilder().channelId(IN_CALL_NOTIFICATION_CHANNEL_ID)
                    .channelName(context.getString(CommonR.string.conversations_in_call_notification_channel))
                    .channelDesc(context.getString(CommonR.string.conversations_in_call_notification_channel))
                    .importance(NotificationManager.IMPORTANCE_LOW)
                    .lockScreenVisibility(Notification.VISIBILITY_PUBLIC)
                    .showBadge(false)
                    .disableSound(true)
                    .build()
            )
        }
    }

    /**
     * Checks the app-wide switch first; below API 26 there are no channels, so that switch alone
     * decides.
     */
    override fun callsNotificationsEnabled(): Boolean {
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) return false
        if (!buildVersion.isAtLeast(Build.VERSION_CODES.O)) return true
        val channel = notificationManager.getNotificationChannel(CALLS_NOTIFICATION_CHANNEL_ID)
        // Only a calls channel the user turned down to IMPORTANCE_NONE counts as off; a channel
        // not found counts as on.
        return channel == null || channel.importance != NotificationManager.IMPORTANCE_NONE
    }

    override fun incomingCallNotification(peer: String): Notification {
        // The same intent serves as content and full-screen intent, opening the call screen with
        // acceptCall false so the user still has to choose.
        val showCall = activityIntent(peer, acceptCall = false, requestCode = REQUEST_SHOW_CALL)
        // isIncoming true gives the incoming-call text and lets the notification alert again each
        // time it is re-posted, unlike the ongoing ones.
        return NotificationCompat.Builder(context, CALLS_NOTIFICATION_CHANNEL_ID)
            .also { configureNotification(showCall, this, true, peer, it) }
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setFullScreenIntent(showCall, true)
            .addAction(
                0,
                context.getString(CommonR.string.decline),
                receiverIntent(CallActionsReceiver.declineIntent(context), REQUEST_DECLINE)
            )
            .addAction(
                0,
                context.getString(CommonR.string.accept),
                activityIntent(peer, acceptCall = true, requestCode = REQUEST_ACCEPT)
            )
            .build()
    }

    /**
     * Outgoing and active notifications differ only in their text; both sit on the quiet in-call
     * channel with a hang-up action.
     */
    override fun outgoingCallNotification(peer: String): Notification =
        ongoingCallNotification(peer, CommonR.string.notification_calling)

    override fun activeCallNotification(peer: String): Notification =
        ongoingCallNotification(peer, CommonR.string.notification_incall)

    /**
     * configureNotification sets no text when the call is not incoming, so textRes gives the only
     * content text, and setOnlyAlertOnce keeps updates from alerting again.
     */
    private fun ongoingCallNotification(peer: String, textRes: Int): Notification {
        val showCall = activityIntent(peer, acceptCall = false, requestCode = REQUEST_SHOW_CALL)
        return NotificationCompat.Builder(context, IN_CALL_NOTIFICATION_CHANNEL_ID)
            .also { configureNotification(showCall, this, false, peer, it) }
            .setContentText(context.getString(textRes))
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .addAction(
                R.drawable.ic_endcall,
                context.getString(CommonR.string.hangup),
                receiverIntent(CallActionsReceiver.hangupIntent(context), REQUEST_HANGUP)
            )
            .build()
    }

    /**
     * Show and accept target the same activity and differ only in extras, which pending-intent
     * matching ignores; the distinct request codes keep them apart, otherwise FLAG_UPDATE_CURRENT
     * would let one overwrite the other's acceptCall value.
     */
    private fun activityIntent(peer: String, acceptCall: Boolean, requestCode: Int): PendingIntent =
        PendingIntent.getActivity(
            context,
            requestCode,
            ActiveCallActivity.showCallIntent(context, peer, acceptCall),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    /**
     * Decline and hang-up broadcasts are likewise kept apart by REQUEST_DECLINE and
     * REQUEST_HANGUP.
     */
    private fun receiverIntent(intent: android.content.Intent, requestCode: Int): PendingIntent =
        PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    companion object {
        // The system stores the user's channel settings under these ids; changing one creates a
        // fresh channel with default settings.
        private const val CALLS_NOTIFICATION_CHANNEL_ID =
            "com.brarotro.conversations.app.CALLS_NOTIFICATION_CHANNEL_ID"
        private const val IN_CALL_NOTIFICATION_CHANNEL_ID =
            "com.brarotro.conversations.app.IN_CALL_NOTIFICATION_CHANNEL_ID"

        // One code per pending intent; the values must stay distinct from each other.
        private const val REQUEST_SHOW_CALL = 3001
        private const val REQUEST_ACCEPT = 3002
        private const val REQUEST_DECLINE = 3003
        private const val REQUEST_HANGUP = 3004

        /** The notification id the call service keeps its notification under. */
        const val NOTIFICATION_ID = 2012

        /**
         * What every call notification shares: the peer as title, the call screen as content
         * intent, and the call category; an incoming call reads "incoming call" and is not ongoing
         * until it is answered.
         */
        fun configureNotification(
            contentIntent: PendingIntent,
            helper: CallNotificationHelperImpl,
            isIncoming: Boolean,
            peer: String,
            builder: NotificationCompat.Builder
        ) {
            // Every call notification, incoming ones included, is marked ongoing so it cannot be
            // swiped away and stays after a tap; only the ones that are not incoming alert just
            // once.
            builder
                .setSmallIcon(R.drawable.ic_conversations_logo_no_text)
                .setContentTitle(peer)
                .setContentIntent(contentIntent)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOngoing(true)
                .setAutoCancel(false)
                .setOnlyAlertOnce(!isIncoming)
            // Only incoming calls get their text here; ongoingCallNotification sets its own after
            // this call.
            if (isIncoming) {
                builder.setContentText(helper.context.getString(CommonR.string.notification_incoming_call))
            }
        }
    }
}
