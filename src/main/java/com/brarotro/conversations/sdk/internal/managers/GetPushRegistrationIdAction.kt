/*
 * Exchanges a push registration token, after toNewGw2Format, for a live chat push registration id,
 * returning only the payload of the service response.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.common.utils.toNewGw2Format
import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator

internal class GetPushRegistrationIdAction(
    private val provider: LivechatManagerImpl,
    private val registrationToken: String,
) {
    suspend operator fun invoke() =
        with(provider.communicator as ApiCommunicator) {
            livechatService.getLiveChatPushRegistrationId(registrationToken.toNewGw2Format()).payload
        }
}
