/*
 * Describes one navigation action to the conversation chat screen, carrying a required identifier
 * plus seven optional fields. Each read of arguments builds a fresh Bundle, storing strings
 * directly and every other field as Parcelable or Serializable, with the choice made from the
 * declared class rather than the value. Keys match the property names, so the receiving screen
 * must read those same keys.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.models.EmptyConversationData
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.models.conversations.Priority
import com.brarotro.conversations.sdk.ui.chat.input.SocialDirectMessageData
import java.io.Serializable

public data class GoToConversationChat(
  public val conversationId: String,
  public val customerName: String?,
  public val conversationChannel: ConversationChannel?,
  public val conversationStatus: ConversationStatus?,
  public val conversationPriority: Priority?,
  public val emptyConversationData: EmptyConversationData?,
  public val assignedAgentId: String?,
  public val socialDirectMessageData: SocialDirectMessageData?,
) : NavDirections {
  public override val actionId: Int = R.id.goToConversationChat

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("conversationId", this.conversationId)
      // A null name is still stored, so the receiver finds the key present with a null value.
      result.putString("customerName", this.customerName)
      // The check runs on the class, so the branch is fixed per type, and a null field is still
      // written as a key holding null.
      if (Parcelable::class.java.isAssignableFrom(ConversationChannel::class.java)) {
        result.putParcelable("conversationChannel", this.conversationChannel as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ConversationChannel::class.java)) {
        result.putSerializable("conversationChannel", this.conversationChannel as Serializable?)
      }
      // If a class implements neither interface, no branch runs and the key is silently absent,
      // whereas GoToConversationHandlingDirections throws in that case.
      if (Parcelable::class.java.isAssignableFrom(ConversationStatus::class.java)) {
        result.putParcelable("conversationStatus", this.conversationStatus as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ConversationStatus::class.java)) {
        result.putSerializable("conversationStatus", this.conversationStatus as Serializable?)
      }
      if (Parcelable::class.java.isAssignableFrom(Priority::class.java)) {
        result.putParcelable("conversationPriority", this.conversationPriority as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Priority::class.java)) {
        result.putSerializable("conversationPriority", this.conversationPriority as Serializable?)
      }
      if (Parcelable::class.java.isAssignableFrom(EmptyConversationData::class.java)) {
        result.putParcelable("emptyConversationData", this.emptyConversationData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(EmptyConversationData::class.java)) {
        result.putSerializable("emptyConversationData", this.emptyConversationData as Serializable?)
      }
      result.putString("assignedAgentId", this.assignedAgentId)
      // An enum class implements Serializable, so an enum type here would take the second branch.
      if (Parcelable::class.java.isAssignableFrom(SocialDirectMessageData::class.java)) {
        result.putParcelable("socialDirectMessageData", this.socialDirectMessageData as
            Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(SocialDirectMessageData::class.java)) {
        result.putSerializable("socialDirectMessageData", this.socialDirectMessageData as
            Serializable?)
      }
      return result
    }
}
