/*
 * Loads suggested customers for a conversation, logs any error under the class name, and always
 * returns a list.
 */
package com.brarotro.conversations.app.usecase.contacts

import com.brarotro.conversations.sdk.managers.ConversationsManager
import com.brarotro.conversations.sdk.models.contacts.Customer
import javax.inject.Inject
import timber.log.Timber

internal class GetSuggestedCustomersImpl @Inject constructor(
    private val conversationsManager: ConversationsManager
) : GetSuggestedCustomers {

    override suspend operator fun invoke(conversationId: String): List<Customer> =
        try {
            conversationsManager.getSuggestedCustomers(conversationId)
        } catch (t: Throwable) {
            Timber.tag(javaClass.simpleName).e(t, "Failed to fetch suggested customers.")
            // A caught error becomes an empty list, so callers cannot tell a failure from having
            // no suggestions.
            null
        } ?: emptyList()
}
