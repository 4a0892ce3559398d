/*
 * Navigation arguments for a custom context card: the conversation and card name as strings, the
 * card ID as an Int. Each read of arguments builds a new Bundle.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brarotro.conversations.app.R

/**
 * Navigation action goToCustomContextCard; the bundle keys are the argument names the destination declares.
 */
public data class GoToCustomContextCardDirections(
  public val conversationId: String,
  public val cardId: Int,
  public val cardName: String
) : NavDirections {
  public override val actionId: Int = R.id.goToCustomContextCard

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("conversationId", this.conversationId)
      // Written with putInt, so the entry is a primitive int and never null.
      result.putInt("cardId", this.cardId)
      result.putString("cardName", this.cardName)
      return result
    }

  public override fun toString(): String =
    "GoToCustomContextCard(conversationId=$conversationId, cardId=$cardId, cardName=$cardName)"
}
