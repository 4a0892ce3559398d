/*
 * Contract for clearing the locally stored data tied to the agent.
 */
package com.brarotro.conversations.app.usecase.agent

interface ClearAgentsDb {
    suspend operator fun invoke()
}
