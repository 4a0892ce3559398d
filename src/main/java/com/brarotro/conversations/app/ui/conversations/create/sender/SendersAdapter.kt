/*
 * Supplies rows for a list that mixes senders with label rows that cannot be selected. Each
 * position maps to one of two view types by its Item subclass. getView ignores convertView and
 * inflates a new holder for that type on every call.
 */
package com.brarotro.conversations.app.ui.conversations.create.sender

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import com.brarotro.conversations.common.utils.title
import com.brarotro.conversations.sdk.models.contacts.Sender
import com.brarotro.conversations.sdk.ui.utils.getColorIcon

open class SendersAdapter(
    context: Context,
    items: List<Item>
) : ArrayAdapter<SendersAdapter.Item>(context, 0, items) {

    sealed class Item {

        data class Value(
            val sender: Sender,
            val queues: List<String>? = null
        ) : Item() {

            /**
             * ArrayAdapter uses toString for default text and filtering, so this makes a sender's
             * title the text that is shown and matched.
             */
            override fun toString(): String = sender.title()
        }

        data class Label(
            val text: String
        ) : Item()
    }

    /**
     * Only Value rows are enabled, so Label rows can never be selected.
     */
    override fun isEnabled(position: Int): Boolean = getItem(position) is Item.Value

    override fun getViewTypeCount(): Int = 2

    override fun getItemViewType(position: Int): Int = when (getItem(position)!!) {
        is Item.Value -> VIEW_TYPE_ITEM
        is Item.Label -> VIEW_TYPE_LABEL
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View = when (val item = getItem(position)!!) {
        is Item.Value -> {
            val holder = ValueViewHolder(parent)
            holder.valueBinding.number.text = item.sender.title()
            holder.valueBinding.channelIcon.setImageResource(item.sender.channel.getColorIcon())
            holder.valueBinding.queues.text = item.queues?.joinToString()
            // The queues line is hidden when queues is null or empty; otherwise it shows them
            // comma-separated, so [A, B] gives "A, B".
            holder.valueBinding.queues.isVisible = !item.queues.isNullOrEmpty()
            holder.itemView
        }

        is Item.Label -> {
            val holder = LabelViewHolder(parent)
            holder.labelBinding.labelTextView.text = item.text
            holder.itemView
        }
    }

    companion object {

        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_LABEL = 1
    }
}
