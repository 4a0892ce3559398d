/*
 * Shows a paged list of tags and turns taps on rows into events on a shared flow. The paging
 * adapter diffs items with ConversationTagsAdapterItemCallback. Each bound row that has a loaded
 * tag emits that tag into tagEvents when clicked. Collectors read the events through the read-only
 * tagEventsFlow.
 */
package unnamed

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.brarotro.conversations.app.ui.conversations.handling.details.ConversationTagsAdapterItemCallback
import com.brarotro.conversations.sdk.models.tag.Tag
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ConversationTagsAdapter : PagingDataAdapter<Tag, ConversationTagViewHolder>(
    ConversationTagsAdapterItemCallback(),
) {

    /**
     * There is no replay. Up to 10 events are buffered, and once the buffer is full the oldest is
     * dropped, so tryEmit never fails for lack of room.
     */
    val tagEvents = MutableSharedFlow<Any>(
        extraBufferCapacity = 10,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val tagEventsFlow = tagEvents.asSharedFlow()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ConversationTagViewHolder {
        return ConversationTagViewHolder(parent)
    }

    override fun onBindViewHolder(
        holder: ConversationTagViewHolder,
        position: Int,
    ) {
        // The item is null for placeholders that are not loaded yet; clearing the text and
        // listener stops a recycled row from showing or emitting an earlier tag.
        val item = getItem(position)
        with(holder) {
            if (item != null) {
                val onClick: (Tag) -> Unit = { tagEvents.tryEmit(it) }
                binding.tagName.text = item.name
                binding.root.setOnClickListener { onClick(item) }
            } else {
                binding.tagName.text = ""
                binding.root.setOnClickListener(null)
            }
        }
    }
}
