/*
 * Turns a sender into a ChooserRow that holds the sender and a drawable looked up for its channel
 * through the given context.
 */
package com.brarotro.conversations.app.ui.conversations.handling

import android.content.Context

import androidx.core.content.ContextCompat

import com.google.android.material.shape.MaterialShapeUtils
import com.brarotro.conversations.sdk.models.contacts.Sender

import unnamed.ChooserRow

internal class SenderChooserRowMapper(val context: Context) : Function1<Sender, ChooserRow<*>?> {

    override fun invoke(sender: Sender): ChooserRow<*>? {
        val senderId = MaterialShapeUtils.I(sender)
        // The row id is the value returned by MaterialShapeUtils.I, and a null value makes the
        // mapper return null instead of a row.
        return senderId?.let {
            ChooserRow(
                senderId,
                sender,
                null,
                null,
                ContextCompat.getDrawable(context, MaterialShapeUtils.B(sender.channel))
            )
        }
    }
}
