/*
 * Asks the conversations service to unlink the given customer and discards whatever value the call
 * returns.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator

internal class UnlinkCustomerBlock(
    private val repository: ConversationContext,
    private val customerId: String,
) {
    suspend operator fun invoke() {
        (repository.communicator as ApiCommunicator)
            .conversationsService.unlinkCustomer(customerId)
    }
}
