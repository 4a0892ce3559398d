/*
 * Builds and posts one feedback notification on its own channel, and turns its "remind later"
 * button into delayed work for FeedbackJobIntentService. The constructor registers the channel and
 * triggerFeedbackNotification posts the notification. A tap on "remind later" reaches
 * RemindLaterReceiver, which enqueues ACTION_REMIND_LATER on the job service. remindLater hides
 * the notification and, after the delay, enqueues ACTION_TRIGGER_NOTIFICATION on the same service
 * under the same job id.
 */
package com.brarotro.conversations.app.notifications

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.JobIntentService
import androidx.core.app.NotificationCompat
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.services.feedback.FeedbackJobIntentService
import com.brarotro.conversations.common.R as CommonR

/**
 * The notification that asks the agent for feedback: "send feedback" opens the feedback form,
 * "remind later" hides it and asks again after FeedbackJobIntentService.REMIND_LATER_DELAY_MS.
 */
class FeedbackNotificationHelper(private val context: Context) : BaseNotificationHelper(context) {

    init {
        // Notification channels exist only from Android 8.0 (API 26), so older versions skip this
        // step and the channel id given to the builder has no effect there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(
                NotificationChannelBuilder().channelId(FEEDBACK_NOTIFICATION_CHANNEL_ID)
                    .channelName(context.getString(CommonR.string.conversations_feedback_notification_channel))
                    .channelDesc(context.getString(CommonR.string.conversations_feedback_notification_channel))
                    .importance(NotificationManager.IMPORTANCE_DEFAULT)
                    .showBadge(false)
                    .build()
            )
        }
    }

    fun triggerFeedbackNotification() {
        // The form opens in whichever app handles a VIEW of the configured URL.
        // FLAG_ACTIVITY_NEW_TASK is added because the activity is started from outside any
        // activity when the notification is tapped.
        val feedbackForm = PendingIntent.getActivity(
            context,
            REQUEST_SEND_FEEDBACK,
            Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.feedback_form_url)))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            getUpdateCurrentImmutableFlags()
        )
        // The broadcast is addressed to RemindLaterReceiver by class, and its own request code
        // keeps it apart from the form's PendingIntent.
        val remindLater = PendingIntent.getBroadcast(
            context,
            REQUEST_REMIND_LATER,
            Intent(context, RemindLaterReceiver::class.java),
            getUpdateCurrentImmutableFlags()
        )
        val notification = NotificationCompat.Builder(context, FEEDBACK_NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_conversations_logo_no_text)
            .setContentText(context.getString(CommonR.string.please_submit_a_feedback))
            .setContentIntent(feedbackForm)
            .setAutoCancel(true)
            .addAction(0, context.getString(CommonR.string.send_feedback), feedbackForm)
            .addAction(0, context.getString(CommonR.string.remind_later), remindLater)
            .build()
        // Posting under the fixed NOTIFICATION_ID replaces a feedback notification that is already
        // shown instead of adding a second one.
        notificationManager.notify(NOTIFICATION_ID, notification)
    }

    /**
     * Hides the notification and queues the trigger again after the reminder delay, while the app's
     * process is alive.
     */
    fun remindLater() {
        // cancel uses the same id as notify, so it removes only the feedback notification.
        notificationManager.cancel(NOTIFICATION_ID)
        val appContext = context.applicationContext
        // The delayed work lives only in this process's message queue, so if the process ends
        // before the delay runs out, nothing is enqueued. postDelayed measures the delay in
        // uptime, which does not advance while the device is in deep sleep.
        Handler(Looper.getMainLooper()).postDelayed({
            JobIntentService.enqueueWork(
                appContext,
                FeedbackJobIntentService::class.java,
                JOB_ID,
                Intent(ACTION_TRIGGER_NOTIFICATION)
            )
        }, FeedbackJobIntentService.REMIND_LATER_DELAY_MS)
    }

    /**
     * Queues "remind later" as work for the job service, which takes no direct start on Android 8.0
     * and newer.
     */
    class RemindLaterReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // JobIntentService expects one job id per service, so both this and remindLater pass
            // JOB_ID.
            JobIntentService.enqueueWork(
                context,
                FeedbackJobIntentService::class.java,
                JOB_ID,
                Intent(ACTION_REMIND_LATER)
            )
        }
    }

    companion object {
        private const val FEEDBACK_NOTIFICATION_CHANNEL_ID =
            "com.brarotro.conversations.app.FEEDBACK_NOTIFICATION_CHANNEL_ID"
        const val ACTION_TRIGGER_NOTIFICATION =
            "com.brarotro.conversations.app.notifications.FeedbackIntentService.action.ACTION_TRIGGER_NOTIFICATION"
        const val ACTION_REMIND_LATER =
            "com.brarotro.conversations.app.notifications.FeedbackIntentService.action.ACTION_REMIND_LATER"
        private const val REQUEST_SEND_FEEDBACK = 4001
        private const val REQUEST_REMIND_LATER = 4002
        /**
         * NOTIFICATION_ID and JOB_ID share a value without clashing: one keys the notification
         * manager and the other the job scheduler.
         */
        private const val NOTIFICATION_ID = 2013
        private const val JOB_ID = 2013
    }
}
