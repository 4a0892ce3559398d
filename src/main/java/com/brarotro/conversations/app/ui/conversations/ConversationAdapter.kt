/*
 * Paging adapter for conversation rows, with ConversationDiff used to compare items. Data items
 * map to view type 1 and Separator items to 0. Any other item, including a null placeholder, maps
 * to 5 and gets a LoadStateViewHolder around a blank View. During binding, the item's type is
 * checked against the holder: a match is bound, and anything else resets the holder.
 */
package com.brarotro.conversations.app.ui.conversations

import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brarotro.conversations.app.models.ConversationAdapterItem
import timber.log.Timber
import unnamed.LoadStateViewHolder

open class ConversationAdapter(
  private val onConversationClick: (args: ConversationArguments) -> Unit,
) : PagingDataAdapter<ConversationAdapterItem, RecyclerView.ViewHolder>(ConversationDiff) {
  override fun getItemViewType(position: Int): Int {
    return when (getItem(position)) {
      is ConversationAdapterItem.Data -> 1 // CONTENT_TYPE
      is ConversationAdapterItem.Separator -> 0 // SEPARATOR_TYPE
      else -> 5
    }
  }

  /**
   * Reads this adapter's own itemCount, so the load-state footer added through withLoadStateFooter
   * is not counted.
   */
  fun isEmptyList(): Boolean {
    return itemCount == 0
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int,
  ): RecyclerView.ViewHolder {
    return when (viewType) {
      0 -> ConversationSeparatorViewHolder(parent)
      1 -> ConversationViewHolder(parent, onConversationClick)
      else -> LoadStateViewHolder(View(parent.context))
    }
  }

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int,
  ) {
    val item = getItem(position)
    when (holder) {
      is ConversationSeparatorViewHolder -> {
        // A null item or one of another type resets the holder rather than leaving stale content.
        item.let { if (it is ConversationAdapterItem.Separator) it else null }
          ?.let { holder.bind(it) }
          ?: run { holder.reset() }
      }

      is ConversationViewHolder -> {
        item.let { if (it is ConversationAdapterItem.Data) it else null }
          ?.let { holder.bind(it) }
          ?: run { holder.reset() }
      }

      // LoadStateViewHolder matches no branch, so it is left unbound; only other unknown holders
      // are logged.
      !is LoadStateViewHolder -> { // placeholder holders are left unbound
        Timber.d("Unsupported view holder ${holder::class.simpleName}")
      }
    }
  }
}
