/*
 * Bundles the time zone holder and communication config that actions read, and answers getMe by
 * running a new FetchAgentAction each call, which also rewrites that holder's zone.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.CommunicationConfig
import com.brarotro.conversations.sdk.internal.providers.ProviderTimeZoneHolder
import com.brarotro.conversations.sdk.managers.agent.GetMeDelegate
import com.brarotro.conversations.sdk.models.agent.Agent

internal class ManagerDependencies(
    internal val zoneIdProvider: ProviderTimeZoneHolder,
    internal val communicator: CommunicationConfig,
) : FlowCallback, GetMeDelegate {

    override suspend fun getMe(): Agent = FetchAgentAction(this).invoke()
}
