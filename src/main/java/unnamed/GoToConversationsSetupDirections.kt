/*
 * Navigation arguments for the conversations-setup action. It uses the same conversation ID and
 * customer name keys as the conversation-details action, sent to a different action id.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brarotro.conversations.app.R

/**
 * Navigation action goToConversationsSetup; the bundle keys are the argument names the destination declares.
 */
public data class GoToConversationsSetupDirections(
  public val conversationId: String,
  public val customerName: String
) : NavDirections {
  public override val actionId: Int = R.id.goToConversationsSetup

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("conversationId", this.conversationId)
      result.putString("customerName", this.customerName)
      return result
    }

  /**
   * toString uses the action's name rather than the class name.
   */
  public override fun toString(): String =
    "GoToConversationsSetup(conversationId=$conversationId, customerName=$customerName)"
}
