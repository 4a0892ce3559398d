/*
 * Navigation arguments for opening the email composer on one message with a chosen action.
 * arguments writes the two IDs as strings. It stores action as Parcelable or Serializable,
 * deciding from the EmailBottomSheetAction class rather than from the value.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brarotro.conversations.app.R
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailBottomSheetAction
import java.io.Serializable

/**
 * Navigation action goToEmailComposerForAction; the bundle keys are the argument names the destination declares.
 */
public data class GoToEmailComposerForActionAction(
  public val conversationId: String,
  public val messageId: String,
  public val action: EmailBottomSheetAction
) : NavDirections {
  public override val actionId: Int = R.id.goToEmailComposerForAction

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("conversationId", this.conversationId)
      result.putString("messageId", this.messageId)
      // Parcelable is checked first, so a type that implements both interfaces is stored as
      // Parcelable.
      if (Parcelable::class.java.isAssignableFrom(EmailBottomSheetAction::class.java)) {
        result.putParcelable("action", this.action as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(EmailBottomSheetAction::class.java)) {
        // Java enums implement Serializable, so an enum action that is not Parcelable lands in
        // this branch.
        result.putSerializable("action", this.action as Serializable?)
      } else {
        // Reached only when the class implements neither interface; every read of arguments then
        // throws.
        throw UnsupportedOperationException("${EmailBottomSheetAction::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun toString(): String =
    "GoToEmailComposerForAction(conversationId=$conversationId, messageId=$messageId, action=$action)"
}
