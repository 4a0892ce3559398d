/*
 * Holds a form tied to a conversation, with optional ids and an optional list of fields, and moves
 * it across Android parcels by hand. writeToParcel writes the two ids, then a presence int and,
 * when fields exist, their count and each field in turn. CREATOR.createFromParcel reads in exactly
 * that order, so both sides must change together.
 */
package com.brarotro.conversations.sdk.models.forms

import android.os.Parcel
import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ConversationForm(
    /**
     * Id of the conversation to which the form is connected.
     */
    val conversationId: String? = null,
    /**
     * Id of the form itself.
     */
    val formId: String? = null,
    /**
     * List of conversation form fields.
     */
    val fields: List<ConversationFormField>? = null
) : SdkModel {
    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ConversationForm> = object : Parcelable.Creator<ConversationForm> {
            override fun createFromParcel(parcel: Parcel): ConversationForm {
                val conversationId = parcel.readString()
                val formId = parcel.readString()

                // A zero presence flag means fields was null; otherwise the next int is the item
                // count, so a flag of 1 followed by 2 rebuilds a two-item list.
                val fields = if (parcel.readInt() != 0) {
                    MutableList(parcel.readInt()) {
                        ConversationFormField.CREATOR.createFromParcel(parcel)
                    }
                } else null

                return ConversationForm(conversationId, formId, fields)
            }

            override fun newArray(size: Int) = arrayOfNulls<ConversationForm>(size)
        }
    }

    /** @suppress */
    override fun describeContents(): Int = 0

    /** @suppress */
    @Suppress("NAME_SHADOWING")
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(conversationId)
        out.writeString(formId)

        fields.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                // Presence flag, then the size and the items
                out.writeInt(1)
                out.writeInt(it.size)
                // Each field writes its own three strings, which ConversationFormField.CREATOR
                // reads back one field at a time in the loop that rebuilds the list.
                it.forEach { it.writeToParcel(out, flags) }
            }
        }
    }
}
