/*
 * Gathers the navigation actions available from the conversation setup screen. Each is a companion
 * function that wraps its arguments in a NavDirections object for a NavController to navigate
 * with. The class has a private constructor and holds no state, so callers use only these
 * functions. Each function forwards its parameters unchanged and in the same order to the matching
 * directions class.
 */
package com.brarotro.conversations.app.ui.conversations.handling.setup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import com.brarotro.conversations.sdk.models.queue.Queue
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailMessageData
import unnamed.GoToAssigneeAutocompleteDialogDirections
import unnamed.GoToConversationDetailsDirections
import unnamed.GoToEmailComposerForDataDirections
import unnamed.GoToQueueAutocompleteDialogDirections

@StabilityInferred(parameters = 1)
public class ConversationSetupFragmentDirections private constructor() {
  public companion object {
    /**
     * assignedAgent may be null, and the queue is passed as separate id and name strings rather
     * than as a Queue.
     */
    public fun goToAssigneeAutocompleteDialog(
      title: String,
      hint: String,
      conversationId: String,
      queueId: String,
      queueName: String,
      assignedAgent: Agent?,
      channel: ConversationChannel,
    ): NavDirections = GoToAssigneeAutocompleteDialogDirections(title,
        hint,
        conversationId,
        queueId,
        queueName,
        assignedAgent,
        channel)

    public fun goToConversationDetails(conversationId: String, customerName: String):
        NavDirections =
        GoToConversationDetailsDirections(conversationId, customerName)

    public fun goToEmailComposerForData(conversationId: String, emailMessageData: EmailMessageData):
        NavDirections = GoToEmailComposerForDataDirections(conversationId, emailMessageData)

    /**
     * Here the queue is passed as a whole Queue object, which may be null.
     */
    public fun goToQueueAutocompleteDialog(
      title: String,
      hint: String,
      conversationId: String,
      queue: Queue?,
    ): NavDirections = GoToQueueAutocompleteDialogDirections(title, hint, conversationId,
        queue)
  }
}
