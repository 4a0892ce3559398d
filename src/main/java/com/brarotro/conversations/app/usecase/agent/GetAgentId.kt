/*
 * Synchronous contract for the current agent's id as a non-null String.
 */
package com.brarotro.conversations.app.usecase.agent

interface GetAgentId {
    operator fun invoke(): String
}
