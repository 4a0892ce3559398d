/*
 * Bundles the arguments for navigating to the assignee autocomplete dialog. Each read of arguments
 * builds a new Bundle and writes the strings directly. It picks Parcelable or Serializable for the
 * agent and the channel by checking their classes at run time. The class check, not the value,
 * decides the branch.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brarotro.conversations.app.R
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import java.io.Serializable

/**
 * Navigation action goToAssigneeAutocompleteDialog; the bundle keys are the argument names the destination declares.
 */
public data class GoToAssigneeAutocompleteDialogDirections(
  public val title: String,
  public val hint: String,
  public val conversationId: String,
  public val queueId: String,
  public val queueName: String,
  public val assignedAgent: Agent?,
  public val channel: ConversationChannel
) : NavDirections {
  public override val actionId: Int = R.id.goToAssigneeAutocompleteDialog

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("title", this.title)
      result.putString("hint", this.hint)
      result.putString("conversationId", this.conversationId)
      result.putString("queueId", this.queueId)
      result.putString("queueName", this.queueName)
      // isAssignableFrom asks whether the Agent class implements Parcelable; Parcelable is tried
      // first, so a class implementing both is stored as Parcelable.
      if (Parcelable::class.java.isAssignableFrom(Agent::class.java)) {
        // A null assignedAgent passes the nullable cast and is written as a null entry under its
        // key.
        result.putParcelable("assignedAgent", this.assignedAgent as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Agent::class.java)) {
        result.putSerializable("assignedAgent", this.assignedAgent as Serializable?)
      } else {
        // Because the check depends only on the class, an Agent implementing neither interface
        // makes every read of arguments throw.
        throw UnsupportedOperationException("${Agent::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      // channel is non-null, so unlike assignedAgent its entry always holds a value.
      if (Parcelable::class.java.isAssignableFrom(ConversationChannel::class.java)) {
        result.putParcelable("channel", this.channel as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ConversationChannel::class.java)) {
        result.putSerializable("channel", this.channel as Serializable?)
      } else {
        throw UnsupportedOperationException("${ConversationChannel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  /**
   * All seven values are printed, with a missing agent shown as null.
   */
  public override fun toString(): String =
    "GoToAssigneeAutocompleteDialog(title=$title, hint=$hint, conversationId=$conversationId, queueId=$queueId, queueName=$queueName, assignedAgent=$assignedAgent, channel=$channel)"
}
