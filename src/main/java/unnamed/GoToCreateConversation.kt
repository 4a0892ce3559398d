/*
 * Navigation arguments for starting a new conversation, with every field nullable. Each read of
 * arguments builds a fresh Bundle and writes each string under its name even when null. The
 * channel is stored as Parcelable or Serializable according to MessageChannel's class.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brarotro.conversations.app.R
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import java.io.Serializable

/**
 * As a data class without its own toString, it prints as GoToCreateConversation(...) with all five
 * fields.
 */
data class GoToCreateConversation(
    val from: String?,
    val to: String?,
    val channel: MessageChannel?,
    val templateId: String?,
    val topic: String?
) : NavDirections {

    override val actionId: Int = R.id.goToCreateConversation

    override val arguments: Bundle
        get() {
            // The keys are the argument names CreateConversationFragmentArgs reads.
            val result = Bundle()
            result.putString("from", this.from)
            result.putString("to", this.to)
            // The channel argument is nullable: with neither interface no "channel" entry is written.
            if (Parcelable::class.java.isAssignableFrom(MessageChannel::class.java)) {
                // A null channel still produces a "channel" entry holding null whenever one of the
                // two branches matches.
                result.putParcelable("channel", this.channel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(MessageChannel::class.java)) {
                result.putSerializable("channel", this.channel as Serializable?)
            }
            result.putString("templateId", this.templateId)
            result.putString("topic", this.topic)
            return result
        }
}
