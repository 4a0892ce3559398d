/*
 * A search bar that publishes the text the user types through a SharedFlow. Text changes, submits
 * and loss of focus all emit into one stream that replays the latest value. Submitting clears
 * focus, and the focus listener then emits the current text again and hides the keyboard.
 * openKeyboard only requests focus, and the focus listener is what shows the keyboard. The back
 * arrow hides the keyboard and navigates up through the NavController found from this view.
 */
package com.brarotro.conversations.app.ui.views.toolbar

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.R
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.Navigation
import com.brarotro.conversations.app.databinding.WidgetConversationsSearchToolbarBinding
import com.brarotro.conversations.sdk.ui.utils.hideKeyboard
import com.brarotro.conversations.sdk.ui.utils.showKeyboard
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ConversationsSearchToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes){

    private val binding: WidgetConversationsSearchToolbarBinding =
        WidgetConversationsSearchToolbarBinding.inflate(LayoutInflater.from(context), this)

    /**
     * replay = 1 means a collector that starts late still receives the last query at once. With
     * DROP_OLDEST and no extra buffer, tryEmit replaces the old value instead of failing. Equal
     * strings are not filtered out, so a submit followed by the loss of focus can deliver the same
     * query twice.
     */
    private val _query = MutableSharedFlow<String>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val query: SharedFlow<String> = _query.asSharedFlow()

    init {
        binding.backArrow.setOnClickListener {
            binding.search.hideKeyboard()
            Navigation.findNavController(this@ConversationsSearchToolbar).navigateUp()
        }

        // Limits the query to 50 characters by putting a filter on the SearchView's inner text
        // field, looked up by its appcompat id. If that field isn't found, no limit is applied.
        binding.search.findViewById<TextView?>(R.id.search_src_text)?.filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(50))

        binding.search.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
            override fun onQueryTextSubmit(query: String?): Boolean {
                query?.let { _query.tryEmit(query) }
                // Clearing focus fires the focus listener below, which re-emits the text and hides
                // the keyboard.
                binding.search.clearFocus()
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                newText?.let { _query.tryEmit(newText) }
                return true
            }
        })

        binding.search.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                _query.tryEmit(binding.search.query.toString())
                binding.search.hideKeyboard()
            } else {
                // findFocus returns the focused descendant, which is the inner text field, so the
                // keyboard opens for that field.
                binding.search.findFocus().showKeyboard()
            }
        }
    }

    fun openKeyboard() {
        binding.search.requestFocus()
    }
}
