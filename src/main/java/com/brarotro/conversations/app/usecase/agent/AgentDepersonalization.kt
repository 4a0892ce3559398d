/*
 * Contract for a suspending depersonalization step that takes an optional push registration id.
 */
package com.brarotro.conversations.app.usecase.agent

interface AgentDepersonalization {
    suspend operator fun invoke(pushRegId: String?)
}
