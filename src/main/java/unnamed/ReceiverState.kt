/*
 * Each state is its own subclass, so code that reads the field can branch with an exhaustive when.
 * An Unresolved state nests the state it replaced, which may be null or any other ReceiverState,
 * Unresolved included.
 */
package unnamed

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.contacts.Destination
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import kotlinx.parcelize.Parcelize

/**
 * What the "to" field of a new conversation holds: nothing, a number the agent typed, a customer
 * destination picked from the suggestions, or text that fits neither on the current channel.
 * Parcelable, since the field keeps it in its saved state.
 */
sealed class ReceiverState : Parcelable {

    /**
     * Cleared carries no data, so it is a single object rather than a data class.
     */
    @Parcelize
    object Cleared : ReceiverState()

    /** A number typed by the agent that the channel accepts as it is. */
    @Parcelize
    data class Typed(val number: String) : ReceiverState()

    /**
     * Text that is no receiver on [channel]; [receiver] is the state it replaced, so a later
     * channel change can bring that state back.
     */
    @Parcelize
    data class Unresolved(
        val number: String,
        val channel: MessageChannel,
        val receiver: ReceiverState?,
    ) : ReceiverState()

    /** A customer's destination on [channel]; [destinations] are all of that customer's destinations. */
    @Parcelize
    data class Resolved(
        val name: String,
        val number: String,
        val channel: MessageChannel,
        val destinations: List<Destination>,
    ) : ReceiverState() {
        /**
         * Text shown in the field: name "Ann" and number "555 0100" give "Ann (555 0100)".
         */
        fun displayText(): String = "$name ($number)"
    }
}
