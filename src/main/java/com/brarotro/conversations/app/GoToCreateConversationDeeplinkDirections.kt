/*
 * Navigation action to the create-conversation deeplink destination, carrying five nullable
 * values. The arguments getter writes each value into a fresh Bundle under its property name.
 * Equals and hashCode compare all five values, so two actions built from the same values are
 * interchangeable as keys or in comparisons.
 */
package com.brarotro.conversations.app

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import java.io.Serializable

class GoToCreateConversationDeeplinkDirections(
  public val from: String?,
  public val to: String?,
  public val channel: MessageChannel?,
  public val templateId: String?,
  public val topic: String?
) : NavDirections {
  override val actionId: Int = R.id.goToCreateConversationDeeplink

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("from", this.from)
      result.putString("to", this.to)
      // The declared type of MessageChannel decides which put call is used: Parcelable is checked
      // first, then Serializable, and if it is neither, no channel key is written at all.
      if (Parcelable::class.java.isAssignableFrom(MessageChannel::class.java)) {
        result.putParcelable("channel", this.channel as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(MessageChannel::class.java)) {
        result.putSerializable("channel", this.channel as Serializable?)
      }
      result.putString("templateId", this.templateId)
      result.putString("topic", this.topic)
      return result
    }

  override fun toString(): String =
          "GoToCreateConversationDeeplink(from=$from, to=$to, channel=$channel, templateId=$templateId, topic=$topic)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // The classes must match exactly, so an instance of a subclass never equals this one.
    if (other == null || other::class != this::class) {
      return false
    }
    other as GoToCreateConversationDeeplinkDirections
    if (from != other.from) {
      return false
    }
    if (to != other.to) {
      return false
    }
    if (channel != other.channel) {
      return false
    }
    if (templateId != other.templateId) {
      return false
    }
    if (topic != other.topic) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // Each field is folded in with a multiplier of 31, and a null field adds 0, so an action with
    // all five values null hashes to 0.
    var result = from?.hashCode() ?: 0
    result = 31 * result + (to?.hashCode() ?: 0)
    result = 31 * result + (channel?.hashCode() ?: 0)
    result = 31 * result + (templateId?.hashCode() ?: 0)
    result = 31 * result + (topic?.hashCode() ?: 0)
    return result
  }
}
