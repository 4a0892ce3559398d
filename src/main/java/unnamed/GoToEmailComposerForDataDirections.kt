/*
 * A navigation action to the email composer that passes a conversation id and an EmailMessageData
 * through a new Bundle on each read of arguments.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brarotro.conversations.app.R
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailMessageData
import java.io.Serializable

public data class GoToEmailComposerForDataDirections(
  public val conversationId: String,
  public val emailMessageData: EmailMessageData
) : NavDirections {
  public override val actionId: Int = R.id.goToEmailComposerForData

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("conversationId", this.conversationId)
      // The type is checked at runtime, and Parcelable is preferred when both interfaces apply; if
      // neither is implemented, reading arguments throws UnsupportedOperationException instead of
      // returning a Bundle.
      if (Parcelable::class.java.isAssignableFrom(EmailMessageData::class.java)) {
        result.putParcelable("emailMessageData", this.emailMessageData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(EmailMessageData::class.java)) {
        result.putSerializable("emailMessageData", this.emailMessageData as Serializable)
      } else {
        throw UnsupportedOperationException("${EmailMessageData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun toString(): String =
    "GoToEmailComposerForData(conversationId=" + conversationId + ", emailMessageData=" + emailMessageData + ")"
}
