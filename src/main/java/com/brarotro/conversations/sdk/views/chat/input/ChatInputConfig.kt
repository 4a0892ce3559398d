/*
 * Holds the conversation id, agent, from and to values and message channel used to set up the chat
 * input, and makes them Parcelable. writeToParcel flattens the fields into a Parcel in a fixed
 * order, and the CREATOR rebuilds an instance by reading them back in that same order.
 */
package com.brarotro.conversations.sdk.views.chat.input

import android.os.Parcel
import android.os.Parcelable
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.messages.MessageChannel

/**
 * Config used to set up the chat input
 */
data class ChatInputConfig(
    val conversationId: String,
    val agent: Agent,
    val from: String,
    val to: String,
    val channel: MessageChannel
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This field order must match createFromParcel exactly, because a Parcel is read sequentially.
     * The agent and channel write their fields inline rather than as nested parcelables, so their
     * own CREATORs read them back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(conversationId)
        agent.writeToParcel(parcel, flags)
        parcel.writeString(from)
        parcel.writeString(to)
        channel.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatInputConfig> =
            object : Parcelable.Creator<ChatInputConfig> {
                override fun createFromParcel(p: Parcel): ChatInputConfig {
                    // Reads the fields in writeToParcel's order, and each as String cast throws if
                    // the parcel yields a null string.
                    return ChatInputConfig(
                        p.readString() as String,
                        Agent.CREATOR.createFromParcel(p),
                        p.readString() as String,
                        p.readString() as String,
                        MessageChannel.CREATOR.createFromParcel(p)
                    )
                }

                override fun newArray(size: Int): Array<ChatInputConfig?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
