/*
 * Reuses the autocomplete row layout as a fixed "select none" entry. The label text and dark gray
 * color are set once in init, so the holder shows the same content whenever it is bound.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarotro.conversations.app.databinding.RowAutocompleteItemBinding
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.ui.utils.getColorCompat

class SelectNoneViewHolder private constructor(
    parent: ViewGroup,
    val binding: RowAutocompleteItemBinding,
) : RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(
        parent,
        RowAutocompleteItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        ),
    )

    /**
     * parent is only a constructor parameter, not a property, so init is the only place its
     * context is available.
     */
    init {
        val context = parent.context
        binding.name.apply {
            text = context.getString(R.string.select_none_form)
            setTextColor(context.getColorCompat(R.color.cm_color_dark_gray))
        }
    }
}
