/*
 * Shows paged search results in an auto-complete drop-down. submitData feeds pages to an
 * AsyncPagingDataDiffer, and every change the differ reports triggers a full notifyDataSetChanged.
 * getCount and getItem read straight from the differ. retry and the load-state listeners pass
 * through, so the screen can follow loading and errors. The filter does no matching; it only
 * refreshes the rows already loaded.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.brarotro.conversations.app.models.calls.transfer.CallTransferTo
import com.brarotro.conversations.app.ui.call.transfer.CallTransferViewHolder
import com.brarotro.conversations.app.ui.call.transfer.TransferData

/**
 * Drop-down adapter of the "transfer to number" field: its rows are the pages of numbers the
 * search returns, shown as call-transfer rows; a tap on a row gives the number to onSelected.
 * The search runs on the server, so the filter keeps the loaded rows as they are.
 */
class CallTransferToAdapter(
    context: Context,
    private val onSelected: (CallTransferTo) -> Unit,
) : BaseAdapter(), Filterable {

    /**
     * BaseAdapter has only whole-list notifications, so each positional change is reported as a
     * full refresh.
     */
    private val differ = AsyncPagingDataDiffer(
        DIFF,
        object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) = notifyDataSetChanged()
            override fun onRemoved(position: Int, count: Int) = notifyDataSetChanged()
            override fun onMoved(fromPosition: Int, toPosition: Int) = notifyDataSetChanged()
            override fun onChanged(position: Int, count: Int, payload: Any?) = notifyDataSetChanged()
        },
    )

    /**
     * Suspends while the differ collects this PagingData, so it must run inside a coroutine.
     */
    suspend fun submitData(pagingData: PagingData<TransferData>) = differ.submitData(pagingData)

    fun retry() = differ.retry()

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) = differ.addLoadStateListener(listener)

    fun removeLoadStateListener(listener: (CombinedLoadStates) -> Unit) = differ.removeLoadStateListener(listener)

    override fun getCount(): Int = differ.itemCount

    /**
     * Returns null for a position whose page is not loaded yet. The differ also uses this read to
     * decide when to load more pages.
     */
    override fun getItem(position: Int): TransferData? = differ.getItem(position)

    /**
     * Ids are positions, so an id does not follow its item when the list shifts.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder = CallTransferViewHolder(parent)
        // A page not loaded yet has no item: the row stays empty.
        getItem(position)?.let { holder.bind(it, onSelected, false) } ?: holder.clear()
        return holder.itemView
    }

    override fun getFilter(): Filter = object : Filter() {
        // Only the count is set, so the rows stay exactly as the paging source delivered them.
        override fun performFiltering(constraint: CharSequence?): FilterResults = FilterResults().apply {
            count = differ.itemCount
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) = notifyDataSetChanged()

        // When a row is chosen, the field text becomes the row's name, or empty for anything that
        // is not TransferData.
        override fun convertResultToString(resultValue: Any?): CharSequence =
            (resultValue as? TransferData)?.name ?: ""
    }

    private companion object {
        /**
         * Rows match by id, and areContentsTheSame uses TransferData's equals to skip rows that
         * did not change.
         */
        val DIFF = object : DiffUtil.ItemCallback<TransferData>() {
            override fun areItemsTheSame(oldItem: TransferData, newItem: TransferData): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: TransferData, newItem: TransferData): Boolean =
                oldItem == newItem
        }
    }
}
