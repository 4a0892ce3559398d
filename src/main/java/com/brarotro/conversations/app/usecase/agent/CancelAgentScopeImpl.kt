/*
 * Cancels all child coroutines of the injected agent scope's Job. The scope itself stays active,
 * so new coroutines can still be launched in it afterwards.
 */
package com.brarotro.conversations.app.usecase.agent

import com.brarotro.conversations.app.di.AgentScope

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren

class CancelAgentScopeImpl @Inject constructor(
    @AgentScope private val agentScope: CoroutineScope
) : CancelAgentScope {

    override fun invoke() {
        agentScope.coroutineContext.cancelChildren()
    }

}
