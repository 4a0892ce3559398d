/*
 * Navigation arguments for the queue autocomplete dialog: title, hint and conversation ID as
 * strings, plus an optional queue. Each read of arguments builds a new Bundle and picks the
 * queue's storage form from the Queue class.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brarotro.conversations.app.R
import com.brarotro.conversations.sdk.models.queue.Queue
import java.io.Serializable

/**
 * Navigation action goToQueueAutocompleteDialog; the bundle keys are the argument names the destination declares.
 */
public data class GoToQueueAutocompleteDialogDirections(
  public val title: String,
  public val hint: String,
  public val conversationId: String,
  public val queue: Queue?
) : NavDirections {
  public override val actionId: Int = R.id.goToQueueAutocompleteDialog

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("title", this.title)
      result.putString("hint", this.hint)
      result.putString("conversationId", this.conversationId)
      if (Parcelable::class.java.isAssignableFrom(Queue::class.java)) {
        // queue is nullable; a null one is still written, as a null entry under "queue".
        result.putParcelable("queue", this.queue as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Queue::class.java)) {
        result.putSerializable("queue", this.queue as Serializable?)
      } else {
        // The check depends only on the class, so either every read of arguments throws or none
        // does.
        throw UnsupportedOperationException("${Queue::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun toString(): String =
    "GoToQueueAutocompleteDialog(title=$title, hint=$hint, conversationId=$conversationId, queue=$queue)"
}
