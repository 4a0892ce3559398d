/*
 * Contract exposing the current agent, or null, as a StateFlow.
 */
package com.brarotro.conversations.app.usecase.agent

import com.brarotro.conversations.sdk.models.agent.Agent

import kotlinx.coroutines.flow.StateFlow

interface ObserveAgent {
    operator fun invoke(): StateFlow<Agent?>
}
