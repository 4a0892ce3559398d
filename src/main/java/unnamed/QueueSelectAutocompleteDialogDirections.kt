/*
 * Carries the title, hint and optional queue to the dialog's destination. The navigation
 * controller reads actionId to find the action and reads arguments for the Bundle it hands over;
 * that Bundle is rebuilt on every read.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brarotro.conversations.app.R
import com.brarotro.conversations.sdk.models.queue.Queue
import java.io.Serializable

/**
 * Navigation action goToQueueSelectAutocompleteDialog; the bundle keys are the argument names the destination declares.
 */
public data class QueueSelectAutocompleteDialogDirections(
  public val title: String,
  public val hint: String,
  public val queue: Queue?
) : NavDirections {
  public override val actionId: Int = R.id.goToQueueSelectAutocompleteDialog

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("title", this.title)
      result.putString("hint", this.hint)
      // The storage method is chosen from Queue's class, not from the value. A null queue
      // therefore still takes the branch its type selects and is stored as a null entry under
      // "queue".
      if (Parcelable::class.java.isAssignableFrom(Queue::class.java)) {
        result.putParcelable("queue", this.queue as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Queue::class.java)) {
        result.putSerializable("queue", this.queue as Serializable?)
      } else {
        throw UnsupportedOperationException("${Queue::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun toString(): String =
    "GoToQueueSelectAutocompleteDialog(title=$title, hint=$hint, queue=$queue)"
}
