/*
 * Runs feedback-notification work in the background: each enqueued Intent reaches onHandleWork,
 * whose action string picks one FeedbackNotificationHelper call, either triggering the
 * notification or scheduling a later reminder.
 */
package com.brarotro.conversations.app.services.feedback

import android.content.Intent
import androidx.core.app.JobIntentService
import timber.log.Timber
import com.brarotro.conversations.app.notifications.FeedbackNotificationHelper
import java.util.concurrent.TimeUnit

class FeedbackJobIntentService : JobIntentService() {

    companion object {
        /**
         * One hour, expressed in milliseconds (3,600,000).
         */
        @JvmField
        val REMIND_LATER_DELAY_MS = TimeUnit.HOURS.toMillis(1L)
    }

    /**
     * Created on first use, from the application context.
     */
    val feedbackNotificationHelper by lazy { FeedbackNotificationHelper(applicationContext) }

    /**
     * Actual logic of the job.
     * All actions are forwarded to [FeedbackNotificationHelper].
     */
    override fun onHandleWork(intent: Intent) {
        Timber.d("onHandleWork() $intent")
        // An Intent with any other action, or a null action, matches no branch and is only logged.
        when(intent.action) {
            "com.brarotro.conversations.app.notifications.FeedbackIntentService.action.ACTION_TRIGGER_NOTIFICATION" ->
                feedbackNotificationHelper.triggerFeedbackNotification()
            "com.brarotro.conversations.app.notifications.FeedbackIntentService.action.ACTION_REMIND_LATER" ->
                feedbackNotificationHelper.remindLater()
        }
    }
}
