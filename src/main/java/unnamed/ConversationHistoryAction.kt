/*
 * Carries the three arguments of the move to the conversation history screen. NavController reads
 * actionId to find the destination and reads arguments for that screen's inputs.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brarotro.conversations.app.R

/**
 * Navigation action goToConversationHistory; the bundle keys are the argument names the destination
 * declares. customerName may be null.
 */
public data class ConversationHistoryAction(
  public val conversationId: String,
  public val customerId: String,
  public val customerName: String?
) : NavDirections {
  public override val actionId: Int = R.id.goToConversationHistory

  public override val arguments: Bundle
    get() {
      // A new Bundle is built on every read, so changing the returned bundle does not change the
      // action.
      val result = Bundle()
      result.putString("conversationId", this.conversationId)
      result.putString("customerId", this.customerId)
      result.putString("customerName", this.customerName)
      return result
    }

  public override fun toString(): String =
    "GoToConversationHistory(conversationId=$conversationId, customerId=$customerId, customerName=$customerName)"
}
