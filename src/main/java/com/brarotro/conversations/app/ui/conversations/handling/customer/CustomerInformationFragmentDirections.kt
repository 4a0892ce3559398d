/*
 * Builds navigation targets out of the customer information screen: an argument-free action to
 * customer search, and an action to conversation history carrying a conversation id, a customer id
 * and a customer name.
 */
package com.brarotro.conversations.app.ui.conversations.handling.customer

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brarotro.conversations.app.R
import unnamed.ConversationHistoryAction

@StabilityInferred(parameters = 1)
class CustomerInformationFragmentDirections private constructor() {
    companion object {
        fun goToCustomerSearch(): NavDirections {
            return ActionOnlyNavDirections(R.id.goToCustomerSearch)
        }

        fun goToConversationHistory(
            conversationId: String,
            customerId: String,
            customerName: String?
        ): NavDirections {
            // customerName may be null here, unlike the non-null name this screen's own arguments
            // require.
            return ConversationHistoryAction(conversationId, customerId, customerName)
        }
    }
}
