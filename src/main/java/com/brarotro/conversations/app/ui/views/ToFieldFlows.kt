/*
 * Extension functions on ToField that turn text input, focus, selection and lookup results into
 * receiver state and view updates. userQueries drops text changes caused by completion or by the
 * view itself, onQueryChanged records lastQuery, and customerLookup fetches profiles with a
 * loading icon and an error fallback. Focus gain clears the receiver for editing, and focus loss
 * turns an unselected query into a Typed or Unresolved state. onStateChanged renders each
 * ReceiverState as field text and an end icon.
 */
package com.brarotro.conversations.app.ui.views

import android.content.res.ColorStateList
import android.graphics.drawable.Animatable
import androidx.core.content.ContextCompat
import com.google.android.material.shape.MaterialShapeUtils
import com.google.android.material.textfield.TextInputLayout.END_ICON_CUSTOM
import com.brarotro.conversations.app.R
import com.brarotro.conversations.common.R as CommonR
import com.brarotro.conversations.sdk.ConversationsMobile
import com.brarotro.conversations.sdk.models.contacts.CustomerProfile
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.ui.utils.hideKeyboard
import com.brarotro.conversations.sdk.ui.utils.showKeyboard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import unnamed.ReceiverState

/**
 * The flag is read and reset in one step, so one programmatic setText suppresses exactly one
 * emission. Empty text never passes, so clearing the field starts no lookup.
 */
internal fun Flow<CharSequence>.userQueries(field: ToField): Flow<CharSequence> {
    return this.filter {
        if (field.binding.fieldTextView.isPerformingCompletion) {
            false
        } else {
            val ignoreTextChange = field.ignoreTextChange
            field.ignoreTextChange = false
            !ignoreTextChange
        }
    }.filter { it.isNotEmpty() }
}

internal fun ToField.onFocusChanged(hasFocus: Boolean) {
    if (hasFocus) {
        // Set before emitting Cleared so ToFieldValueFlow does not pass that Cleared on to
        // collectors.
        ignoreValueUpdate = true
        eventChannel.tryEmit(ReceiverState.Cleared)
        clearErrorState()
        setLeadingIcon(R.drawable.ic_search)
        binding.fieldTextView.showKeyboard()

        if (lastQuery.isNotEmpty()) {
            binding.fieldTextView.setText(lastQuery)
        }
    } else {
        binding.fieldTextView.hideKeyboard()

        // After a focus gain, the cache holds at least the Cleared emitted then.
        val previousReceiver = value.replayCache.last()

        // A receiver picked from the suggestions is kept as-is. Otherwise a non-empty query
        // becomes Typed, or Unresolved keeping the previous receiver so a channel switch can
        // restore it.
        if (previousReceiver !is ReceiverState.Resolved && lastQuery.isNotEmpty()) {
            if (MaterialShapeUtils.M(channel) && phoneRegex.matches(lastQuery)) {
                eventChannel.tryEmit(ReceiverState.Typed(lastQuery))
            } else {
                eventChannel.tryEmit(ReceiverState.Unresolved(lastQuery, channel ?: MessageChannel.UNKNOWN, previousReceiver))
            }
        }
    }
}

internal fun ToField.onQueryChanged(query: CharSequence) {
    lastQuery = query.toString()
}

/**
 * The flow is cold, so the lookup runs again on every collection.
 */
private fun fetchCustomers(sdk: ConversationsMobile, query: CharSequence) = flow {
    val customers = sdk.contacts().getCustomers(query.toString())
    emit(customers)
}

/**
 * onStart shows the loading icon before the fetch. On failure, catch shows the error and completes
 * with no list emitted.
 */
internal fun ToField.customerLookup(sdk: ConversationsMobile, query: CharSequence): Flow<List<CustomerProfile>> {
    return fetchCustomers(sdk, query)
        .onStart { showLoadingState() }
        .catch { showReceiversError() }
}

private fun ToField.showLoadingState() {
    binding.inputLayout.apply {
        error = null

        endIconMode = END_ICON_CUSTOM
        endIconDrawable = MaterialShapeUtils.G(context)?.apply {
            (this as? Animatable)?.start()
        }
        setEndIconTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary)))
        endIconOnClickListener = null
    }
}

internal fun ToField.showReceiversError() {
    context.getString(CommonR.string.failed_to_obtain_receivers)
        .let { showError(it) }
}

/**
 * Every state except Cleared shows the text with the channel icon. Typed also shows a checkmark in
 * place of any error.
 */
internal fun ToField.onStateChanged(state: ReceiverState) {
    when (state) {
        is ReceiverState.Cleared -> {
            clearErrorState()
            showNumber("", null)
        }
        is ReceiverState.Unresolved -> {
            showNumber(state.number, MaterialShapeUtils.B(channel))
        }
        is ReceiverState.Resolved -> {
            showNumber(state.displayText(), MaterialShapeUtils.B(channel))
        }
        is ReceiverState.Typed -> {
            binding.inputLayout.apply {
                error = null
                endIconMode = END_ICON_CUSTOM
                endIconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_checkmark)
                endIconOnClickListener = null
            }

            showNumber(state.number, MaterialShapeUtils.B(channel))
        }
    }
}

/**
 * An out-of-range position emits nothing, but focus and keyboard are still cleared.
 */
internal fun ToField.onItemSelected(position: Int) {
    suggestions.getOrNull(position)?.let {
        eventChannel.tryEmit(it)
    }
    binding.fieldTextView.clearFocus()
    binding.fieldTextView.hideKeyboard()
}

internal fun ToField.onDropDownDismissed() {
    binding.fieldTextView.clearFocus()
    binding.fieldTextView.dismissDropDown()
}
