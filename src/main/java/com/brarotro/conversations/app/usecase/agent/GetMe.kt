/*
 * Contract for fetching the current agent as a suspending call.
 */
package com.brarotro.conversations.app.usecase.agent

import com.brarotro.conversations.sdk.models.agent.Agent

interface GetMe {
    suspend operator fun invoke(): Agent
}
