/*
 * Packages the arguments for the navigation action to the conversation chat screen into a Bundle,
 * using each constructor property's name as its key. The arguments getter stores strings directly
 * and, for each object-typed property, picks Parcelable or Serializable storage by checking the
 * declared class at runtime. A property whose class is neither is left out of the bundle. equals,
 * hashCode and toString all cover the same ten properties, so two directions with equal values
 * compare and hash alike. Only conversationId is non-null.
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
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailMessageData
import com.brarotro.conversations.sdk.ui.chat.input.SocialDirectMessageData
import java.io.Serializable

class GoToConversationChatDirections(
  public val conversationId: String,
  public val customerName: String?,
  public val conversationChannel: ConversationChannel?,
  public val conversationStatus: ConversationStatus?,
  public val conversationPriority: Priority?,
  public val emptyConversationData: EmptyConversationData?,
  public val assignedAgentId: String?,
  public val socialDirectMessageData: SocialDirectMessageData?,
  public val emptyEmailConversationData: EmailMessageData?,
  public val templateId: String?
) : NavDirections {
  /**
   * Resource id of the navigation action that is paired with the bundle from arguments.
   */
  override public val actionId: Int = R.id.goToConversationChat

  /**
   * A new Bundle is built on every read, so changes made to one returned bundle do not show up in
   * the next read.
   */
  override public val arguments: Bundle
    get() {
      val result = Bundle()
      // Keys are the exact property names, and putString keeps a null value as a present key
      // holding null.
      result.putString("conversationId", this.conversationId)
      result.putString("customerName", this.customerName)
      // The check is on the declared class, not on the value, so a null channel is still written
      // under its key as long as the class is Parcelable or Serializable. If the class is neither,
      // the key is never written.
      if (Parcelable::class.java.isAssignableFrom(ConversationChannel::class.java)) {
        result.putParcelable("conversationChannel", this.conversationChannel as
            Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ConversationChannel::class.java)) {
        result.putSerializable("conversationChannel", this.conversationChannel as Serializable?)
      }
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
      // The same Parcelable-first, then Serializable, choice repeats for each remaining object
      // type. Each key is distinct, so the order of these puts does not change the result.
      if (Parcelable::class.java.isAssignableFrom(EmptyConversationData::class.java)) {
        result.putParcelable("emptyConversationData", this.emptyConversationData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(EmptyConversationData::class.java)) {
        result.putSerializable("emptyConversationData", this.emptyConversationData as Serializable?)
      }
      result.putString("assignedAgentId", this.assignedAgentId)
      if (Parcelable::class.java.isAssignableFrom(SocialDirectMessageData::class.java)) {
        result.putParcelable("socialDirectMessageData", this.socialDirectMessageData as
            Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(SocialDirectMessageData::class.java)) {
        result.putSerializable("socialDirectMessageData", this.socialDirectMessageData as
            Serializable?)
      }
      if (Parcelable::class.java.isAssignableFrom(EmailMessageData::class.java)) {
        result.putParcelable("emptyEmailConversationData", this.emptyEmailConversationData as
            Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(EmailMessageData::class.java)) {
        result.putSerializable("emptyEmailConversationData", this.emptyEmailConversationData as
            Serializable?)
      }
      result.putString("templateId", this.templateId)
      return result
    }

  /**
   * The identity check is a shortcut. After it, each property is compared with ==, which uses that
   * type's own equals and treats two nulls as equal.
   */
  override public fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GoToConversationChatDirections) return false
    if (conversationId != other.conversationId) return false
    if (customerName != other.customerName) return false
    if (conversationChannel != other.conversationChannel) return false
    if (conversationStatus != other.conversationStatus) return false
    if (conversationPriority != other.conversationPriority) return false
    if (emptyConversationData != other.emptyConversationData) return false
    if (assignedAgentId != other.assignedAgentId) return false
    if (socialDirectMessageData != other.socialDirectMessageData) return false
    if (emptyEmailConversationData != other.emptyEmailConversationData) return false
    if (templateId != other.templateId) return false
    return true
  }

  /**
   * Properties are folded in declaration order with multiplier 31, and a null adds 0. For example,
   * with only conversationId set, the result is its hash multiplied by 31 nine times, wrapping on
   * Int overflow.
   */
  override public fun hashCode(): Int {
    var result = conversationId.hashCode()
    result = 31 * result + (customerName?.hashCode() ?: 0)
    result = 31 * result + (conversationChannel?.hashCode() ?: 0)
    result = 31 * result + (conversationStatus?.hashCode() ?: 0)
    result = 31 * result + (conversationPriority?.hashCode() ?: 0)
    result = 31 * result + (emptyConversationData?.hashCode() ?: 0)
    result = 31 * result + (assignedAgentId?.hashCode() ?: 0)
    result = 31 * result + (socialDirectMessageData?.hashCode() ?: 0)
    result = 31 * result + (emptyEmailConversationData?.hashCode() ?: 0)
    result = 31 * result + (templateId?.hashCode() ?: 0)
    return result
  }

  /**
   * The label is the action name GoToConversationChat, not the class name, and each property is
   * printed through its own toString.
   */
  override public fun toString(): String =
      "GoToConversationChat(conversationId=$conversationId, customerName=$customerName, conversationChannel=$conversationChannel, conversationStatus=$conversationStatus, conversationPriority=$conversationPriority, emptyConversationData=$emptyConversationData, assignedAgentId=$assignedAgentId, socialDirectMessageData=$socialDirectMessageData, emptyEmailConversationData=$emptyEmailConversationData, templateId=$templateId)"
}
