/*
 * Lets the user share a location from the chat input: a throttled click on the location button
 * shows a location dialog, and the dialog's events are either sent as a message through the view
 * model or turned into error feedback. Everything is wired up in init, which builds the dialog and
 * collects both flows in the lifecycle's coroutine scope. Until init runs, locationDialog is null
 * and the safe calls in the other methods do nothing. Chat input events are ignored.
 */
package com.brarotro.conversations.sdk.views.chat.input.feature

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.brarotro.conversations.sdk.ConversationsMobile
import com.brarotro.conversations.sdk.exceptions.CMException
import com.brarotro.conversations.sdk.exceptions.InternetNotReachableException
import com.brarotro.conversations.sdk.exceptions.PermissionsNotGrantedException
import com.brarotro.conversations.sdk.ui.utils.clicksThrottled
import com.brarotro.conversations.sdk.views.chat.input.ChatInputEvent
import com.brarotro.conversations.sdk.views.chat.input.ChatInputMode
import com.brarotro.conversations.sdk.views.chat.input.ChatInputViewModel
import com.brarotro.conversations.sdk.views.chat.input.OnLocationShareErrorMapper
import com.brarotro.conversations.sdk.views.chat.input.data.toInput
import com.brarotro.conversations.sdk.views.chat.input.location.LocationDialogEvent
import com.brarotro.conversations.sdk.views.chat.input.location.SelectLocationDialog
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.brarotro.conversations.sdk.ui.databinding.WidgetChatInputViewBinding
import com.brarotro.conversations.sdk.ui.providers.PermissionProvider

internal class LocationFeature(
    override val setMode: (ChatInputMode) -> Unit,
    private val binding: WidgetChatInputViewBinding,
    private val context: Context,
    private val viewModel: ChatInputViewModel,
    private val errorMapper: OnLocationShareErrorMapper?,
    private val sdk: ConversationsMobile,
    private val permissionProvider: PermissionProvider,
) : Feature {

    /**
     * Stays null until init runs, which is why every use goes through a safe call.
     */
    private var locationDialog: SelectLocationDialog? = null

    /**
     * Handles [LocationDialogEvent]s dispatched by location dialog.
     */
    private suspend fun handleLocationEvents(event: LocationDialogEvent) {
        // A chosen place closes the dialog and is sent through the view model as chat input; other
        // dialog event types are ignored.
        when (event) {
            is LocationDialogEvent.Location -> {
                locationDialog?.dismiss()
                viewModel.send(event.place.toInput())
            }
            is LocationDialogEvent.Error -> {
                showLocationError(event.error)
            }
            else -> Unit
        }
    }

    /**
     * Connectivity and permission errors leave the dialog open and show a toast. The toast uses
     * the mapper's message, or the exception's own message when there is no mapper or it returns
     * null. A permission error also emits LocationNotGranted. Any other error closes the dialog
     * and is reported as a location send error with no toast.
     */
    private suspend fun showLocationError(error: CMException) {
        if (error is InternetNotReachableException) {
            val message = errorMapper?.getErrorMessage(error)
            Toast.makeText(context, message ?: error.message, Toast.LENGTH_SHORT).show()
        } else if (error is PermissionsNotGrantedException) {
            val message = errorMapper?.getErrorMessage(error)
            Toast.makeText(context, message ?: error.message, Toast.LENGTH_SHORT).show()
            viewModel.emitEvent(ChatInputEvent.LocationNotGranted)
        } else {
            locationDialog?.dismiss()
            viewModel.emitEvent(ChatInputEvent.SendError.Location(error))
        }
    }

    override suspend fun handleChatInputEvents(event: ChatInputEvent) {
        // do nothing
    }

    override fun init(lifecycle: Lifecycle) {
        // This scope is tied to the lifecycle, so the click and dialog-event collections stop with
        // it.
        val scope = lifecycle.coroutineScope

        // The dialog's own init runs right after construction, before the button can show it.
        locationDialog = SelectLocationDialog(
            context,
            sdk,
            scope,
            permissionProvider,
        ).also { it.init() }

        binding
            .chatInputLocationButton
            .clicksThrottled()
            .onEach { locationDialog?.show() }
            .launchIn(scope)

        locationDialog
            ?.locationDialogEvents
            ?.onEach { handleLocationEvents(it) }
            ?.launchIn(scope)
    }

    /**
     * Only dismisses the dialog; the collectors are left to end with the lifecycle scope.
     */
    override fun onDetached() {
        locationDialog?.dismiss()
    }
}
