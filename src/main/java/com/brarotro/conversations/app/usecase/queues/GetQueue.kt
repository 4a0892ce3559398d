/*
 * Declares a suspending lookup of one Queue by id, with a nullable result.
 */
package com.brarotro.conversations.app.usecase.queues

import com.brarotro.conversations.sdk.models.queue.Queue

interface GetQueue {
    suspend operator fun invoke(queueId: String): Queue?
}
