/*
 * Contract for cancelling work running in the agent coroutine scope.
 */
package com.brarotro.conversations.app.usecase.agent

interface CancelAgentScope {
    operator fun invoke()
}
