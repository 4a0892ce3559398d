/*
 * Carries the assignee dialog's arguments to and from a Bundle. toBundle writes each field under
 * its property name, and fromBundle reads them back. fromBundle throws IllegalArgumentException
 * naming the key when a required string or the channel is absent.
 */
package com.brarotro.conversations.app.ui.conversations.handling.setup

import android.os.Bundle
import androidx.navigation.NavArgs
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel

/**
 * Navigation arguments of the assignee autocomplete dialog, under the keys that
 * goToAssigneeAutocompleteDialog writes. Only assignedAgent may be null.
 */
data class AssigneeAutocompleteDialogFragmentArgs(
    val title: String,
    val hint: String,
    val conversationId: String,
    val queueId: String,
    val queueName: String,
    val assignedAgent: Agent?,
    val channel: ConversationChannel,
) : NavArgs {
    /**
     * Every key written here must match the one fromBundle reads; renaming a property without
     * changing both breaks the round trip.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("hint", this.hint)
        result.putString("conversationId", this.conversationId)
        result.putString("queueId", this.queueId)
        result.putString("queueName", this.queueName)
        // Agent goes in as a Parcelable and channel as a Serializable, so fromBundle must read
        // them back with the matching getters.
        result.putParcelable("assignedAgent", this.assignedAgent)
        result.putSerializable("channel", this.channel)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AssigneeAutocompleteDialogFragmentArgs {
            // The class loader is set first so the app's own Agent and ConversationChannel classes
            // can be restored from the bundle.
            bundle.classLoader = AssigneeAutocompleteDialogFragmentArgs::class.java.classLoader
            // A key that is missing and a key holding null both fail with the same message.
            fun required(key: String): String = requireNotNull(bundle.getString(key)) {
                "Required argument \"$key\" is missing or null."
            }
            @Suppress("DEPRECATION")
            val channel = requireNotNull(bundle.getSerializable("channel") as ConversationChannel?) {
                "Required argument \"channel\" is missing or null."
            }
            @Suppress("DEPRECATION")
            return AssigneeAutocompleteDialogFragmentArgs(
                title = required("title"),
                hint = required("hint"),
                conversationId = required("conversationId"),
                queueId = required("queueId"),
                queueName = required("queueName"),
                assignedAgent = bundle.getParcelable("assignedAgent"),
                channel = channel,
            )
        }
    }
}
