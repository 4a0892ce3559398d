/*
 * Results a location dialog reports: a plain dismissal, a chosen place, or a failure that carries
 * the SDK exception.
 */
package com.brarotro.conversations.sdk.ui.chat.input.location

import com.brarotro.conversations.sdk.exceptions.CMException
import com.brarotro.conversations.sdk.models.location.Place

sealed class LocationDialogEvent {
    object Dismissed : LocationDialogEvent()
    data class Location(val place: Place) : LocationDialogEvent()
    data class Error(val error: CMException) : LocationDialogEvent()
}
