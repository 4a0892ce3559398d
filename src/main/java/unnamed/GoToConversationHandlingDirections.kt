/*
 * Describes the navigation action to conversation handling, with three required values written
 * into a new Bundle on each read of arguments.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brarotro.conversations.app.R
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import java.io.Serializable

public data class GoToConversationHandlingDirections(
  public val conversationId: String,
  public val customerName: String,
  public val conversationChannel: ConversationChannel,
) : NavDirections {
  public override val actionId: Int = R.id.goToConversationHandling

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("conversationId", this.conversationId)
      result.putString("customerName", this.customerName)
      // The channel must be Parcelable or Serializable, judged from its class. Otherwise reading
      // arguments throws, so the failure appears when navigation builds the Bundle, not when the
      // object is constructed.
      if (Parcelable::class.java.isAssignableFrom(ConversationChannel::class.java)) {
        result.putParcelable("conversationChannel", this.conversationChannel as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ConversationChannel::class.java)) {
        result.putSerializable("conversationChannel", this.conversationChannel as Serializable)
      } else {
        throw UnsupportedOperationException(ConversationChannel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
