/*
 * Shows a paged list of form titles, where a first entry with no id becomes a "select none" row
 * and every other entry is a form row. getItemViewType picks the row kind, onCreateViewHolder
 * builds the matching holder, and onBindViewHolder wires clicks to selectNone or selectForm. The
 * selected form is a fixed constructor value, so changing the selection requires a new adapter.
 */
package unnamed

import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

import com.brarotro.conversations.app.models.FormTitle
import com.brarotro.conversations.app.ui.views.autocomplete.showRowAsSelectedIf
import com.brarotro.conversations.sdk.ui.utils.invisible

internal class AutocompleteAdapter(
    private val selectedForm: FormTitle?,
    private val selectForm: (formTitle: FormTitle) -> Unit,
    private val selectNone: () -> Unit,
) : PagingDataAdapter<FormTitle, RecyclerView.ViewHolder>(FormTitleDiffCallback) {
    companion object {
        private const val TYPE_NONE = 0
        private const val TYPE_FORM = 1
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 can be the none row. An unloaded placeholder there gives a null id, so
        // it is also treated as the none row.
        return if (position == 0 && getItem(0)?.id.isNullOrEmpty()) TYPE_NONE else TYPE_FORM
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        if (holder is SelectNoneViewHolder) {
            holder.binding.root.setOnClickListener { selectNone() }
        } else if (holder is AutocompleteViewHolder) {
            val formTitle = getItem(position)
            if (formTitle != null) {
                // Selection is matched by id, so a different instance with the same id still shows
                // as selected; a form without an id never matches.
                val itemSelected = (formTitle.id != null && formTitle.id == selectedForm?.id)
                val onFormSelected = { formTitle: FormTitle -> selectForm(formTitle) }

                holder.binding.name.text = formTitle.title
                holder.binding.showRowAsSelectedIf(itemSelected)
                holder.binding.root.setOnClickListener { onFormSelected(formTitle) }
            } else {
                // A null item is a paging placeholder. The recycled holder is cleared so it does
                // not keep the previous form's text, checkmark or click.
                holder.binding.name.text = ""
                holder.binding.checkmark.invisible()
                holder.binding.root.setOnClickListener(null)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ) = if (viewType == TYPE_NONE) SelectNoneViewHolder(parent) else AutocompleteViewHolder(parent)
}
