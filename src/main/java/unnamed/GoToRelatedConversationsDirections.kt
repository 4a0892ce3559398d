/*
 * Navigation arguments for the related-conversations screen, carrying only the conversation ID.
 * Each read of arguments builds a fresh one-entry Bundle.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brarotro.conversations.app.R

/**
 * Navigation action goToRelatedConversations; the bundle keys are the argument names the destination declares.
 */
public data class GoToRelatedConversationsDirections(
  public val conversationId: String
) : NavDirections {
  public override val actionId: Int = R.id.goToRelatedConversations

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("conversationId", this.conversationId)
      return result
    }

  /**
   * toString names the action rather than this class.
   */
  public override fun toString(): String =
    "GoToRelatedConversations(conversationId=$conversationId)"
}
