/*
 * Contract for detaching the customer from the conversation with the given id.
 */
package com.brarotro.conversations.app.usecase.conversations.handling

interface UnlinkCustomer {
    suspend fun invoke(conversationId: String)
}
