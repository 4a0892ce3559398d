/*
 * Returns the agent account directly from the agent service, with no conversion.
 */
package com.brarotro.conversations.sdk.internal.managers

internal suspend inline fun AgentsManagerImpl.fetchAccount(): com.brarotro.conversations.sdk.models.agent.Account =
    communicator.agentService.getAccount()
