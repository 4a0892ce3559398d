/*
 * Navigation directions from the wrap-up screen, with a single factory that builds the action to
 * conversation details from a conversation id and a customer name.
 */
package com.brarotro.conversations.app.ui.call.wrapup

import androidx.navigation.NavDirections
import unnamed.GoToConversationDetailsAction

class WrapUpFragmentDirections private constructor() {
  companion object {
    fun goToConversationDetails(conversationId: String, customerName: String): NavDirections =
        GoToConversationDetailsAction(conversationId, customerName)
  }
}
