/*
 * Turns on location sharing in the chat input and sends what the location dialog reports back into
 * the view model. Events come from two merged sources: a dialog already registered under the
 * "Locations" tag, such as one restored after recreation, and a new dialog shown on each location
 * button click. Because of transformLatest, a new click stops collection from the previous
 * dialog's events. Each event goes to handleLocationEvents, which shows errors as toasts or emits
 * SendError events and sends a chosen place as input.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import android.Manifest
import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import com.brarotro.conversations.sdk.exceptions.InternetNotReachableException
import com.brarotro.conversations.sdk.exceptions.PermissionsNotGrantedException
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputEvent
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputView
import com.brarotro.conversations.sdk.ui.chat.input.OnLocationShareErrorMapper
import com.brarotro.conversations.sdk.ui.chat.input.internal.toInput
import com.brarotro.conversations.sdk.ui.chat.input.location.LocationDialogEvent
import com.brarotro.conversations.sdk.ui.chat.input.location.SelectLocationDialogFragment
import com.brarotro.conversations.sdk.ui.chat.input.viewmodel.ChatInputViewModel
import com.brarotro.conversations.sdk.ui.utils.getActivity
import com.brarotro.conversations.sdk.ui.utils.launchIfNotActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

internal fun ChatInputViewModel.bindLocationFeature(view: ChatInputView, viewLifecycleOwner: LifecycleOwner) {
    view.isLocationFeatureEnabled = true
    val dialog = getDialog(view)
    merge(
        dialog?.locationDialogEvents ?: emptyFlow(),
        view.locationButtonClicks.transformLatest {
            emitAll(getDialogEvents(view))
        })
        .onEach {
            // The dialog is looked up again for each event instead of reusing the one found at
            // bind time, so a dialog shown after binding is the one that gets dismissed.
            handleLocationEvents(it, view.context, getDialog(view), view.onLocationShareErrorMapper)
        }
        .launchIfNotActive(locationJob, viewLifecycleOwner) { locationJob = it }
}

private fun getDialog(view: ChatInputView): SelectLocationDialogFragment? {
    // Gives null when there is no activity, no fragment with this tag, or a fragment of another
    // type.
    return view.getActivity()?.supportFragmentManager?.findFragmentByTag("Locations") as? SelectLocationDialogFragment
}

private fun ChatInputViewModel.getDialogEvents(
    view: ChatInputView
): Flow<LocationDialogEvent> {
    // With no activity no dialog is shown, and the returned flow is empty, so that click produces
    // no events.
    val fragmentManager = view.getActivity()?.supportFragmentManager
    val dialog = fragmentManager?.let { fm ->
        SelectLocationDialogFragment(sdk.location()).apply {
            show(fm, "Locations")
        }
    }
    return dialog?.locationDialogEvents ?: emptyFlow()
}

internal fun ChatInputViewModel.handleLocationEvents(
    event: LocationDialogEvent,
    context: Context,
    dialog: SelectLocationDialogFragment?,
    errorMapper: OnLocationShareErrorMapper?
) {
    when (event) {
        LocationDialogEvent.Dismissed -> {
            // nothing to do here
        }

        is LocationDialogEvent.Error -> {
            when (val error = event.error) {
                is InternetNotReachableException -> {
                    // A message from the mapper wins; with no mapper, or a null result from it,
                    // the exception's own message is shown.
                    val errorMessage = (errorMapper?.getErrorMessage(error)
                        ?: error.message)
                    Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
                }

                is PermissionsNotGrantedException -> {
                    val errorMessage = (errorMapper?.getErrorMessage(error)
                        ?: error.message)
                    Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
                    // Emits a new exception naming fine-location permission rather than the
                    // received one, and, like the branch above, leaves the dialog open.
                    emitEvent(ChatInputEvent.SendError.Location(PermissionsNotGrantedException(Manifest.permission.ACCESS_FINE_LOCATION)))
                }

                else -> {
                    // Any other error closes the dialog and passes the original error on
                    // unchanged.
                    dialog?.dismiss()
                    emitEvent(ChatInputEvent.SendError.Location(error))
                }
            }
        }

        is LocationDialogEvent.Location -> {
            dialog?.dismiss()
            // The place is converted with the view's context and sent through send.
            send(event.place.toInput(context))
        }
    }
}
