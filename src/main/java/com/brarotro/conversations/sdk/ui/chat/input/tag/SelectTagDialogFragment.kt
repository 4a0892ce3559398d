/*
 * Shows a paged list of message tags in a dialog and reports the user's choice through sendResult
 * as a TagDialogEvent. The selected tag is placed on the factory before the view model is built.
 * The adapter reads and writes the selected row position held in TagsViewModel. Tapping a row
 * records its position, completes the result with that tag, then closes the dialog, and closing
 * always completes with Dismissed.
 */
package com.brarotro.conversations.sdk.ui.chat.input.tag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brarotro.conversations.common.R
import com.brarotro.conversations.common.utils.capitalize
import com.brarotro.conversations.sdk.models.messages.MessageTag
import com.brarotro.conversations.sdk.ui.databinding.RowTagBinding
import com.brarotro.conversations.sdk.ui.utils.show
import com.brarotro.conversations.sdk.ui.views.AbsSelectOptionDialogFragment

class SelectTagDialogFragment() : AbsSelectOptionDialogFragment<Pair<MessageTag, Int>, TagDialogEvent>() {

    override val viewModel: TagsViewModel by viewModels { TagsViewModelFactory }
    override fun getTitle(): Int = R.string.select_tag

    /**
     * Stores the tag on the shared factory object before viewModels creates the view model; the
     * no-argument constructor leaves whatever was stored there earlier.
     */
    constructor(tag: MessageTag?) : this() {
        TagsViewModelFactory.selectedTag = tag
    }

    /**
     * Any close path completes the result with Dismissed before the base class dismisses the
     * dialog.
     */
    override fun closeDialog() {
        sendResult.complete(TagDialogEvent.Dismissed)
        super.closeDialog()
    }

    override fun createAdapter(): PagingDataAdapter<Pair<MessageTag, Int>, *> = TagsAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh from the base layout is disabled for this list.
        binding.swipeToRefresh.isEnabled = false
    }

    inner class TagsAdapter : PagingDataAdapter<Pair<MessageTag, Int>, TagViewHolder>(TagDiffCallback) {

        override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
            getItem(position)?.let { tag ->
                val isSelectedPosition = position == selectedPosition
                holder.bind(tag, isSelectedPosition) {
                    // The position is recorded first so the tapped row is redrawn with its radio
                    // button shown. The result is then completed with the tag before closeDialog
                    // completes it again with Dismissed.
                    selectedPosition = position
                    sendResult.complete(TagDialogEvent.Tag(tag.first))
                    closeDialog()
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder = TagViewHolder(parent)

        /**
         * Kept in the view model rather than the adapter. The setter redraws the row at the new
         * value, which the getter now returns.
         */
        private var selectedPosition: Int
            get() = viewModel.selectedTagPosition
            set(value) {
                viewModel.selectedTagPosition = value
                notifyItemChanged(selectedPosition)
            }
    }

    inner class TagViewHolder(
        parent: ViewGroup,
        private val binding: RowTagBinding = RowTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(tag: Pair<MessageTag, Int>, selected: Boolean, listener: View.OnClickListener) {
            binding.title.text = tag.first.name.capitalize()
            // tag.second is a string resource id, resolved through the fragment's getString.
            binding.text.text = getString(tag.second)
            this.itemView.setOnClickListener(listener)
            binding.selectedRadioButton.show(selected)
        }
    }

    companion object {
        const val TAG = "Tags"
    }

}
