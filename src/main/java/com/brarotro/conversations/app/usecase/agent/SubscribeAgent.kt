/*
 * Contract for subscribing with an agent id; it returns nothing.
 */
package com.brarotro.conversations.app.usecase.agent

interface SubscribeAgent {
    operator fun invoke(agentId: String)
}
