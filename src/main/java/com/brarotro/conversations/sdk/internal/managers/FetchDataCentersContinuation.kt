/*
 * Fetches data centers from the auth service, which requires the manager's communicator to be an
 * ApiCommunicator.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator

internal class FetchDataCentersContinuation(
    private val manager: ApiRequestManager
) {
    suspend operator fun invoke() =
        (manager.communicator as ApiCommunicator).authService.getDataCenters()
}
