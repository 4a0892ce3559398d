/*
 * Passes each location dialog event to the chat input view model, together with the view's
 * context, the open location dialog if there is one, and the view's error mapper.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import com.brarotro.conversations.sdk.ui.chat.input.ChatInputView
import com.brarotro.conversations.sdk.ui.chat.input.location.LocationDialogEvent
import com.brarotro.conversations.sdk.ui.chat.input.location.SelectLocationDialogFragment
import com.brarotro.conversations.sdk.ui.utils.getActivity
import com.brarotro.conversations.sdk.ui.chat.input.viewmodel.ChatInputViewModel

// Forwards location dialog events to handleLocationEvents
internal class LocationEventsCollector(
    private val model: ChatInputViewModel,
    private val view: ChatInputView,
) : suspend (LocationDialogEvent) -> Unit {

    /**
     * Runs once per event, in the order the events arrive.
     */
    override suspend fun invoke(event: LocationDialogEvent) {
        // The dialog is found by the tag Locations in the host activity's fragment manager. It is
        // null if no activity is found, no fragment has that tag, or the fragment is another type.
        model.handleLocationEvents(
            event = event,
            context = view.context,
            dialog = view.getActivity()?.supportFragmentManager?.findFragmentByTag("Locations") as? SelectLocationDialogFragment,
            errorMapper = view.onLocationShareErrorMapper
        )
    }
}
