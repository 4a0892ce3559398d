/*
 * Declares a use case that pages through assignable agents, filtered by query, queue and channel
 * type.
 */
package com.brarotro.conversations.app.usecase.agent

import androidx.paging.PagingData
import com.brarotro.conversations.sdk.models.agent.Agent
import kotlinx.coroutines.flow.Flow

interface GetAssignees {

    operator fun invoke(
        loggedAgent: Agent,
        query: String?,
        queueId: String?,
        isInternalChannel: Boolean
    ): Flow<PagingData<Agent>>
}
