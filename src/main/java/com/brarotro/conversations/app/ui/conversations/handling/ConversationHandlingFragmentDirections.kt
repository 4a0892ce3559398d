/*
 * Builds navigation actions that lead away from the conversation handling screen. Each companion
 * function wraps its arguments in one of the imported Directions classes and returns it typed as
 * NavDirections, so the result can go to a navigation call without the caller naming the concrete
 * class. No state is kept between calls.
 */
package com.brarotro.conversations.app.ui.conversations.handling

import androidx.navigation.NavDirections
import unnamed.GoToConversationsDetailsDirections
import unnamed.GoToConversationsSetupDirections
import unnamed.GoToCustomContextCardDirections
import unnamed.GoToCustomerInformationDirections
import unnamed.GoToRelatedConversationsDirections

/**
 * The private constructor leaves the companion functions as the only entry point, since no
 * instance can be created.
 */
class ConversationHandlingFragmentDirections private constructor() {
    companion object {
        fun goToConversationsDetails(conversationId: String, customerName: String): NavDirections {
            return GoToConversationsDetailsDirections(conversationId, customerName)
        }

        fun goToConversationsSetup(conversationId: String, customerName: String): NavDirections {
            return GoToConversationsSetupDirections(conversationId, customerName)
        }

        fun goToCustomContextCard(
            conversationId: String,
            cardId: Int,
            cardName: String
        ): NavDirections {
            return GoToCustomContextCardDirections(conversationId, cardId, cardName)
        }

        fun goToCustomerInformation(conversationId: String, customerName: String): NavDirections {
            return GoToCustomerInformationDirections(conversationId, customerName)
        }

        fun goToRelatedConversations(conversationId: String): NavDirections {
            return GoToRelatedConversationsDirections(conversationId)
        }
    }
}
