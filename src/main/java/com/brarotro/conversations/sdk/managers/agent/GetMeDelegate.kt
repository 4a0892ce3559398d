/*
 * Internal contract for fetching the current agent on its own.
 */
package com.brarotro.conversations.sdk.managers.agent

import com.brarotro.conversations.sdk.models.agent.Agent

internal interface GetMeDelegate {

    suspend fun getMe(): Agent
}
