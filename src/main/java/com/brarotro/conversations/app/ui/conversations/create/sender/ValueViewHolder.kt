/*
 * Wraps the binding of a sender row; the secondary constructor inflates it from the parent's
 * context without attaching, so the list that shows the row attaches it.
 */
package com.brarotro.conversations.app.ui.conversations.create.sender

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarotro.conversations.app.databinding.RowFromFieldValueItemBinding

class ValueViewHolder(val valueBinding: RowFromFieldValueItemBinding) : RecyclerView.ViewHolder(valueBinding.root) {

    constructor(parent: ViewGroup) : this(
        RowFromFieldValueItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    )
}
