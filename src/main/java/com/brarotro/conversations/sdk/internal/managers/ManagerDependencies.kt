package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.CommunicationConfig
import com.brarotro.conversations.sdk.internal.providers.ProviderTimeZoneHolder

/**
 * Shared holder for the zone provider and communicator, read by the agent actions.
 */
class ManagerDependencies(
    internal val zoneIdProvider: ProviderTimeZoneHolder,
    internal val communicator: CommunicationConfig,
) : FlowCallback
