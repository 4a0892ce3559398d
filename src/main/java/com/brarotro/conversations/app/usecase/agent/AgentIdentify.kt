/*
 * Contract for a suspending step that reports the current agent to analytics.
 */
package com.brarotro.conversations.app.usecase.agent

interface AgentIdentify {
    suspend operator fun invoke()
}
