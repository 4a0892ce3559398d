/*
 * Shows a row where the user types a link and submits it through the onAddClick callback. bind
 * wires the add button and a text watcher unless the parent conversation is closed, and reset
 * detaches the click listener before the holder is reused.
 */
package com.brarotro.conversations.app.ui.conversations.handling.related

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarotro.conversations.app.databinding.RowConversationAddLinkBinding
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus

class ConversationAddLinkViewHolder(
    parent: ViewGroup,
    private val binding: RowConversationAddLinkBinding = RowConversationAddLinkBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(onAddClick: (String) -> Unit, parentConvStatus: ConversationStatus) = binding.run {
        // When the parent conversation is CLOSED, no listeners are attached and the input layout
        // is only disabled.
        if (parentConvStatus != ConversationStatus.CLOSED) {
            addLink.setOnClickListener {
                // Hands over the typed text, then empties and unfocuses the field; clearing the
                // text fires onTextChanged with empty input, which disables the button again.
                onAddClick(linkField.text.toString())
                linkField.setText("")
                linkField.clearFocus()
            }
            linkField.addTextChangedListener(object : TextWatcher {
                // The button is enabled only while the field holds at least one character; for
                // example, typing one letter enables it and deleting it disables it.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                    addLink.setEnabled(!s.isNullOrEmpty())

                override fun afterTextChanged(s: Editable?) = Unit
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                    Unit
            })
        } else {
            linkFieldInputLayout.isEnabled = false
        }
    }

    fun reset() = binding.run {
        addLink.setOnClickListener(null)
        addLink.addTextChangedListener(null)
    }
}
