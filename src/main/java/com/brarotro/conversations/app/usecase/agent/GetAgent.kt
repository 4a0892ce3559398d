/*
 * Synchronous contract for the current agent; the result is non-nullable.
 */
package com.brarotro.conversations.app.usecase.agent

import com.brarotro.conversations.sdk.models.agent.Agent

interface GetAgent {
    operator fun invoke(): Agent
}
