/*
 * Asks the voice service to postpone an agent's wrap-up, always sending the delay's absolute
 * value, so a delay of -30 goes out as 30.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import kotlin.math.abs

internal class PostponeWrapUpAction(
    private val provider: AgentsManagerImpl,
    private val agentId: String,
    private val delay: Int,
) {
    suspend operator fun invoke() = with(provider.communicator as ApiCommunicator) {
        voiceService.postponeWrapUp(agentId, abs(delay))
    }
}
