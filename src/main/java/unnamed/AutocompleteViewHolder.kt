/*
 * Wraps the autocomplete row binding in a RecyclerView holder. The public constructor inflates the
 * row against parent for layout params but leaves attaching it to RecyclerView.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarotro.conversations.app.databinding.RowAutocompleteItemBinding

class AutocompleteViewHolder private constructor(
    val binding: RowAutocompleteItemBinding,
) : RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(
        RowAutocompleteItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        ),
    )
}
