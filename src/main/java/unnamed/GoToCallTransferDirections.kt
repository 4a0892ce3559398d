/*
 * A navigation action to the call transfer destination; every read of arguments builds a new
 * Bundle holding its four values.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brarotro.conversations.app.R

public data class GoToCallTransferDirections(
  public val peerName: String,
  public val conversationId: String,
  public val queueId: String?,
  public val isPstn: Boolean
) : NavDirections {
  public override val actionId: Int = R.id.goToCallTransfer

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("peerName", this.peerName)
      result.putString("conversationId", this.conversationId)
      // queueId may be null; it is then stored as a null string under its key rather than left
      // out.
      result.putString("queueId", this.queueId)
      result.putBoolean("isPstn", this.isPstn)
      return result
    }

  public override fun toString(): String =
    "GoToCallTransfer(peerName=" + peerName + ", conversationId=" + conversationId +
      ", queueId=" + queueId + ", isPstn=" + isPstn + ")"
}
