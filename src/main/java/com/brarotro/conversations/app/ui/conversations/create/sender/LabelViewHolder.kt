/*
 * Wraps the binding of a label row; the secondary constructor inflates it from the parent's
 * context without attaching, so the list that shows the row attaches it.
 */
package com.brarotro.conversations.app.ui.conversations.create.sender

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarotro.conversations.app.databinding.RowFromFieldLabelItemBinding

class LabelViewHolder(val labelBinding: RowFromFieldLabelItemBinding) : RecyclerView.ViewHolder(labelBinding.root) {

    constructor(parent: ViewGroup) : this(
        RowFromFieldLabelItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    )
}
