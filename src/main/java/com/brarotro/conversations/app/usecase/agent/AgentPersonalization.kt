/*
 * Contract for a suspending personalization step that takes an optional push registration id.
 */
package com.brarotro.conversations.app.usecase.agent

interface AgentPersonalization {
    suspend operator fun invoke(pushRegId: String?)
}
