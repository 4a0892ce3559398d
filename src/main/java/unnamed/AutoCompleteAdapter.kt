/*
 * Backs an auto-complete drop-down with a generic list. The filter picks matches from the
 * unchanged values list, and publishResults replaces the adapter's own copy with them. Both
 * getView and convertResultToString show values through textMapping. The adapter starts from a
 * copy of values, so clear() never empties values, and every search starts from the full list.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView

/**
 * List adapter for an auto-complete field: each row shows textMapping(value), and typing filters
 * the values whose mapped text contains the typed text, ignoring case. The adapter's items are the
 * values themselves, so getItemAtPosition gives the chosen value back.
 */
class AutoCompleteAdapter<T>(
    context: Context,
    private val values: List<T>,
    private val textMapping: (T) -> String,
) : ArrayAdapter<T>(context, android.R.layout.simple_dropdown_item_1line, ArrayList(values)) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The simple one-line layout is a plain TextView, so the text that toString produced can
        // be swapped for the mapped text.
        val view = super.getView(position, convertView, parent)
        getItem(position)?.let { (view as TextView).text = textMapping(it) }
        return view
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // An empty or null constraint brings back the whole list, so clearing the field shows
            // every value again.
            val matches = if (constraint.isNullOrEmpty()) {
                values
            } else {
                values.filter { textMapping(it).contains(constraint, ignoreCase = true) }
            }
            return FilterResults().apply {
                this.values = matches
                count = matches.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            clear()
            addAll(results.values as List<T>)
            notifyDataSetChanged()
        }

        // The field shows the mapped text of the chosen value, not its toString().
        @Suppress("UNCHECKED_CAST")
        override fun convertResultToString(resultValue: Any?): CharSequence =
            (resultValue as? T)?.let(textMapping) ?: ""
    }
}
