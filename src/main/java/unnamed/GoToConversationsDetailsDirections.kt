/*
 * A navigation action to the conversation details destination; every read of arguments builds a
 * new Bundle, and the receiver must use these same two keys.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brarotro.conversations.app.R

public data class GoToConversationsDetailsDirections(
  public val conversationId: String,
  public val customerName: String
) : NavDirections {
  public override val actionId: Int = R.id.goToConversationsDetails

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("conversationId", this.conversationId)
      result.putString("customerName", this.customerName)
      return result
    }

  public override fun toString(): String =
    "GoToConversationsDetails(conversationId=" + conversationId + ", customerName=" + customerName + ")"
}
