/*
 * Shows a fullscreen dialog that lists three Facebook message tags with their descriptions and
 * lets the user pick one. The binding setup inflates the layout, pairs each tag with its
 * description string and gives those pairs to TagListAdapter. Clicking a row marks it as selected,
 * rebinds the old and new rows, and emits the tag on selectedTag. The toolbar's navigation button
 * cancels the dialog.
 */
package com.brarotro.conversations.sdk.views.chat.input.tag

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brarotro.conversations.sdk.R
import com.brarotro.conversations.sdk.models.messages.single.content.facebook.FacebookMessageTag
import com.brarotro.conversations.sdk.ui.utils.show
import com.brarotro.conversations.sdk.views.BaseFullscreenDialog

import java.util.Locale

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import unnamed.DialogSelectTagBinding
import com.brarotro.conversations.sdk.ui.databinding.RowTagBinding

class SelectTagDialog(context: Context) : BaseFullscreenDialog(context) {

    /**
     * A shared flow with no replay drops emissions that arrive while nothing is collecting. With a
     * slow collector, one pending tag is kept and newer ones are dropped, so tryEmit never
     * suspends.
     */
    private val selectedTagChannel = MutableSharedFlow<FacebookMessageTag>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST,
    )

    /**
     * Flow of the selected tag.
     */
    val selectedTag: SharedFlow<FacebookMessageTag> = selectedTagChannel.asSharedFlow()

    private val binding =
        DialogSelectTagBinding.inflate(LayoutInflater.from(context)).apply {
            setContentView(root)

            // The order of this list sets the order of the rows and the positions used for
            // selection.
            val allTags = listOf(
                FacebookMessageTag.CONFIRMED_EVENT_UPDATE to context.getString(R.string.this_tag_may_be_used_for_upcoming_events_and_events_in_progress),
                FacebookMessageTag.POST_PURCHASE_UPDATE to context.getString(R.string.notify_the_user_of_an_update_on_a_recent_purchase),
                FacebookMessageTag.ACCOUNT_UPDATE to context.getString(R.string.notify_the_user_of_a_non_recurring_change_to_their_application_or_account),
            )

            with(tagsList) {
                layoutManager = LinearLayoutManager(context)
                adapter = TagListAdapter(allTags)
            }

            toolbar.setNavigationOnClickListener {
                cancel()
            }
        }

    private inner class TagListAdapter(
        private val tags: List<Pair<FacebookMessageTag, String>>,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Starts at NO_POSITION so that no row is selected until the user clicks one.
         */
        var selectedPosition = RecyclerView.NO_POSITION

        override fun getItemCount(): Int = tags.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return TagViewHolder(parent)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as TagViewHolder).bind(tags.getOrNull(position) ?: return, position == selectedPosition) {
                val oldPosition = selectedPosition
                selectedPosition = position
                // Rebinding both rows moves the radio button from the old row to the new one.
                notifyItemChanged(oldPosition)
                notifyItemChanged(position)
                selectedTagChannel.tryEmit(tags[position].first)
            }
        }
    }

    private inner class TagViewHolder(
        parent: ViewGroup,
        private val binding: RowTagBinding = RowTagBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(tag: Pair<FacebookMessageTag, String>, selected: Boolean, listener: View.OnClickListener) {
            binding.apply {
                // The enum name becomes sentence case, for example ACCOUNT_UPDATE becomes
                // "account_update" and then "Account_update".
                title.text = tag.first.name.lowercase(Locale.getDefault()).replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                }
                text.text = tag.second

                itemView.setOnClickListener(listener)

                // The flag is true only for the row whose position equals selectedPosition.
                selectedRadioButton.show(selected)
            }
        }
    }
}
