/*
 * Runs the agent personalization use case in the background for a push registration id passed
 * through WorkManager input data. launch checks the id and enqueues an expedited one-time request.
 * doWork reads the id back under the same key, runs the use case on the agent scope with the IO
 * dispatcher, and maps the outcome to success, retry or failure. getForegroundInfo supplies the
 * notification that WorkManager shows if the expedited work runs as a foreground service.
 */
package com.brarotro.conversations.app.services.personalization

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.brarotro.conversations.app.di.AgentScope
import com.brarotro.conversations.app.di.IoDispatcher
import com.brarotro.conversations.app.notifications.PersonalizationNotificationHelper
import com.brarotro.conversations.app.usecase.agent.AgentPersonalization
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import timber.log.Timber

@HiltWorker
class PersonalizationWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted val params: WorkerParameters,
    private val agentPersonalization: AgentPersonalization,
    @IoDispatcher val ioDispatcher: CoroutineDispatcher,
    @AgentScope val agentScope: CoroutineScope,
    private val foregroundServiceNotificationHelper: PersonalizationNotificationHelper,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // The work runs in the injected agent scope rather than the worker's own coroutine, and
        // doWork suspends until it completes.
        return agentScope.async(ioDispatcher) {
            val pushRegistrationId = params.inputData.getString(PUSH_REG_ID)
                ?: return@async Result.failure()
            // Any exception from the use case is captured here, so it becomes a retry or failure
            // result instead of escaping the worker.
            val result = runCatching {
                agentPersonalization(pushRegistrationId)
            }

            when {
                result.isSuccess -> Result.success()
                // runAttemptCount starts at 0, so attempts 0, 1 and 2 retry and the fourth run
                // fails. That allows at most four runs, with linear backoff delays of 10, 20 and
                // 30 seconds between them.
                runAttemptCount < MAX_ATTEMPT_COUNT -> {
                    Timber.tag(TAG).e("PersonalizationWorker exception occurred, attempt: $runAttemptCount/$MAX_ATTEMPT_COUNT")
                    Result.retry()
                }

                else -> {
                    Timber.tag(TAG).e("PersonalizationWorker max attempt reached, return Failure")
                    Result.failure()
                }
            }
        }.await()
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        return ForegroundInfo(
            2011,
            foregroundServiceNotificationHelper.personalizationNotification()
        )
    }

    companion object {
        private const val TAG = "PersonalizationWorker"
        private const val PUSH_REG_ID = "com.brarotro.conversations.app.services.personalization.PersonalizationWorker.PUSH_REG_ID"
        private const val MAX_ATTEMPT_COUNT = 3

        /**
         * A null or blank id is logged and dropped, so no work is enqueued for it.
         */
        fun launch(context: Context, pushRegId: String?) {
            if (pushRegId.isNullOrBlank()) {
                Timber.tag(TAG).e("PersonalizationWorker skipped, pushRegId=$pushRegId.")
                return
            }

            val dataBuilder = Data.Builder().apply {
                putString(PUSH_REG_ID, pushRegId)
            }
            val workRequest = OneTimeWorkRequestBuilder<PersonalizationWorker>()
                .setInputData(dataBuilder.build())
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
                .build()
            // Each call enqueues a new independent request; repeated calls are not merged into
            // one.
            WorkManager.getInstance(context).enqueue(workRequest)
        }
    }
}
