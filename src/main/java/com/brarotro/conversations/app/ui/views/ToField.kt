/*
 * A text field with an autocomplete drop-down for choosing a message receiver on the current
 * channel. The receiver lives in eventChannel, a replaying shared flow exposed read-only as value.
 * emitReceiver maps a state onto a channel, and showValues fills the drop-down from customer
 * profiles. Instance state saves and restores the last query and receiver. The flags
 * ignoreTextChange and ignoreValueUpdate let code in other files skip exactly one text change or
 * one value update that the view itself caused.
 */
package com.brarotro.conversations.app.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.shape.MaterialShapeUtils
import com.google.android.material.textfield.TextInputLayout.END_ICON_CUSTOM
import com.google.android.material.textfield.TextInputLayout.END_ICON_NONE
import com.brarotro.conversations.app.R
import com.brarotro.conversations.common.R as CommonR
import com.google.android.material.R as MaterialR
import com.brarotro.conversations.sdk.models.contacts.CustomerProfile
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.ui.utils.px
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext
import unnamed.ReceiverState
import unnamed.RowToFieldBinding
import unnamed.ToFieldBinding
import java.text.Normalizer

class ToField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    @JvmField
    internal val TAG = ToField::class.simpleName

    /**
     * onFocusChanged matches this against the whole of lastQuery, not a substring, when deciding
     * whether a query counts as a typed number.
     */
    internal val phoneRegex = android.util.Patterns.PHONE.toRegex()

    /**
     * Passing this as parent attaches the inflated layout directly to this view.
     */
    internal val binding = ToFieldBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Holds the text the user last typed. It is shown again on focus gain, bolded in suggestions
     * and saved across instance state, and it is reset to "" when an Unresolved with no reference
     * is re-emitted.
     */
    internal var lastQuery = ""
    /**
     * Always assigned the same list as the adapter's items, because onItemSelected picks a
     * receiver by drop-down position from this list.
     */
    internal var suggestions: List<ReceiverState.Resolved> = emptyList()
    /**
     * Set before a programmatic setText; userQueries reads and resets it, so only the next text
     * change is dropped.
     */
    internal var ignoreTextChange = false
    /**
     * Set on focus gain so ToFieldValueFlow drops the Cleared emitted right after; the flow resets
     * it on the next value.
     */
    internal var ignoreValueUpdate = false
    /**
     * Stays null until emitReceiver runs; showValues only keeps destinations whose channel equals
     * it.
     */
    internal var channel: MessageChannel? = null

    /**
     * The replay of one lets replayCache.last() return the current receiver to late collectors and
     * to emitReceiver, onSaveInstanceState and onFocusChanged. With DROP_OLDEST, tryEmit never
     * suspends, and a new value always replaces the replayed one.
     */
    internal val eventChannel = MutableSharedFlow<ReceiverState>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val value: SharedFlow<ReceiverState> = eventChannel.asSharedFlow()

    init {
        binding.inputLayout.setEndIconMode(END_ICON_NONE)
        binding.inputLayout.hint = context.getString(CommonR.string.to)

        binding.fieldTextView.inputType = InputType.TYPE_CLASS_TEXT
        binding.fieldTextView.setAdapter(ToAdapter(context))
        // The field stays disabled until emitReceiver enables it and sets a channel.
        binding.fieldTextView.isEnabled = false
    }

    internal fun clearErrorState() {
        binding.inputLayout.endIconMode = END_ICON_NONE
        binding.inputLayout.setEndIconOnClickListener(null)
        binding.inputLayout.error = null
    }

    /**
     * Shows an error icon next to the message; tapping the icon removes both through
     * clearErrorState.
     */
    internal fun showError(message: String) {
        binding.inputLayout.run {
            endIconMode = END_ICON_CUSTOM
            setEndIconOnClickListener { clearErrorState() }
            endIconDrawable = MaterialR.drawable.mtrl_ic_error
            setEndIconTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorError)))
            error = message
        }
    }

    /**
     * With a null receiver, the current value is re-mapped onto the new channel. This needs a
     * prior emission, as last() throws on an empty replay cache.
     */
    internal fun emitReceiver(channel: MessageChannel, receiver: ReceiverState?) {
        binding.fieldTextView.isEnabled = true
        this.channel = channel
        when (val value = receiver ?: value.replayCache.last()) {
            is ReceiverState.Resolved -> {
                // Example: a Resolved with SMS and email destinations, switched to email, is
                // re-emitted with the email number. The full destinations list is kept so a later
                // switch back finds SMS again.
                val destination = value.destinations.find { it.channel == channel }
                if (destination != null) {
                    val number = destination.number ?: ""
                    eventChannel.tryEmit(ReceiverState.Resolved(value.name, number, destination.channel ?: MessageChannel.UNKNOWN, value.destinations))
                } else {
                    // The Resolved is kept as reference, so switching to a channel it has resolves
                    // it again.
                    eventChannel.tryEmit(ReceiverState.Unresolved(value.name, channel, value))
                }
            }
            is ReceiverState.Typed -> {
                if (MaterialShapeUtils.M(channel)) {
                    eventChannel.tryEmit(value)
                } else {
                    // A typed number that this check rejects becomes Unresolved, keeping the Typed
                    // so a later channel can accept it again.
                    eventChannel.tryEmit(ReceiverState.Unresolved(value.number, channel, value))
                }
            }
            is ReceiverState.Unresolved -> {
                // Only Resolved or Typed references recurse, so the recursion is at most one level
                // deep.
                when (val ref = value.receiver) {
                    is ReceiverState.Resolved,
                    is ReceiverState.Typed,
                    -> emitReceiver(channel, ref)
                    // With no reference there is nothing to restore, so the query and the receiver
                    // are both cleared.
                    null -> {
                        lastQuery = ""
                        eventChannel.tryEmit(ReceiverState.Cleared)
                    }
                    else -> Unit
                }
            }
            else -> Unit
        }
    }

    /**
     * Start padding of 56.px leaves room for the icon. Without an icon the start padding is 0 and
     * the end padding is 8.px.
     */
    internal fun setLeadingIcon(@DrawableRes icon: Int?) {
        if (icon == null) {
            binding.leadingIcon.isVisible = false
            binding.fieldTextView.setPadding(0, binding.fieldTextView.paddingTop, 8.px, binding.fieldTextView.paddingBottom)
        } else {
            binding.leadingIcon.setImageResource(icon)
            binding.leadingIcon.isVisible = true
            binding.fieldTextView.setPadding(56.px, binding.fieldTextView.paddingTop, binding.fieldTextView.paddingRight, binding.fieldTextView.paddingBottom)
        }
    }

    /**
     * The text is shortened with an ellipsis to fit the measured width, minus 56.px at the start
     * when an icon is shown and 56.px or 8.px at the end depending on the end icon.
     */
    internal fun showNumber(number: String, @DrawableRes icon: Int?) {
        setLeadingIcon(icon)

        val endIconVisible = binding.inputLayout.k() && binding.inputLayout.endIconMode != END_ICON_NONE
        val end = if (endIconVisible) 56.px else 8.px
        val start = if (icon != null) 56.px else 0
        val width = binding.fieldTextView.measuredWidth - end - start

        val ellipsized = TextUtils.ellipsize(number, binding.fieldTextView.paint, width.toFloat(), TextUtils.TruncateAt.END).toString()

        // This keeps userQueries from treating the displayed number as a new search.
        ignoreTextChange = true
        binding.fieldTextView.setText(ellipsized)
    }

    /**
     * The saved receiver is re-emitted. ignoreTextChange is set because restoring the text view's
     * own state can fire a text change that is not a user query.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            state.receiver?.let { eventChannel.tryEmit(it) }
            lastQuery = state.lastQuery
            ignoreTextChange = true

            super.onRestoreInstanceState(state.superState)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        // The receiver is null if no value has been emitted yet.
        return SavedState(super.onSaveInstanceState(), lastQuery, value.replayCache.lastOrNull())
    }

    /**
     * writeToParcel and createFromParcel must keep the same order: superState, lastQuery,
     * receiver.
     */
    data class SavedState(val superState: Parcelable?, val lastQuery: String, val receiver: ReceiverState?) :
        Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(superState, flags)
            out.writeString(lastQuery)
            out.writeParcelable(receiver, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(
                        parcel.readParcelable(SavedState::class.java.classLoader),
                        parcel.readString()!!,
                        parcel.readParcelable(SavedState::class.java.classLoader)
                    )
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Each profile yields one Resolved per destination on the current channel, so a profile with
     * two SMS numbers gives two rows. Rows with an empty name or number are dropped, and the rest
     * are sorted by name, then number.
     */
    internal suspend fun showValues(profiles: List<CustomerProfile>) {
        // Suggestions update the drop-down, so they are applied on the main thread
        withContext(Dispatchers.Main) {
            clearErrorState()
            val values = profiles
                .flatMap { customer ->
                    customer.destinations?.filter { it.channel == channel }?.map {
                        ReceiverState.Resolved(customer.displayName ?: "", it.number ?: "", it.channel!!, customer.destinations ?: emptyList())
                    } ?: emptyList()
                }.filter { it.name.isNotEmpty() && it.number.isNotEmpty() }
                .sortedWith(compareBy({ it.name }, { it.number }))

            // Assigned together with the adapter items so drop-down positions index suggestions
            // correctly.
            suggestions = values
            (binding.fieldTextView.adapter as ToAdapter).apply {
                items = values

                clear()
                addAll(items)
                notifyDataSetChanged()
            }

            if (suggestions.isNotEmpty()) {
                binding.fieldTextView.showDropDown()
            }
        }
    }

    /**
     * The filter returns every item unchanged, so the drop-down shows the looked-up suggestions
     * without narrowing them by the typed text.
     */
    inner class ToAdapter(context: Context) : ArrayAdapter<ReceiverState.Resolved>(context, 0) {
        var items: List<ReceiverState.Resolved> = emptyList()

        override fun getFilter(): Filter {
            return object : Filter() {
                override fun performFiltering(constraint: CharSequence?): FilterResults {
                    return FilterResults().apply {
                        values = items
                        count = items.size
                    }
                }

                override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                    notifyDataSetChanged()
                }
            }
        }

        /**
         * A position past the end of items yields an empty View.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            return items
                .getOrNull(position)
                ?.let { item ->
                    ExistingViewHolder(parent).apply {
                        binding.initials.setColor(R.color.agent_status_available)
                        binding.initials.setName(item.name)

                        val text = item.displayText()

                        // The match ignores case and accents: for "José" and the query "jose",
                        // start is 0 and characters 0 to 4 become bold.
                        val start = removeDiacritics(text).indexOf(removeDiacritics(lastQuery), ignoreCase = true)
                        val spannableString = SpannableString(text)

                        if (start != -1) {
                            spannableString.setSpan(
                                StyleSpan(Typeface.BOLD),
                                start,
                                start + lastQuery.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }

                        binding.nameAndNumber.text = spannableString
                    }.itemView
                } ?: View(context)
        }
    }

    inner class ExistingViewHolder(
        parent: ViewGroup,
        val binding: RowToFieldBinding = RowToFieldBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * NFD splits an accented letter into a base letter and combining marks, and the regex then
         * removes the marks, so "é" becomes "e".
         */
        fun removeDiacritics(text: CharSequence): String {
            return Normalizer.normalize(text, Normalizer.Form.NFD)
                .replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
