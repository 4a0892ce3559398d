/*
 * Supplies the tag picker with a fixed list of three tags, each paired with a description string
 * resource, as a single page of paging data. It also works out where the preselected tag sits in
 * that list. The constructor argument comes from TagsViewModelFactory, and clearing this model
 * resets the tag stored there.
 */
package com.brarotro.conversations.sdk.ui.chat.input.tag

import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.models.messages.MessageTag
import com.brarotro.conversations.sdk.ui.views.SelectOptionViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class TagsViewModel(
    private val selectedTag: MessageTag? = null
) : ViewModel(), SelectOptionViewModel<Pair<MessageTag, Int>> {

    private val tags = listOf(
        MessageTag.CONFIRMED_EVENT_UPDATE to R.string.this_tag_may_be_used_for_upcoming_events_and_events_in_progress,
        MessageTag.POST_PURCHASE_UPDATE to R.string.notify_the_user_of_an_update_on_a_recent_purchase,
        MessageTag.ACCOUNT_UPDATE to R.string.notify_the_user_of_a_non_recurring_change_to_their_application_or_account
    )

    override val data: Flow<PagingData<Pair<MessageTag, Int>>> = flowOf(PagingData.from(tags))
    var selectedTagPosition = if (selectedTag != null) {
        // indexOf gives -1 when the tag is not among the three entries, which matches the
        // no-selection case. For example, POST_PURCHASE_UPDATE gives 1.
        tags.asSequence().map { it.first }.indexOf(selectedTag)
    } else {
        -1
    }

    override fun onCleared() {
        super.onCleared()
        // Resets the shared factory so that a later picker does not start with this picker's
        // selection.
        TagsViewModelFactory.clear()
    }
}
