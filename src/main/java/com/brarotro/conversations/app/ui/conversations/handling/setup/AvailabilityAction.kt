/*
 * These are the four outcomes of checkAvailability, each carrying the picked agent. Only Available
 * is ever emitted with a null agent.
 */
package com.brarotro.conversations.app.ui.conversations.handling.setup

import com.brarotro.conversations.sdk.models.agent.Agent

sealed class AvailabilityAction(val agent: Agent?) {
    class Available(agent: Agent?) : AvailabilityAction(agent)
    class Unavailable(agent: Agent?) : AvailabilityAction(agent)
    class MakeMeAvailable(agent: Agent?) : AvailabilityAction(agent)
    class MakeAgentAvailable(agent: Agent?) : AvailabilityAction(agent)
}
