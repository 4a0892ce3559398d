package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator

/**
 * Reports whether sender management is enabled.
 */
internal class SenderManagementEnabledLambda(
    private val manager: ContactsManagerImpl,
) {

    suspend operator fun invoke(): Boolean {
        // Unwraps the flag from the service response object; a missing flag reads as disabled.
        return (manager.communicator as ApiCommunicator)
            .contactService
            .isSenderManagementEnabled()
            .isSenderManagementEnabled == true
    }
}
